/*
 * Checks under Robolectric that each listed layout inflates through DataBindingUtil, with the app
 * theme, into a binding whose simple class name matches the table. It also checks that every view
 * field the binding declares is non-null after inflation. A single test walks the whole table, so
 * the first failing row stops the run. The assertion message then names that row's binding, or the
 * binding and the field. Layouts left out of the table are not checked at all.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout the mapper names inflates through DataBindingUtil into the mapper's binding, with its views bound. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /**
     * Each row pairs a layout resource with the simple class name its binding is expected to have
     * at runtime. The comparison uses the runtime class rather than the declared type, so several
     * entries end in Impl or carry a number. Rows are checked in table order, and the order has no
     * other effect.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_bible, "BibleBinding"}, {R.layout.activity_billing, "BillingBinding"},
            {R.layout.activity_edit, "EditBinding3"}, {R.layout.activity_follow_detail, "PagerTabsBindingImpl"},
            {R.layout.activity_font_edit, "FontEditBindingImpl2"}, {R.layout.activity_like_detail, "ActivityLikeDetailBinding"},
            {R.layout.activity_main_home, "ActivityMainHomeBinding"}, {R.layout.activity_notification, "NotificationsBindingImpl"},
            {R.layout.activity_photo_picker, "ActivityPhotoPickerBinding"}, {R.layout.activity_post_detail, "PostDetailBindingImpl"},
            {R.layout.activity_profile_edit, "ProfileEditBinding2"}, {R.layout.activity_saying, "SayingContentBinding"},
            {R.layout.activity_select_calli, "ActivitySelectCalliBinding"}, {R.layout.activity_setting, "SettingActivityBinding"},
            {R.layout.activity_share, "ShareAdBinding"}, {R.layout.activity_unsplash, "ActivityUnsplashBindingImpl"},
            {R.layout.activity_upload, "ActivityUploadBindingImpl"}, {R.layout.activity_user_post, "UserPostBindingImpl"},
            {R.layout.activity_webview, "WebPageBinding"}, {R.layout.bottom_dialog_font_align, "FontAlignBinding"},
            {R.layout.bottom_dialog_font_color, "FontColorPanelBinding"}, {R.layout.bottom_dialog_font_outline, "FontEditBindingImpl"},
            {R.layout.bottom_dialog_font_spacing, "FontEditSheetBinding"}, {R.layout.bottom_dialog_font_text_input, "FontEditTextBinding"},
            {R.layout.bottom_dialog_font_type_select, "FontEditListBindingImpl"}, {R.layout.bottom_dialog_photo_alpha, "FontEditSeekBarBindingImpl"},
            {R.layout.bottom_dialog_text_background, "BottomDialogTextBackgroundBinding"}, {R.layout.dialog_bible_filter_select, "ListFrameBinding"},
            {R.layout.dialog_fragment_billing_suggest, "BillingBinding2"}, {R.layout.fragment_alert_dialog, "BarrierLayoutBindingImpl"},
            {R.layout.fragment_comments, "CommentBinding"}, {R.layout.fragment_follow_user, "FragmentFollowUserBinding"},
            {R.layout.fragment_font_select, "FontEditBindingImpl3"}, {R.layout.fragment_make_home, "MakeHomeBinding2"},
            {R.layout.fragment_my, "FragmentMyBinding"}, {R.layout.fragment_photo_picker_pager, "PhotoPickerBindingImpl"},
            {R.layout.fragment_social_main, "MainContentBinding"}, {R.layout.fragment_social_posts, "MainListBinding"},
            {R.layout.layout_bible_filter, "LayoutBibleFilterBinding"}, {R.layout.layout_bible_filter_dialog_rv_item, "ShareTextBinding"},
            {R.layout.layout_bible_item, "BibleMessageBinding"}, {R.layout.layout_comment, "CommentItemBindingImpl"},
            {R.layout.layout_edit_body, "EditEraserBindingImpl"}, {R.layout.layout_edit_calli_tool, "EditPanelBinding"},
            {R.layout.layout_edit_navi_bar, "FadeEditBinding"}, {R.layout.layout_edit_photo_tool, "PhotoEditBinding"},
            {R.layout.layout_empty, "ConstraintBinding"}, {R.layout.layout_follow_user_item, "UserItemBindingImpl"},
            {R.layout.layout_font_edit_body, "FontEditBinding2"}, {R.layout.layout_font_edit_font_tool, "FontEditActivityBinding"},
            {R.layout.layout_font_edit_navi_bar, "FontEditButtonsBindingImpl"}, {R.layout.layout_font_edit_photo_tool, "FontEditPhotoTypeBinding"},
            {R.layout.layout_font_type_face_item, "LayoutFontTypeFaceItemBinding"}, {R.layout.layout_main_post_ad, "NativeAdBinding5"},
            {R.layout.layout_my_profile_item, "ProfileBinding"}, {R.layout.layout_notification_item, "NotificationItemBindingImpl"},
            {R.layout.layout_notification_title, "NotificationItemBinding2"}, {R.layout.layout_photo_picker_bucket, "LayoutPhotoPickerBucketBinding"},
            {R.layout.layout_photo_picker_bucket_item, "TitleCountBindingImpl"}, {R.layout.layout_photo_picker_item, "SquareImageItemBindingImpl"},
            {R.layout.layout_photo_picker_pager_item, "LayoutPhotoPickerPagerItemBinding"}, {R.layout.layout_post_item, "PostItemBindingImpl"},
            {R.layout.layout_profile_default_image_dialog, "IconListItemBinding"}, {R.layout.layout_profile_image_menu_dialog, "LayoutProfileImageMenuDialogBinding"},
            {R.layout.layout_saying_ad, "NativeAdBinding"}, {R.layout.layout_saying_all_category, "FrameRecyclerBinding"},
            {R.layout.layout_saying_all_category_item, "SayingCategoryBindingImpl"}, {R.layout.layout_saying_item, "SayingItemBindingImpl"},
            {R.layout.layout_saying_item_category_item, "CategoryItemBinding"}, {R.layout.layout_search_item, "EditTextBinding"},
            {R.layout.layout_select_calli_ad, "NativeAdBinding3"}, {R.layout.layout_select_calli_category, "RecyclerFrameBinding"},
            {R.layout.layout_select_calli_category_item, "CategoryItemBindingImpl"}, {R.layout.layout_select_calli_header, "FontEditItemBinding"},
            {R.layout.layout_select_calli_photo_item, "SelectCalliBinding"}, {R.layout.layout_share_ad, "NativeAdBindingImpl"},
            {R.layout.layout_unsplash_category_item, "UnsplashItemBinding"}, {R.layout.layout_unsplash_item, "LayoutUnsplashItemBinding"},
            {R.layout.layout_user_post_header, "UserPostBinding2"},
    };

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViewsBound() throws Exception {
        // Wrapping the application context in AppTheme lets the theme attributes used in the
        // layouts resolve during inflation, instead of failing for lack of a theme.
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Object[] row : LAYOUTS) {
            String name = (String) row[1];
            // A fresh FrameLayout parent gives the root its layout params, while passing false
            // keeps the view unattached. Each row inflates from scratch, so no state carries from
            // one layout to the next.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], new FrameLayout(context), false);
            // The binding's name is the message, so a failure points straight at the row.
            assertNotNull(name, binding);
            // Catches a layout that is bound to a different binding class than the table expects.
            assertEquals(name, binding.getClass().getSimpleName());
            assertNotNull(name, binding.getRoot());
            // Walks from the runtime binding class up through its superclasses and stops before
            // ViewDataBinding. View fields declared on the concrete class and on each parent are
            // checked, but the base class's own fields are not.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only instance fields of a View type count; static fields and fields of any
                    // other type are skipped.
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        // Needed to read fields that are not public.
                        field.setAccessible(true);
                        // A null field means the inflated layout lacks a view the binding expects.
                        // The message reads binding name, dot, field name.
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
