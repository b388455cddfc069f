/*
 * Connects Android layout resource ids to the binding classes that wrap their inflated views, and
 * translates tags and binding variable ids to and from the names the data binding library uses.
 * getDataBinder converts a layout id into a small internal code through layoutIdToCode and
 * requires the root view to carry a tag. It then passes the code to one of two switch methods,
 * which check the tag against the expected "layout/<name>_0" string before constructing the
 * binding. getLayoutId and convertBrIdToString read two further tables held in nested classes. All
 * state is static, filled once in static initializers and only read afterwards.
 */
package com.evnovia;

import app.binding.ActivitySelectCalliBinding;
import app.binding.ActivityLikeDetailBinding;
import app.binding.ActivityMainHomeBinding;
import app.binding.ActivityPhotoPickerBinding;
import app.binding.ActivityUnsplashBindingImpl;
import app.binding.ActivityUploadBindingImpl;
import app.binding.BarrierLayoutBindingImpl;
import app.binding.BibleBinding;
import app.binding.BibleMessageBinding;
import app.binding.BillingBinding;
import app.binding.BillingBinding2;
import app.binding.BottomDialogTextBackgroundBinding;
import app.binding.CategoryItemBinding;
import app.binding.CategoryItemBindingImpl;
import app.binding.CommentBinding;
import app.binding.CommentItemBindingImpl;
import app.binding.ConstraintBinding;
import app.binding.EditBinding3;
import app.binding.EditEraserBindingImpl;
import app.binding.EditPanelBinding;
import app.binding.EditTextBinding;
import app.binding.FadeEditBinding;
import app.binding.FontAlignBinding;
import app.binding.FontColorPanelBinding;
import app.binding.FontEditActivityBinding;
import app.binding.FontEditBinding2;
import app.binding.FontEditBindingImpl;
import app.binding.FontEditBindingImpl2;
import app.binding.FontEditBindingImpl3;
import app.binding.FontEditButtonsBindingImpl;
import app.binding.FontEditItemBinding;
import app.binding.FontEditListBindingImpl;
import app.binding.FontEditPhotoTypeBinding;
import app.binding.FontEditSeekBarBindingImpl;
import app.binding.FontEditSheetBinding;
import app.binding.FontEditTextBinding;
import app.binding.FragmentFollowUserBinding;
import app.binding.FragmentMyBinding;
import app.binding.FrameRecyclerBinding;
import app.binding.IconListItemBinding;
import app.binding.LayoutBibleFilterBinding;
import app.binding.LayoutFontTypeFaceItemBinding;
import app.binding.LayoutPhotoPickerBucketBinding;
import app.binding.LayoutPhotoPickerPagerItemBinding;
import app.binding.LayoutProfileImageMenuDialogBinding;
import app.binding.LayoutUnsplashItemBinding;
import app.binding.ListFrameBinding;
import app.binding.MainContentBinding;
import app.binding.MainListBinding;
import app.binding.MakeHomeBinding2;
import app.binding.NativeAdBinding;
import app.binding.NativeAdBinding3;
import app.binding.NativeAdBinding5;
import app.binding.NativeAdBindingImpl;
import app.binding.NotificationItemBinding2;
import app.binding.NotificationItemBindingImpl;
import app.binding.NotificationsBindingImpl;
import app.binding.PhotoEditBinding;
import app.binding.PhotoPickerBindingImpl;
import app.binding.PagerTabsBindingImpl;
import app.binding.PostDetailBindingImpl;
import app.binding.PostItemBindingImpl;
import app.binding.ProfileBinding;
import app.binding.ProfileEditBinding2;
import app.binding.RecyclerFrameBinding;
import app.binding.SayingCategoryBindingImpl;
import app.binding.SayingContentBinding;
import app.binding.SayingItemBindingImpl;
import app.binding.SelectCalliBinding;
import app.binding.SettingActivityBinding;
import app.binding.ShareAdBinding;
import app.binding.ShareTextBinding;
import app.binding.SquareImageItemBindingImpl;
import app.binding.TitleCountBindingImpl;
import app.binding.UnsplashItemBinding;
import app.binding.UserItemBindingImpl;
import app.binding.UserPostBinding2;
import app.binding.UserPostBindingImpl;
import app.binding.WebPageBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper hooks, so the data binding library, not app code, calls the four
 * public methods below. All the tables it reads are static, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal codes of the bound layouts, as stored in layoutIdToCode
  private static final int LAYOUT_ACTIVITYBIBLE = 1;
  /**
   * The codes run from 1 to 79 with no gaps, and none is 0. That matters because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any value not above 0
   * as a layout this mapper does not bind.
   */
  private static final int LAYOUT_ACTIVITYBILLING = 2;
  private static final int LAYOUT_ACTIVITYEDIT = 3;
  private static final int LAYOUT_ACTIVITYFOLLOWDETAIL = 4;
  private static final int LAYOUT_ACTIVITYFONTEDIT = 5;
  private static final int LAYOUT_ACTIVITYLIKEDETAIL = 6;
  private static final int LAYOUT_ACTIVITYMAINHOME = 7;
  private static final int LAYOUT_ACTIVITYNOTIFICATION = 8;
  private static final int LAYOUT_ACTIVITYPHOTOPICKER = 9;
  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 10;
  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 11;
  private static final int LAYOUT_ACTIVITYSAYING = 12;
  private static final int LAYOUT_ACTIVITYSELECTCALLI = 13;
  private static final int LAYOUT_ACTIVITYSETTING = 14;
  private static final int LAYOUT_ACTIVITYSHARE = 15;
  private static final int LAYOUT_ACTIVITYUNSPLASH = 16;
  private static final int LAYOUT_ACTIVITYUPLOAD = 17;
  private static final int LAYOUT_ACTIVITYUSERPOST = 18;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 19;
  private static final int LAYOUT_BOTTOMDIALOGFONTALIGN = 20;
  private static final int LAYOUT_BOTTOMDIALOGFONTCOLOR = 21;
  private static final int LAYOUT_BOTTOMDIALOGFONTOUTLINE = 22;
  private static final int LAYOUT_BOTTOMDIALOGFONTSPACING = 23;
  private static final int LAYOUT_BOTTOMDIALOGFONTTEXTINPUT = 24;
  private static final int LAYOUT_BOTTOMDIALOGFONTTYPESELECT = 25;
  private static final int LAYOUT_BOTTOMDIALOGPHOTOALPHA = 26;
  private static final int LAYOUT_BOTTOMDIALOGTEXTBACKGROUND = 27;
  private static final int LAYOUT_DIALOGBIBLEFILTERSELECT = 28;
  private static final int LAYOUT_DIALOGFRAGMENTBILLINGSUGGEST = 29;
  private static final int LAYOUT_FRAGMENTALERTDIALOG = 30;
  private static final int LAYOUT_FRAGMENTCOMMENTS = 31;
  private static final int LAYOUT_FRAGMENTFOLLOWUSER = 32;
  private static final int LAYOUT_FRAGMENTFONTSELECT = 33;
  private static final int LAYOUT_FRAGMENTMAKEHOME = 34;
  private static final int LAYOUT_FRAGMENTMY = 35;
  private static final int LAYOUT_FRAGMENTPHOTOPICKERPAGER = 36;
  private static final int LAYOUT_FRAGMENTSOCIALMAIN = 37;
  private static final int LAYOUT_FRAGMENTSOCIALPOSTS = 38;
  private static final int LAYOUT_LAYOUTBIBLEFILTER = 39;
  private static final int LAYOUT_LAYOUTBIBLEFILTERDIALOGRVITEM = 40;
  private static final int LAYOUT_LAYOUTBIBLEITEM = 41;
  private static final int LAYOUT_LAYOUTCOMMENT = 42;
  private static final int LAYOUT_LAYOUTEDITBODY = 43;
  private static final int LAYOUT_LAYOUTEDITCALLITOOL = 44;
  private static final int LAYOUT_LAYOUTEDITNAVIBAR = 45;
  private static final int LAYOUT_LAYOUTEDITPHOTOTOOL = 46;
  private static final int LAYOUT_LAYOUTEMPTY = 47;
  private static final int LAYOUT_LAYOUTFOLLOWUSERITEM = 48;
  private static final int LAYOUT_LAYOUTFONTEDITBODY = 49;
  /**
   * Code 50 is the last one handled by internalGetViewDataBinding0, and codes 51 and above go to
   * internalGetViewDataBinding1. Moving the boundary means changing both switch methods and the
   * two fall-through groups in getDataBinder together, or a code would reach a method that has no
   * case for it and get null.
   */
  private static final int LAYOUT_LAYOUTFONTEDITFONTTOOL = 50;
  private static final int LAYOUT_LAYOUTFONTEDITNAVIBAR = 51;
  private static final int LAYOUT_LAYOUTFONTEDITPHOTOTOOL = 52;
  private static final int LAYOUT_LAYOUTFONTTYPEFACEITEM = 53;
  private static final int LAYOUT_LAYOUTMAINPOSTAD = 54;
  private static final int LAYOUT_LAYOUTMYPROFILEITEM = 55;
  private static final int LAYOUT_LAYOUTNOTIFICATIONITEM = 56;
  private static final int LAYOUT_LAYOUTNOTIFICATIONTITLE = 57;
  private static final int LAYOUT_LAYOUTPHOTOPICKERBUCKET = 58;
  private static final int LAYOUT_LAYOUTPHOTOPICKERBUCKETITEM = 59;
  private static final int LAYOUT_LAYOUTPHOTOPICKERITEM = 60;
  private static final int LAYOUT_LAYOUTPHOTOPICKERPAGERITEM = 61;
  private static final int LAYOUT_LAYOUTPOSTITEM = 62;
  private static final int LAYOUT_LAYOUTPROFILEDEFAULTIMAGEDIALOG = 63;
  private static final int LAYOUT_LAYOUTPROFILEIMAGEMENUDIALOG = 64;
  private static final int LAYOUT_LAYOUTSAYINGAD = 65;
  private static final int LAYOUT_LAYOUTSAYINGALLCATEGORY = 66;
  private static final int LAYOUT_LAYOUTSAYINGALLCATEGORYITEM = 67;
  private static final int LAYOUT_LAYOUTSAYINGITEM = 68;
  private static final int LAYOUT_LAYOUTSAYINGITEMCATEGORYITEM = 69;
  private static final int LAYOUT_LAYOUTSEARCHITEM = 70;
  private static final int LAYOUT_LAYOUTSELECTCALLIAD = 71;
  private static final int LAYOUT_LAYOUTSELECTCALLICATEGORY = 72;
  private static final int LAYOUT_LAYOUTSELECTCALLICATEGORYITEM = 73;
  private static final int LAYOUT_LAYOUTSELECTCALLIHEADER = 74;
  private static final int LAYOUT_LAYOUTSELECTCALLIPHOTOITEM = 75;
  private static final int LAYOUT_LAYOUTSHAREAD = 76;
  private static final int LAYOUT_LAYOUTUNSPLASHCATEGORYITEM = 77;
  private static final int LAYOUT_LAYOUTUNSPLASHITEM = 78;
  /**
   * 79 is the highest code, and it equals the capacities given to layoutIdToCode and
   * InnerLayoutIdLookup. Adding a layout takes a new constant, a new put in both tables, and a
   * case in one switch method and in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTUSERPOSTHEADER = 79;

  /**
   * Keyed by R.layout resource ids, and each value is one of the codes above. A lookup of any id
   * not put here returns SparseIntArray's default of 0.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(79);

  static {
    // These puts use literal numbers rather than the LAYOUT_ constants, so each literal must equal
    // the constant of the same layout. For example, if activity_bible were put with 2,
    // getDataBinder would route its view to the activity_billing case. There
    // "layout/activity_bible_0" does not equal "layout/activity_billing_0", so it would throw
    // IllegalArgumentException.
    layoutIdToCode.put(R.layout.activity_bible, 1);
    layoutIdToCode.put(R.layout.activity_billing, 2);
    layoutIdToCode.put(R.layout.activity_edit, 3);
    layoutIdToCode.put(R.layout.activity_follow_detail, 4);
    layoutIdToCode.put(R.layout.activity_font_edit, 5);
    layoutIdToCode.put(R.layout.activity_like_detail, 6);
    layoutIdToCode.put(R.layout.activity_main_home, 7);
    layoutIdToCode.put(R.layout.activity_notification, 8);
    layoutIdToCode.put(R.layout.activity_photo_picker, 9);
    layoutIdToCode.put(R.layout.activity_post_detail, 10);
    layoutIdToCode.put(R.layout.activity_profile_edit, 11);
    layoutIdToCode.put(R.layout.activity_saying, 12);
    layoutIdToCode.put(R.layout.activity_select_calli, 13);
    layoutIdToCode.put(R.layout.activity_setting, 14);
    layoutIdToCode.put(R.layout.activity_share, 15);
    layoutIdToCode.put(R.layout.activity_unsplash, 16);
    layoutIdToCode.put(R.layout.activity_upload, 17);
    layoutIdToCode.put(R.layout.activity_user_post, 18);
    layoutIdToCode.put(R.layout.activity_webview, 19);
    // The codes follow the alphabetical order of the layout names: activity_ layouts first, then
    // bottom_dialog_, dialog_, fragment_ and layout_ ones. Lookups depend only on each code being
    // unique and agreeing with its constant and switch case, not on this order.
    layoutIdToCode.put(R.layout.bottom_dialog_font_align, 20);
    layoutIdToCode.put(R.layout.bottom_dialog_font_color, 21);
    layoutIdToCode.put(R.layout.bottom_dialog_font_outline, 22);
    layoutIdToCode.put(R.layout.bottom_dialog_font_spacing, 23);
    layoutIdToCode.put(R.layout.bottom_dialog_font_text_input, 24);
    layoutIdToCode.put(R.layout.bottom_dialog_font_type_select, 25);
    layoutIdToCode.put(R.layout.bottom_dialog_photo_alpha, 26);
    layoutIdToCode.put(R.layout.bottom_dialog_text_background, 27);
    layoutIdToCode.put(R.layout.dialog_bible_filter_select, 28);
    layoutIdToCode.put(R.layout.dialog_fragment_billing_suggest, 29);
    layoutIdToCode.put(R.layout.fragment_alert_dialog, 30);
    layoutIdToCode.put(R.layout.fragment_comments, 31);
    layoutIdToCode.put(R.layout.fragment_follow_user, 32);
    layoutIdToCode.put(R.layout.fragment_font_select, 33);
    layoutIdToCode.put(R.layout.fragment_make_home, 34);
    layoutIdToCode.put(R.layout.fragment_my, 35);
    layoutIdToCode.put(R.layout.fragment_photo_picker_pager, 36);
    layoutIdToCode.put(R.layout.fragment_social_main, 37);
    layoutIdToCode.put(R.layout.fragment_social_posts, 38);
    layoutIdToCode.put(R.layout.layout_bible_filter, 39);
    layoutIdToCode.put(R.layout.layout_bible_filter_dialog_rv_item, 40);
    layoutIdToCode.put(R.layout.layout_bible_item, 41);
    layoutIdToCode.put(R.layout.layout_comment, 42);
    layoutIdToCode.put(R.layout.layout_edit_body, 43);
    layoutIdToCode.put(R.layout.layout_edit_calli_tool, 44);
    layoutIdToCode.put(R.layout.layout_edit_navi_bar, 45);
    layoutIdToCode.put(R.layout.layout_edit_photo_tool, 46);
    layoutIdToCode.put(R.layout.layout_empty, 47);
    layoutIdToCode.put(R.layout.layout_follow_user_item, 48);
    layoutIdToCode.put(R.layout.layout_font_edit_body, 49);
    layoutIdToCode.put(R.layout.layout_font_edit_font_tool, 50);
    layoutIdToCode.put(R.layout.layout_font_edit_navi_bar, 51);
    layoutIdToCode.put(R.layout.layout_font_edit_photo_tool, 52);
    layoutIdToCode.put(R.layout.layout_font_type_face_item, 53);
    layoutIdToCode.put(R.layout.layout_main_post_ad, 54);
    layoutIdToCode.put(R.layout.layout_my_profile_item, 55);
    layoutIdToCode.put(R.layout.layout_notification_item, 56);
    layoutIdToCode.put(R.layout.layout_notification_title, 57);
    layoutIdToCode.put(R.layout.layout_photo_picker_bucket, 58);
    layoutIdToCode.put(R.layout.layout_photo_picker_bucket_item, 59);
    layoutIdToCode.put(R.layout.layout_photo_picker_item, 60);
    layoutIdToCode.put(R.layout.layout_photo_picker_pager_item, 61);
    layoutIdToCode.put(R.layout.layout_post_item, 62);
    layoutIdToCode.put(R.layout.layout_profile_default_image_dialog, 63);
    layoutIdToCode.put(R.layout.layout_profile_image_menu_dialog, 64);
    layoutIdToCode.put(R.layout.layout_saying_ad, 65);
    layoutIdToCode.put(R.layout.layout_saying_all_category, 66);
    layoutIdToCode.put(R.layout.layout_saying_all_category_item, 67);
    layoutIdToCode.put(R.layout.layout_saying_item, 68);
    layoutIdToCode.put(R.layout.layout_saying_item_category_item, 69);
    layoutIdToCode.put(R.layout.layout_search_item, 70);
    layoutIdToCode.put(R.layout.layout_select_calli_ad, 71);
    layoutIdToCode.put(R.layout.layout_select_calli_category, 72);
    layoutIdToCode.put(R.layout.layout_select_calli_category_item, 73);
    layoutIdToCode.put(R.layout.layout_select_calli_header, 74);
    layoutIdToCode.put(R.layout.layout_select_calli_photo_item, 75);
    layoutIdToCode.put(R.layout.layout_share_ad, 76);
    layoutIdToCode.put(R.layout.layout_unsplash_category_item, 77);
    layoutIdToCode.put(R.layout.layout_unsplash_item, 78);
    // Last of the 79 entries. A layout that has a switch case but no put here can never reach that
    // case, so getDataBinder returns null for it.
    layoutIdToCode.put(R.layout.layout_user_post_header, 79);
  }

  /**
   * Builds the binding for codes 1 to 50. Each case calls equals on the literal expected tag, so
   * only that exact string passes, and a null tag gives false rather than an exception. A view
   * inflated from another layout, or tagged with a different suffix, gets an
   * IllegalArgumentException that quotes the received tag. The component and view are handed
   * unchanged to the binding's constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is one of the internal codes from layoutIdToCode, not an R.layout id;
    // getDataBinder converts it before calling.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBIBLE: {
        // The expected tag is "layout/" plus the layout name plus "_0". The same strings are the
        // keys of InnerLayoutIdLookup, so renaming one requires the same change in the other.
        if ("layout/activity_bible_0".equals(tag)) {
          // Every call constructs a new binding object; nothing is cached or reused by this
          // mapper.
          return new BibleBinding(component, view);
        }
        // Reached when the root view's tag is not the activity_bible string, for example a view
        // from another layout passed with R.layout.activity_bible. The message appends the tag's
        // string form so the wrong layout can be identified.
        throw new IllegalArgumentException("The tag for activity_bible is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLING: {
        if ("layout/activity_billing_0".equals(tag)) {
          return new BillingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDIT: {
        if ("layout/activity_edit_0".equals(tag)) {
          // activity_edit is bound by EditBinding3. The binding class for each layout is set only
          // by its case here, and the class name need not resemble the layout name.
          return new EditBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWDETAIL: {
        if ("layout/activity_follow_detail_0".equals(tag)) {
          // activity_follow_detail is paired with PagerTabsBindingImpl. Callers receive it typed
          // as ViewDataBinding and must cast to this exact class to reach its views.
          return new PagerTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFONTEDIT: {
        if ("layout/activity_font_edit_0".equals(tag)) {
          // activity_font_edit yields FontEditBindingImpl2, while bottom_dialog_font_outline and
          // fragment_font_select yield FontEditBindingImpl and FontEditBindingImpl3. These are
          // distinct classes, so casting a result to the wrong one of them fails at runtime.
          return new FontEditBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_font_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIKEDETAIL: {
        if ("layout/activity_like_detail_0".equals(tag)) {
          return new ActivityLikeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_like_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINHOME: {
        if ("layout/activity_main_home_0".equals(tag)) {
          return new ActivityMainHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new NotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOPICKER: {
        if ("layout/activity_photo_picker_0".equals(tag)) {
          return new ActivityPhotoPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTDETAIL: {
        if ("layout/activity_post_detail_0".equals(tag)) {
          return new PostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEEDIT: {
        if ("layout/activity_profile_edit_0".equals(tag)) {
          return new ProfileEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAYING: {
        if ("layout/activity_saying_0".equals(tag)) {
          return new SayingContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saying is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCALLI: {
        if ("layout/activity_select_calli_0".equals(tag)) {
          return new ActivitySelectCalliBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_calli is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          // activity_share is bound by ShareAdBinding, whereas layout_share_ad, in the other
          // switch method, is bound by NativeAdBindingImpl. Despite the similar names, these are
          // separate classes.
          return new ShareAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNSPLASH: {
        if ("layout/activity_unsplash_0".equals(tag)) {
          return new ActivityUnsplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unsplash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOAD: {
        if ("layout/activity_upload_0".equals(tag)) {
          return new ActivityUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPOST: {
        if ("layout/activity_user_post_0".equals(tag)) {
          return new UserPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Codes 20 to 27 are the bottom_dialog_ layouts. As in every case, the tag is the only thing
      // checked about the view before the binding is constructed.
      case  LAYOUT_BOTTOMDIALOGFONTALIGN: {
        if ("layout/bottom_dialog_font_align_0".equals(tag)) {
          return new FontAlignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_font_align is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGFONTCOLOR: {
        if ("layout/bottom_dialog_font_color_0".equals(tag)) {
          return new FontColorPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_font_color is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGFONTOUTLINE: {
        if ("layout/bottom_dialog_font_outline_0".equals(tag)) {
          return new FontEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_font_outline is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGFONTSPACING: {
        if ("layout/bottom_dialog_font_spacing_0".equals(tag)) {
          return new FontEditSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_font_spacing is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGFONTTEXTINPUT: {
        if ("layout/bottom_dialog_font_text_input_0".equals(tag)) {
          return new FontEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_font_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGFONTTYPESELECT: {
        if ("layout/bottom_dialog_font_type_select_0".equals(tag)) {
          return new FontEditListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_font_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGPHOTOALPHA: {
        if ("layout/bottom_dialog_photo_alpha_0".equals(tag)) {
          return new FontEditSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_photo_alpha is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGTEXTBACKGROUND: {
        if ("layout/bottom_dialog_text_background_0".equals(tag)) {
          return new BottomDialogTextBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_text_background is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIBLEFILTERSELECT: {
        if ("layout/dialog_bible_filter_select_0".equals(tag)) {
          // dialog_bible_filter_select and layout_bible_filter are different layouts with
          // different binding classes, ListFrameBinding here and LayoutBibleFilterBinding at code
          // 39. A view from one therefore fails the tag check of the other.
          return new ListFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bible_filter_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTBILLINGSUGGEST: {
        if ("layout/dialog_fragment_billing_suggest_0".equals(tag)) {
          return new BillingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_billing_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALERTDIALOG: {
        if ("layout/fragment_alert_dialog_0".equals(tag)) {
          return new BarrierLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTS: {
        if ("layout/fragment_comments_0".equals(tag)) {
          return new CommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWUSER: {
        if ("layout/fragment_follow_user_0".equals(tag)) {
          return new FragmentFollowUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFONTSELECT: {
        if ("layout/fragment_font_select_0".equals(tag)) {
          return new FontEditBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_font_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAKEHOME: {
        if ("layout/fragment_make_home_0".equals(tag)) {
          return new MakeHomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_make_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOPICKERPAGER: {
        if ("layout/fragment_photo_picker_pager_0".equals(tag)) {
          return new PhotoPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_picker_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALMAIN: {
        if ("layout/fragment_social_main_0".equals(tag)) {
          return new MainContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALPOSTS: {
        if ("layout/fragment_social_posts_0".equals(tag)) {
          return new MainListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_posts is invalid. Received: " + tag);
      }
      // Codes 39 to 50 are the first twelve layout_ entries. The remaining layout_ layouts, codes
      // 51 to 79, are built by internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTBIBLEFILTER: {
        if ("layout/layout_bible_filter_0".equals(tag)) {
          return new LayoutBibleFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bible_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBIBLEFILTERDIALOGRVITEM: {
        if ("layout/layout_bible_filter_dialog_rv_item_0".equals(tag)) {
          // layout_bible_filter_dialog_rv_item gives ShareTextBinding, so the binding's class name
          // does not reveal its layout. This case is the only record of that pairing.
          return new ShareTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bible_filter_dialog_rv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBIBLEITEM: {
        if ("layout/layout_bible_item_0".equals(tag)) {
          return new BibleMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bible_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMENT: {
        if ("layout/layout_comment_0".equals(tag)) {
          return new CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITBODY: {
        if ("layout/layout_edit_body_0".equals(tag)) {
          return new EditEraserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_body is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITCALLITOOL: {
        if ("layout/layout_edit_calli_tool_0".equals(tag)) {
          return new EditPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_calli_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITNAVIBAR: {
        if ("layout/layout_edit_navi_bar_0".equals(tag)) {
          return new FadeEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_navi_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITPHOTOTOOL: {
        if ("layout/layout_edit_photo_tool_0".equals(tag)) {
          return new PhotoEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_photo_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTY: {
        if ("layout/layout_empty_0".equals(tag)) {
          // layout_empty is still bound, by ConstraintBinding, so a view inflated from it needs
          // the layout_empty tag like any other layout here.
          return new ConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOLLOWUSERITEM: {
        if ("layout/layout_follow_user_item_0".equals(tag)) {
          return new UserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_follow_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFONTEDITBODY: {
        if ("layout/layout_font_edit_body_0".equals(tag)) {
          return new FontEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_font_edit_body is invalid. Received: " + tag);
      }
      // Code 50, the last case of this method. Code 51's case lives in
      // internalGetViewDataBinding1, and getDataBinder's grouping must send each code to the
      // method that holds its case.
      case  LAYOUT_LAYOUTFONTEDITFONTTOOL: {
        if ("layout/layout_font_edit_font_tool_0".equals(tag)) {
          return new FontEditActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_font_edit_font_tool is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case in this switch, meaning one outside 1 to 50.
    // getDataBinder never passes such a code here, so this return is not taken when called from
    // it.
    return null;
  }

  /**
   * Applies the same tag check and construction as internalGetViewDataBinding0, but for codes 51
   * to 79. Which method holds a case has no effect on the result, provided getDataBinder routes
   * that code to the same method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is expected in 51 to 79. A code from 1 to 50 matches no case here and falls
    // through to the final return null.
    switch(internalId) {
      case  LAYOUT_LAYOUTFONTEDITNAVIBAR: {
        if ("layout/layout_font_edit_navi_bar_0".equals(tag)) {
          // layout_font_edit_navi_bar, code 51, produces FontEditButtonsBindingImpl. It is the
          // first case of the second group, and layout_edit_navi_bar in the first method uses the
          // unrelated FadeEditBinding.
          return new FontEditButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_font_edit_navi_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFONTEDITPHOTOTOOL: {
        if ("layout/layout_font_edit_photo_tool_0".equals(tag)) {
          return new FontEditPhotoTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_font_edit_photo_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFONTTYPEFACEITEM: {
        if ("layout/layout_font_type_face_item_0".equals(tag)) {
          return new LayoutFontTypeFaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_font_type_face_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINPOSTAD: {
        if ("layout/layout_main_post_ad_0".equals(tag)) {
          // The three ad layouts each get a different class. layout_main_post_ad gets
          // NativeAdBinding5, layout_saying_ad gets NativeAdBinding, and layout_select_calli_ad
          // gets NativeAdBinding3. None can be cast to another's class.
          return new NativeAdBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_post_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMYPROFILEITEM: {
        if ("layout/layout_my_profile_item_0".equals(tag)) {
          // layout_my_profile_item gives ProfileBinding. This is not the class used for
          // activity_profile_edit, which is ProfileEditBinding2.
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONITEM: {
        if ("layout/layout_notification_item_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONTITLE: {
        if ("layout/layout_notification_title_0".equals(tag)) {
          // layout_notification_title is bound by NotificationItemBinding2, not by
          // NotificationItemBindingImpl, which belongs to layout_notification_item just above.
          return new NotificationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHOTOPICKERBUCKET: {
        if ("layout/layout_photo_picker_bucket_0".equals(tag)) {
          return new LayoutPhotoPickerBucketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_picker_bucket is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHOTOPICKERBUCKETITEM: {
        if ("layout/layout_photo_picker_bucket_item_0".equals(tag)) {
          return new TitleCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_picker_bucket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHOTOPICKERITEM: {
        if ("layout/layout_photo_picker_item_0".equals(tag)) {
          return new SquareImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHOTOPICKERPAGERITEM: {
        if ("layout/layout_photo_picker_pager_item_0".equals(tag)) {
          return new LayoutPhotoPickerPagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_picker_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTITEM: {
        if ("layout/layout_post_item_0".equals(tag)) {
          return new PostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEDEFAULTIMAGEDIALOG: {
        if ("layout/layout_profile_default_image_dialog_0".equals(tag)) {
          // layout_profile_default_image_dialog yields IconListItemBinding, while the neighbouring
          // layout_profile_image_menu_dialog yields LayoutProfileImageMenuDialogBinding. The two
          // dialogs are not interchangeable.
          return new IconListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_default_image_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEIMAGEMENUDIALOG: {
        if ("layout/layout_profile_image_menu_dialog_0".equals(tag)) {
          return new LayoutProfileImageMenuDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_image_menu_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAYINGAD: {
        if ("layout/layout_saying_ad_0".equals(tag)) {
          return new NativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saying_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAYINGALLCATEGORY: {
        if ("layout/layout_saying_all_category_0".equals(tag)) {
          return new FrameRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saying_all_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAYINGALLCATEGORYITEM: {
        if ("layout/layout_saying_all_category_item_0".equals(tag)) {
          return new SayingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saying_all_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAYINGITEM: {
        if ("layout/layout_saying_item_0".equals(tag)) {
          return new SayingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saying_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAYINGITEMCATEGORYITEM: {
        if ("layout/layout_saying_item_category_item_0".equals(tag)) {
          // layout_saying_item_category_item uses CategoryItemBinding, while
          // layout_select_calli_category_item below uses CategoryItemBindingImpl. The names differ
          // only by the suffix, so check the layout before casting.
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saying_item_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHITEM: {
        if ("layout/layout_search_item_0".equals(tag)) {
          return new EditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTCALLIAD: {
        if ("layout/layout_select_calli_ad_0".equals(tag)) {
          return new NativeAdBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_calli_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTCALLICATEGORY: {
        if ("layout/layout_select_calli_category_0".equals(tag)) {
          return new RecyclerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_calli_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTCALLICATEGORYITEM: {
        if ("layout/layout_select_calli_category_item_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_calli_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTCALLIHEADER: {
        if ("layout/layout_select_calli_header_0".equals(tag)) {
          return new FontEditItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_calli_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTCALLIPHOTOITEM: {
        if ("layout/layout_select_calli_photo_item_0".equals(tag)) {
          return new SelectCalliBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_calli_photo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREAD: {
        if ("layout/layout_share_ad_0".equals(tag)) {
          return new NativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNSPLASHCATEGORYITEM: {
        if ("layout/layout_unsplash_category_item_0".equals(tag)) {
          // layout_unsplash_category_item gives UnsplashItemBinding, whereas layout_unsplash_item
          // gives LayoutUnsplashItemBinding.
          return new UnsplashItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unsplash_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUNSPLASHITEM: {
        if ("layout/layout_unsplash_item_0".equals(tag)) {
          return new LayoutUnsplashItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unsplash_item is invalid. Received: " + tag);
      }
      // Code 79, the highest. A layout added after it needs a case in one of the two methods that
      // matches its constant, its layoutIdToCode entry and its InnerLayoutIdLookup key.
      case  LAYOUT_LAYOUTUSERPOSTHEADER: {
        if ("layout/layout_user_post_header_0".equals(tag)) {
          return new UserPostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_post_header is invalid. Received: " + tag);
      }
    }
    // Only a code outside 51 to 79 reaches this. getDataBinder does not send such codes here.
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the androidx base
   * adapters mapper. The data binding library treats the mappers in this list as dependencies of
   * this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package because its simple name, DataBinderMapperImpl, is the same as
    // this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Converts the layout id to a code, requires a tag on view, and sends codes 1 to 50 to
   * internalGetViewDataBinding0 and 51 to 79 to internalGetViewDataBinding1. For example,
   * R.layout.layout_post_item maps to 62. The view's tag must be "layout/layout_post_item_0", and
   * 62 is in the second group, so a new PostItemBindingImpl is returned. The same id with tag
   * "layout/layout_comment_0" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, and no code is 0, so 0 here means
    // the layout is not bound by this mapper.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Unknown layouts skip the tag check entirely and end at the final return null rather than
    // throwing.
    if(localizedLayoutId > 0) {
      // view must not be null, since getTag is called on it directly. The tag read here is the
      // value each switch case later compares with its expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException, before any
        // case is chosen. A tag that is present but wrong fails later, with an
        // IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Codes 1-50 and 51-79 are handled by separate methods
      switch(localizedLayoutId) {
        // Fall-through group for codes 1 to 50. Each constant listed must have a case in
        // internalGetViewDataBinding0, or that method returns null for it.
        case  LAYOUT_ACTIVITYBIBLE:
        case  LAYOUT_ACTIVITYBILLING:
        case  LAYOUT_ACTIVITYEDIT:
        case  LAYOUT_ACTIVITYFOLLOWDETAIL:
        case  LAYOUT_ACTIVITYFONTEDIT:
        case  LAYOUT_ACTIVITYLIKEDETAIL:
        case  LAYOUT_ACTIVITYMAINHOME:
        case  LAYOUT_ACTIVITYNOTIFICATION:
        case  LAYOUT_ACTIVITYPHOTOPICKER:
        case  LAYOUT_ACTIVITYPOSTDETAIL:
        case  LAYOUT_ACTIVITYPROFILEEDIT:
        case  LAYOUT_ACTIVITYSAYING:
        case  LAYOUT_ACTIVITYSELECTCALLI:
        case  LAYOUT_ACTIVITYSETTING:
        case  LAYOUT_ACTIVITYSHARE:
        case  LAYOUT_ACTIVITYUNSPLASH:
        case  LAYOUT_ACTIVITYUPLOAD:
        case  LAYOUT_ACTIVITYUSERPOST:
        case  LAYOUT_ACTIVITYWEBVIEW:
        case  LAYOUT_BOTTOMDIALOGFONTALIGN:
        case  LAYOUT_BOTTOMDIALOGFONTCOLOR:
        case  LAYOUT_BOTTOMDIALOGFONTOUTLINE:
        case  LAYOUT_BOTTOMDIALOGFONTSPACING:
        case  LAYOUT_BOTTOMDIALOGFONTTEXTINPUT:
        case  LAYOUT_BOTTOMDIALOGFONTTYPESELECT:
        case  LAYOUT_BOTTOMDIALOGPHOTOALPHA:
        case  LAYOUT_BOTTOMDIALOGTEXTBACKGROUND:
        case  LAYOUT_DIALOGBIBLEFILTERSELECT:
        case  LAYOUT_DIALOGFRAGMENTBILLINGSUGGEST:
        case  LAYOUT_FRAGMENTALERTDIALOG:
        case  LAYOUT_FRAGMENTCOMMENTS:
        case  LAYOUT_FRAGMENTFOLLOWUSER:
        case  LAYOUT_FRAGMENTFONTSELECT:
        case  LAYOUT_FRAGMENTMAKEHOME:
        case  LAYOUT_FRAGMENTMY:
        case  LAYOUT_FRAGMENTPHOTOPICKERPAGER:
        case  LAYOUT_FRAGMENTSOCIALMAIN:
        case  LAYOUT_FRAGMENTSOCIALPOSTS:
        case  LAYOUT_LAYOUTBIBLEFILTER:
        case  LAYOUT_LAYOUTBIBLEFILTERDIALOGRVITEM:
        case  LAYOUT_LAYOUTBIBLEITEM:
        case  LAYOUT_LAYOUTCOMMENT:
        case  LAYOUT_LAYOUTEDITBODY:
        case  LAYOUT_LAYOUTEDITCALLITOOL:
        case  LAYOUT_LAYOUTEDITNAVIBAR:
        case  LAYOUT_LAYOUTEDITPHOTOTOOL:
        case  LAYOUT_LAYOUTEMPTY:
        case  LAYOUT_LAYOUTFOLLOWUSERITEM:
        case  LAYOUT_LAYOUTFONTEDITBODY:
        case  LAYOUT_LAYOUTFONTEDITFONTTOOL: {
          // Passes the internal code, not layoutId, because the switch methods match on the codes.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Fall-through group for codes 51 to 79, all of which have cases in
        // internalGetViewDataBinding1.
        case  LAYOUT_LAYOUTFONTEDITNAVIBAR:
        case  LAYOUT_LAYOUTFONTEDITPHOTOTOOL:
        case  LAYOUT_LAYOUTFONTTYPEFACEITEM:
        case  LAYOUT_LAYOUTMAINPOSTAD:
        case  LAYOUT_LAYOUTMYPROFILEITEM:
        case  LAYOUT_LAYOUTNOTIFICATIONITEM:
        case  LAYOUT_LAYOUTNOTIFICATIONTITLE:
        case  LAYOUT_LAYOUTPHOTOPICKERBUCKET:
        case  LAYOUT_LAYOUTPHOTOPICKERBUCKETITEM:
        case  LAYOUT_LAYOUTPHOTOPICKERITEM:
        case  LAYOUT_LAYOUTPHOTOPICKERPAGERITEM:
        case  LAYOUT_LAYOUTPOSTITEM:
        case  LAYOUT_LAYOUTPROFILEDEFAULTIMAGEDIALOG:
        case  LAYOUT_LAYOUTPROFILEIMAGEMENUDIALOG:
        case  LAYOUT_LAYOUTSAYINGAD:
        case  LAYOUT_LAYOUTSAYINGALLCATEGORY:
        case  LAYOUT_LAYOUTSAYINGALLCATEGORYITEM:
        case  LAYOUT_LAYOUTSAYINGITEM:
        case  LAYOUT_LAYOUTSAYINGITEMCATEGORYITEM:
        case  LAYOUT_LAYOUTSEARCHITEM:
        case  LAYOUT_LAYOUTSELECTCALLIAD:
        case  LAYOUT_LAYOUTSELECTCALLICATEGORY:
        case  LAYOUT_LAYOUTSELECTCALLICATEGORYITEM:
        case  LAYOUT_LAYOUTSELECTCALLIHEADER:
        case  LAYOUT_LAYOUTSELECTCALLIPHOTOITEM:
        case  LAYOUT_LAYOUTSHAREAD:
        case  LAYOUT_LAYOUTUNSPLASHCATEGORYITEM:
        case  LAYOUT_LAYOUTUNSPLASHITEM:
        case  LAYOUT_LAYOUTUSERPOSTHEADER: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from layoutIdToCode, and for any code listed in neither group of the
    // switch.
    return null;
  }

  /**
   * Array form of getDataBinder. It returns null for a null or empty array. For a known layout it
   * reads only the tag of views[0] and throws if that tag is null. No path in it constructs a
   * binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view form; 0 again means an unknown layout, and then no
    // view is inspected.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as "layout/fragment_my_0" into
   * R.layout.fragment_my. Returns 0 for a null tag or any string not in InnerLayoutIdLookup,
   * including a known layout name with a suffix other than _0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never touches InnerLayoutIdLookup, so it does not trigger
    // that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block. The 79 entries
    // are therefore built on the first non-null lookup, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps unboxing from throwing NullPointerException for an unknown tag and maps
    // that case to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name; for example, 25 gives "item" and 47 gives "viewModel".
   * An id outside 0 to 48 returns null, which is what SparseArray.get gives for an absent key.
   * Unlike getLayoutId, there is no non-null default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys for the first time runs its static block, which fills all 49
    // names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested class, its table is built on the first use of sKeys rather than when the outer
   * class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 49 equals the number of entries, ids 0 to 48.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 holds "_all", and the names after it run alphabetically. Lookups use only the id, so
      // the order of these puts has no effect. Two puts with the same id would leave only the
      // later name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "billing");
      sKeys.put(4, "category");
      sKeys.put(5, "chapterName");
      sKeys.put(6, "clickHandler");
      sKeys.put(7, "colorSettings");
      sKeys.put(8, "comment");
      sKeys.put(9, "controller");
      sKeys.put(10, "count");
      sKeys.put(11, "description");
      sKeys.put(12, "editorState");
      sKeys.put(13, "enabled");
      sKeys.put(14, "eventHandler");
      sKeys.put(15, "flag");
      sKeys.put(16, "folder");
      sKeys.put(17, "following");
      sKeys.put(18, "fontEditViewModel");
      sKeys.put(19, "fontItem");
      sKeys.put(20, "fontTypeEntity");
      sKeys.put(21, "handler");
      sKeys.put(22, "host");
      sKeys.put(23, "imageItem");
      sKeys.put(24, "isSubscribed");
      sKeys.put(25, "item");
      sKeys.put(26, "items");
      sKeys.put(27, "layerItem");
      sKeys.put(28, "listener");
      sKeys.put(29, "message");
      sKeys.put(30, "messageHandler");
      sKeys.put(31, "model");
      sKeys.put(32, "notification");
      sKeys.put(33, "notificationsEnabled");
      sKeys.put(34, "post");
      sKeys.put(35, "saying");
      sKeys.put(36, "selected");
      sKeys.put(37, "shareEnabled");
      sKeys.put(38, "shareVisible");
      sKeys.put(39, "sheetController");
      sKeys.put(40, "showLoading");
      sKeys.put(41, "showOnlyChristian");
      sKeys.put(42, "soundEnabled");
      sKeys.put(43, "text");
      sKeys.put(44, "unsplashImage");
      sKeys.put(45, "user");
      sKeys.put(46, "userName");
      sKeys.put(47, "viewModel");
      // Id 48 is the last, so convertBrIdToString(49), any larger id or any negative id returns
      // null.
      sKeys.put(48, "visible");
    }
  }

  /**
   * Reverse index from the tag strings checked in the switch methods to R.layout ids. getLayoutId
   * is its only reader, and it builds the index on its first non-null call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 79 entries, one for each code in layoutIdToCode. It is a HashMap rather than a sparse
     * array because its keys are strings.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key is the exact string its switch case requires, and each value is the R.layout id
      // that layoutIdToCode maps. So for every key k, layoutIdToCode.get(getLayoutId(k)) gives the
      // code whose case accepts k. For example, "layout/activity_bible_0" gives
      // R.layout.activity_bible, which gives 1, whose case accepts that same tag.
      sKeys.put("layout/activity_bible_0", com.evnovia.R.layout.activity_bible);
      sKeys.put("layout/activity_billing_0", com.evnovia.R.layout.activity_billing);
      sKeys.put("layout/activity_edit_0", com.evnovia.R.layout.activity_edit);
      sKeys.put("layout/activity_follow_detail_0", com.evnovia.R.layout.activity_follow_detail);
      sKeys.put("layout/activity_font_edit_0", com.evnovia.R.layout.activity_font_edit);
      sKeys.put("layout/activity_like_detail_0", com.evnovia.R.layout.activity_like_detail);
      sKeys.put("layout/activity_main_home_0", com.evnovia.R.layout.activity_main_home);
      sKeys.put("layout/activity_notification_0", com.evnovia.R.layout.activity_notification);
      sKeys.put("layout/activity_photo_picker_0", com.evnovia.R.layout.activity_photo_picker);
      sKeys.put("layout/activity_post_detail_0", com.evnovia.R.layout.activity_post_detail);
      sKeys.put("layout/activity_profile_edit_0", com.evnovia.R.layout.activity_profile_edit);
      sKeys.put("layout/activity_saying_0", com.evnovia.R.layout.activity_saying);
      sKeys.put("layout/activity_select_calli_0", com.evnovia.R.layout.activity_select_calli);
      sKeys.put("layout/activity_setting_0", com.evnovia.R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", com.evnovia.R.layout.activity_share);
      sKeys.put("layout/activity_unsplash_0", com.evnovia.R.layout.activity_unsplash);
      sKeys.put("layout/activity_upload_0", com.evnovia.R.layout.activity_upload);
      sKeys.put("layout/activity_user_post_0", com.evnovia.R.layout.activity_user_post);
      sKeys.put("layout/activity_webview_0", com.evnovia.R.layout.activity_webview);
      sKeys.put("layout/bottom_dialog_font_align_0", com.evnovia.R.layout.bottom_dialog_font_align);
      sKeys.put("layout/bottom_dialog_font_color_0", com.evnovia.R.layout.bottom_dialog_font_color);
      sKeys.put("layout/bottom_dialog_font_outline_0", com.evnovia.R.layout.bottom_dialog_font_outline);
      sKeys.put("layout/bottom_dialog_font_spacing_0", com.evnovia.R.layout.bottom_dialog_font_spacing);
      sKeys.put("layout/bottom_dialog_font_text_input_0", com.evnovia.R.layout.bottom_dialog_font_text_input);
      sKeys.put("layout/bottom_dialog_font_type_select_0", com.evnovia.R.layout.bottom_dialog_font_type_select);
      sKeys.put("layout/bottom_dialog_photo_alpha_0", com.evnovia.R.layout.bottom_dialog_photo_alpha);
      sKeys.put("layout/bottom_dialog_text_background_0", com.evnovia.R.layout.bottom_dialog_text_background);
      sKeys.put("layout/dialog_bible_filter_select_0", com.evnovia.R.layout.dialog_bible_filter_select);
      sKeys.put("layout/dialog_fragment_billing_suggest_0", com.evnovia.R.layout.dialog_fragment_billing_suggest);
      sKeys.put("layout/fragment_alert_dialog_0", com.evnovia.R.layout.fragment_alert_dialog);
      sKeys.put("layout/fragment_comments_0", com.evnovia.R.layout.fragment_comments);
      sKeys.put("layout/fragment_follow_user_0", com.evnovia.R.layout.fragment_follow_user);
      sKeys.put("layout/fragment_font_select_0", com.evnovia.R.layout.fragment_font_select);
      sKeys.put("layout/fragment_make_home_0", com.evnovia.R.layout.fragment_make_home);
      sKeys.put("layout/fragment_my_0", com.evnovia.R.layout.fragment_my);
      sKeys.put("layout/fragment_photo_picker_pager_0", com.evnovia.R.layout.fragment_photo_picker_pager);
      sKeys.put("layout/fragment_social_main_0", com.evnovia.R.layout.fragment_social_main);
      sKeys.put("layout/fragment_social_posts_0", com.evnovia.R.layout.fragment_social_posts);
      sKeys.put("layout/layout_bible_filter_0", com.evnovia.R.layout.layout_bible_filter);
      sKeys.put("layout/layout_bible_filter_dialog_rv_item_0", com.evnovia.R.layout.layout_bible_filter_dialog_rv_item);
      sKeys.put("layout/layout_bible_item_0", com.evnovia.R.layout.layout_bible_item);
      sKeys.put("layout/layout_comment_0", com.evnovia.R.layout.layout_comment);
      sKeys.put("layout/layout_edit_body_0", com.evnovia.R.layout.layout_edit_body);
      sKeys.put("layout/layout_edit_calli_tool_0", com.evnovia.R.layout.layout_edit_calli_tool);
      sKeys.put("layout/layout_edit_navi_bar_0", com.evnovia.R.layout.layout_edit_navi_bar);
      sKeys.put("layout/layout_edit_photo_tool_0", com.evnovia.R.layout.layout_edit_photo_tool);
      sKeys.put("layout/layout_empty_0", com.evnovia.R.layout.layout_empty);
      sKeys.put("layout/layout_follow_user_item_0", com.evnovia.R.layout.layout_follow_user_item);
      sKeys.put("layout/layout_font_edit_body_0", com.evnovia.R.layout.layout_font_edit_body);
      sKeys.put("layout/layout_font_edit_font_tool_0", com.evnovia.R.layout.layout_font_edit_font_tool);
      sKeys.put("layout/layout_font_edit_navi_bar_0", com.evnovia.R.layout.layout_font_edit_navi_bar);
      sKeys.put("layout/layout_font_edit_photo_tool_0", com.evnovia.R.layout.layout_font_edit_photo_tool);
      sKeys.put("layout/layout_font_type_face_item_0", com.evnovia.R.layout.layout_font_type_face_item);
      sKeys.put("layout/layout_main_post_ad_0", com.evnovia.R.layout.layout_main_post_ad);
      sKeys.put("layout/layout_my_profile_item_0", com.evnovia.R.layout.layout_my_profile_item);
      sKeys.put("layout/layout_notification_item_0", com.evnovia.R.layout.layout_notification_item);
      sKeys.put("layout/layout_notification_title_0", com.evnovia.R.layout.layout_notification_title);
      sKeys.put("layout/layout_photo_picker_bucket_0", com.evnovia.R.layout.layout_photo_picker_bucket);
      sKeys.put("layout/layout_photo_picker_bucket_item_0", com.evnovia.R.layout.layout_photo_picker_bucket_item);
      sKeys.put("layout/layout_photo_picker_item_0", com.evnovia.R.layout.layout_photo_picker_item);
      sKeys.put("layout/layout_photo_picker_pager_item_0", com.evnovia.R.layout.layout_photo_picker_pager_item);
      sKeys.put("layout/layout_post_item_0", com.evnovia.R.layout.layout_post_item);
      sKeys.put("layout/layout_profile_default_image_dialog_0", com.evnovia.R.layout.layout_profile_default_image_dialog);
      sKeys.put("layout/layout_profile_image_menu_dialog_0", com.evnovia.R.layout.layout_profile_image_menu_dialog);
      sKeys.put("layout/layout_saying_ad_0", com.evnovia.R.layout.layout_saying_ad);
      sKeys.put("layout/layout_saying_all_category_0", com.evnovia.R.layout.layout_saying_all_category);
      sKeys.put("layout/layout_saying_all_category_item_0", com.evnovia.R.layout.layout_saying_all_category_item);
      sKeys.put("layout/layout_saying_item_0", com.evnovia.R.layout.layout_saying_item);
      sKeys.put("layout/layout_saying_item_category_item_0", com.evnovia.R.layout.layout_saying_item_category_item);
      sKeys.put("layout/layout_search_item_0", com.evnovia.R.layout.layout_search_item);
      sKeys.put("layout/layout_select_calli_ad_0", com.evnovia.R.layout.layout_select_calli_ad);
      sKeys.put("layout/layout_select_calli_category_0", com.evnovia.R.layout.layout_select_calli_category);
      sKeys.put("layout/layout_select_calli_category_item_0", com.evnovia.R.layout.layout_select_calli_category_item);
      sKeys.put("layout/layout_select_calli_header_0", com.evnovia.R.layout.layout_select_calli_header);
      sKeys.put("layout/layout_select_calli_photo_item_0", com.evnovia.R.layout.layout_select_calli_photo_item);
      sKeys.put("layout/layout_share_ad_0", com.evnovia.R.layout.layout_share_ad);
      sKeys.put("layout/layout_unsplash_category_item_0", com.evnovia.R.layout.layout_unsplash_category_item);
      sKeys.put("layout/layout_unsplash_item_0", com.evnovia.R.layout.layout_unsplash_item);
      // Last entry. A tag given a switch case but no put here makes getLayoutId return 0 for it,
      // even though getDataBinder still accepts that tag.
      sKeys.put("layout/layout_user_post_header_0", com.evnovia.R.layout.layout_user_post_header);
    }
  }
}
