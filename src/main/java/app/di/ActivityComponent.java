/*
 * Abstract Hilt activity component. The generated subclass implements its abstract injectX methods
 * for individual activities. The final overrides adapt the differently named interface methods
 * (inject, injectActivity, bindActivity, openBible) onto those injectX methods, so an interface
 * call ends in the matching member injection. Because the inject overloads differ only in
 * parameter type, one class can satisfy several injector interfaces that each declare inject. The
 * class also implements the entry points Hilt's managers use to reach view model factories and
 * fragment component builders.
 */
package app.di;

import com.evnovia.feature.bible.BibleActivity;
import com.evnovia.feature.edit.EditActivity;
import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.main.MainHomeActivity;
import com.evnovia.feature.photoPicker.PhotoPickerActivity;
import com.evnovia.feature.saying.SayingActivity;
import com.evnovia.feature.webview.WebViewActivity;
import com.evnovia.tour.feature.billing.BillingActivity;
import com.evnovia.tour.feature.followdetail.FollowDetailActivity;
import com.evnovia.tour.feature.likedetail.LikeDetailActivity;
import com.evnovia.tour.feature.notification.NotificationActivity;
import com.evnovia.tour.feature.postdetail.PostDetailActivity;
import com.evnovia.tour.feature.profileedit.ProfileEditActivity;
import com.evnovia.tour.feature.selectcalli.SelectCalliActivity;
import com.evnovia.tour.feature.setting.SettingActivity;
import com.evnovia.tour.feature.unsplash.UnsplashActivity;
import com.evnovia.tour.feature.upload.UploadActivity;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.evnovia.view.activity.ShareActivity;

import app.bible.BibleOpenListener;
import app.content.ActivityBinder;
import app.gallery.UnsplashActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import di.PostDetailInjector;
import followdetail.FollowDetailActivityGeneratedInjector;
import likedetail.LikeDetailActivityGeneratedInjector;
import notification.ui.NotificationCallback;
import pickerdi.PhotoPickerActivityInjector;
import profileeditinjection.ProfileEditActivityInjector;
import saying.ui.SayingActivityInjector;
import settinginjection.SettingActivityInjector;
import uploaddi.UploadActivityInjector;
import userpostdi.UserPostActivityInjector;
import webviewdi.WebViewActivityInjector;

/**
 * Hilt's ActivityC. Each activity's Hilt base casts the component to its own injector
 * interface; those calls lead to the inject method of that activity.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        UnsplashActivityInjector, SayingActivityInjector, PhotoPickerActivityInjector, WebViewActivityInjector,
        UploadActivityInjector, UserPostActivityInjector, ProfileEditActivityInjector, SettingActivityInjector,
        FollowDetailActivityGeneratedInjector, LikeDetailActivityGeneratedInjector, PostDetailInjector,
        NotificationCallback, ActivityBinder, BibleOpenListener, billing.BillingActivityInjector,
        com.evnovia.feature.fontEdit.FontEditActivityInjector {

    /**
     * Each abstract injector is implemented by the generated subclass. Callers either use it
     * directly or go through one of the bridges further down.
     */
    public abstract void injectWebViewActivity(WebViewActivity webViewActivity);

    public abstract void injectProfileEditActivity(ProfileEditActivity activity);

    public abstract void injectFontEditActivity(FontEditActivity activity);

    public abstract void injectUnsplashActivity(UnsplashActivity activity);

    public abstract void injectFollowDetailActivity(FollowDetailActivity activity);

    public abstract void injectBibleActivity(BibleActivity activity);

    public abstract void injectShareActivity(ShareActivity shareActivity);

    public abstract void injectSettingActivity(SettingActivity activity);

    public abstract void injectSelectCalliActivity(SelectCalliActivity activity);

    public abstract void injectNotificationActivity(NotificationActivity activity);

    public abstract void injectMainHomeActivity(MainHomeActivity activity);

    public abstract void injectUploadActivity(UploadActivity activity);

    public abstract void injectLikeDetailActivity(LikeDetailActivity activity);

    public abstract void injectUserPostActivity(UserPostActivity activity);

    public abstract void injectEditActivity(EditActivity activity);

    public abstract void injectPhotoPickerActivity(PhotoPickerActivity photoPickerActivity);

    public abstract void injectPostDetailActivity(PostDetailActivity activity);

    public abstract void injectBillingActivity(BillingActivity activity);

    public abstract void injectSayingActivity(SayingActivity activity);

    /**
     * Final, so no subclass can route this interface call to a different injector. Java picks the
     * overload by parameter type, which keeps the UnsplashActivity call apart from the other
     * inject methods.
     */
    @Override
    public final void inject(UnsplashActivity activity) {
        injectUnsplashActivity(activity);
    }

    /**
     * Same shape for SayingActivity: the interface call does nothing but delegate.
     */
    @Override
    public final void inject(SayingActivity activity) {
        injectSayingActivity(activity);
    }

    @Override
    public final void inject(PhotoPickerActivity activity) {
        injectPhotoPickerActivity(activity);
    }

    @Override
    public final void inject(WebViewActivity activity) {
        injectWebViewActivity(activity);
    }

    /**
     * Chosen for UploadActivity arguments by overload resolution, like the other inject bridges.
     */
    @Override
    public final void inject(UploadActivity activity) {
        injectUploadActivity(activity);
    }

    @Override
    public final void inject(UserPostActivity activity) {
        injectUserPostActivity(activity);
    }

    /**
     * Despite the different method name, this is the same delegation: it ends in
     * injectFollowDetailActivity.
     */
    @Override
    public final void injectActivity(FollowDetailActivity activity) {
        injectFollowDetailActivity(activity);
    }


    /**
     * The NotificationActivity overload only injects fields; nothing else happens in this call.
     */
    @Override
    public final void inject(NotificationActivity activity) {
        injectNotificationActivity(activity);
    }

    /**
     * Despite its name, bindActivity only performs member injection on the SelectCalliActivity.
     */
    @Override
    public final void bindActivity(SelectCalliActivity activity) {
        injectSelectCalliActivity(activity);
    }

    /**
     * openBible does not open anything here; it only injects the BibleActivity.
     */
    @Override
    public final void openBible(BibleActivity activity) {
        injectBibleActivity(activity);
    }
}
