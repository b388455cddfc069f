/*
 * Abstract Hilt fragment component whose generated subclass implements the abstract injectX
 * methods. The final overrides turn injector and listener calls (inject, onEvent, onNavigate) into
 * those methods, with inject overloads told apart by parameter type. It also implements
 * CommentsDataSource, through which the comments sheet reaches injectCommentsActivity. Nothing
 * here holds state; every path only forwards a target to its injector.
 */
package app.di;

import com.evnovia.feature.bible.BibleNavigationTarget;
import com.evnovia.feature.fontEdit.FontEditFragment;
import com.evnovia.feature.photoPicker.PhotoPickerFragment;
import com.evnovia.tour.feature.billing.BillingViewModel2;

import app.bible.BibleNavigationListener;
import app.comment.CommentsActivity;
import app.comment.CommentsDataSource;
import app.fontedit.FontEditComponent;
import app.fontedit.FontEditInjectable;
import app.fontedit.FontEditListener;
import app.fontedit.FontSelectBottomSheet;
import app.social.SocialMainFragment;
import color.ColorSettings;
import color.ColorSheetController;
import controller.FontEditController;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import font.FontItem;
import makehome.MakeHomeListener;
import myfeed.MyFragment;
import pickerdi.PhotoPickerFragmentInjector;
import seek.SeekSheetController;
import sheet.BottomSheetHost;

/**
 * Hilt's FragmentC. Fragment Hilt bases cast the component to their injector interface; those
 * calls lead to the inject method of that fragment.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, PhotoPickerFragmentInjector, FontEditComponent,
        FontEditListener, BibleNavigationListener, CommentsDataSource, billing.BillingViewModel2Injector,
        app.fontedit.FontEditPanelInjector, makehome.MakeHomeListenerInjector, myfeed.MyFragmentInjector,
        profile.ProfileFragmentInjector {

    /**
     * Each abstract injector is filled in by the generated subclass. Most are reached either
     * directly or through an interface bridge below.
     */
    public abstract void injectSeekSheetController(SeekSheetController fragment);

    public abstract void injectFontItem(FontItem fragment);

    public abstract void injectBillingViewModel2(BillingViewModel2 billingViewModel2);

    public abstract void injectSocialMainFragment(SocialMainFragment fragment);

    public abstract void injectFontSelectBottomSheet(FontSelectBottomSheet fragment);

    public abstract void injectColorSettings(ColorSettings fragment);

    public abstract void injectFontEditInjectable(FontEditInjectable fragment);

    public abstract void injectFontEditFragment(FontEditFragment fragment);

    public abstract void injectMakeHomeListener(MakeHomeListener fragment);

    public abstract void injectFontEditController(FontEditController fragment);


    /**
     * Reached from the inject bridge below for PhotoPickerFragment arguments.
     */
    public abstract void injectPhotoPickerFragment(PhotoPickerFragment fragment);

    public abstract void injectProfileFragment(profile.ProfileFragment fragment);


    public abstract void injectMyFragment(MyFragment fragment);

    public abstract void injectBottomSheetHost(BottomSheetHost fragment);

    public abstract void injectColorSheetController(ColorSheetController fragment);

    public abstract void injectBibleNavigationTarget(BibleNavigationTarget fragment);

    /**
     * This method also implements the CommentsDataSource method that the comments sheet calls
     * after casting its component. Renaming it would break that call.
     */
    public abstract void injectCommentsActivity(CommentsActivity fragment);

    /**
     * Overload for PhotoPickerFragment. It is final, so no subclass can send it to another
     * injector.
     */
    @Override
    public final void inject(PhotoPickerFragment fragment) {
        injectPhotoPickerFragment(fragment);
    }

    /**
     * The FontEditInjectable overload of inject, picked by parameter type.
     */
    @Override
    public final void inject(FontEditInjectable fragment) {
        injectFontEditInjectable(fragment);
    }

    /**
     * onEvent only injects the bottom sheet; it carries no other event handling.
     */
    @Override
    public final void onEvent(FontSelectBottomSheet sheet) {
        injectFontSelectBottomSheet(sheet);
    }

    /**
     * onNavigate performs no navigation; it only injects the target fragment.
     */
    @Override
    public final void onNavigate(BibleNavigationTarget target) {
        injectBibleNavigationTarget(target);
    }
}
