/*
 * Builds the app's object graph with Dagger and Hilt. A builder creates one root component that
 * holds lazily created singletons, and each narrower component (activity-retained, activity,
 * fragment, view model, service) keeps a reference to that root so it can read those singletons.
 * Control flows downward: the root hands out retained-component builders, a retained component
 * hands out activity builders, and an activity hands out fragment builders plus a view-model
 * factory that pairs a key set with a fresh view-model component. A view-model component turns a
 * requested class-name key into a provider whose integer id picks a constructor in a switch; it
 * builds repositories and data sources anew on each call and reuses the root singletons. Every
 * builder checks its required inputs at build time and throws if one was never set.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.account.AccountSettings;
import app.account.UserRepository;
import app.account.UserRepository2;
import app.analytics.Tracker;
import app.bible.BibleCatalog;
import app.bible.BibleRemoteDataSource;
import app.bible.BibleRepository;
import app.bible.BibleViewModelLocator;
import billing.BillingInjector;
import billing.BillingViewModelResolver;
import color.ColorSettings;
import color.ColorSheetController;
import app.comment.CommentRemoteDataSource;
import app.comment.CommentRepository;
import app.comment.CommentStore;
import app.comment.CommentsActivity;
import app.comment.CommentsViewModelResolver;
import app.config.ConfigRemoteDataSource;
import app.config.ConfigRepository;
import app.content.CategoriesRemoteDataSource;
import app.content.CategoriesRepository;
import controller.FontEditController;
import edit.EditViewModelResolver;
import favorite.FavoriteRepository;
import favorite.PhotoLocalDataSource;
import feature.PhotoPickerInjector;
import feature.PhotoPickerNavigator;
import feature.PhotoPickerUseCase;
import feature.PhotoPickerViewModelResolver;
import feature.PhotoRemoteDataSource;
import app.fontedit.FontEditRepository;
import font.FontItem;
import app.fontedit.FontSelectBottomSheet;
import app.fontedit.FontEditInjectable;
import fontedit.FontEditViewModelResolver;
import like.LikeDetailViewModelResolver;
import main.MainHomeViewModelResolver;
import makehome.MakeHomeListener;
import makehome.MakeHomeViewModelResolver;
import module.AnalyticsModule_ProvideTrackerFactory;
import module.ApplicationModule;
import module.NetworkUtilModule_ProvideNetworkUtilFactory;
import module.DeviceUtilModule_ProvideDeviceUtilFactory;
import module.NetworkModule_ApiServiceFactory;
import module.PreferenceModule_ProvidePreferenceFactory;
import module.RemoteConfigModule_ProvideRemoteConfigFactory;
import module.RetainedModule;
import myfeed.MyFragment;
import myfeed.MyViewModelResolver;
import app.network.ApiService;
import notification.ui.NotificationViewModelClassResolver;
import notification.ui.NotificationViewModelFactory;
import postdetail.PostDetailViewModelResolver;
import app.posts.PostsDataSource;
import posts.PostsFeedHelper;
import posts.PostsFeedSource;
import app.posts.PostsRemoteSource;
import app.preference.AccountPreference;
import profile.FollowDetailViewModelResolver;
import profile.FollowUserViewModelResolver;
import profile.ProfileFragment;
import profileedit.ProfileEditViewModelResolver;
import saying.SayingRemoteDataSource;
import saying.SayingUseCase;
import saying.ui.SayingViewModelResolver;
import seek.SeekSheetController;
import setting.SettingViewModelResolver;
import share.ShareActivityInjector;
import sheet.BottomSheetHost;
import social.MainViewModelResolver;
import app.social.SocialMainFragment;
import upload.UploadRepository;
import upload.UploadUseCase;
import upload.UploadViewModelResolver;
import userpost.UserPostViewModelResolver;
import util.NetworkUtil;
import util.DeviceUtil;
import webview.WebViewInjector;
import webview.WebViewViewModelResolver;

import com.evnovia.EvnoViaApplication;
import com.evnovia.MyFirebaseMessagingService;
import com.evnovia.feature.bible.BibleActivity;
import com.evnovia.feature.bible.BibleNavigationTarget;
import com.evnovia.feature.bible.BibleViewModel;
import com.evnovia.feature.edit.EditActivity;
import com.evnovia.feature.edit.EditViewModel;
import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.fontEdit.FontEditFragment;
import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.evnovia.feature.main.MainHomeActivity;
import com.evnovia.feature.main.MainHomeViewModel;
import com.evnovia.feature.makehome.MakeHomeViewModel;
import com.evnovia.feature.photoPicker.PhotoPickerActivity;
import com.evnovia.feature.photoPicker.PhotoPickerFragment;
import com.evnovia.feature.photoPicker.PhotoPickerViewModel;
import com.evnovia.feature.photoPicker.paging.ContentObserver;
import com.evnovia.feature.saying.SayingActivity;
import com.evnovia.feature.saying.SayingViewModel;
import com.evnovia.feature.webview.WebViewActivity;
import com.evnovia.feature.webview.WebViewModel;
import com.evnovia.tour.feature.billing.BillingActivity;
import com.evnovia.tour.feature.billing.BillingViewModel;
import com.evnovia.tour.feature.billing.BillingViewModel2;
import com.evnovia.tour.feature.comment.CommentsViewModel;
import com.evnovia.tour.feature.followdetail.FollowDetailActivity;
import com.evnovia.tour.feature.followdetail.FollowDetailViewModel;
import com.evnovia.tour.feature.followdetail.FollowUserViewModel;
import com.evnovia.tour.feature.likedetail.LikeDetailActivity;
import com.evnovia.tour.feature.likedetail.LikeDetailViewModel;
import com.evnovia.tour.feature.main.MainViewModel;
import com.evnovia.tour.feature.my.MyViewModel;
import com.evnovia.tour.feature.notification.NotificationActivity;
import com.evnovia.tour.feature.notification.NotificationViewModel;
import com.evnovia.tour.feature.postdetail.PostDetailActivity;
import com.evnovia.tour.feature.postdetail.PostDetailViewModel;
import com.evnovia.tour.feature.profileedit.ProfileEditActivity;
import com.evnovia.tour.feature.profileedit.ProfileEditViewModel;
import com.evnovia.tour.feature.selectcalli.SelectCalliActivity;
import com.evnovia.tour.feature.selectcalli.SelectCalliViewModel;
import com.evnovia.tour.feature.setting.SettingActivity;
import com.evnovia.tour.feature.setting.SettingViewModel;
import com.evnovia.tour.feature.unsplash.UnsplashActivity;
import com.evnovia.tour.feature.unsplash.UnsplashViewModel;
import com.evnovia.tour.feature.upload.UploadActivity;
import com.evnovia.tour.feature.upload.UploadViewModel;
import com.evnovia.tour.feature.userpost.UserPostActivity;
import com.evnovia.tour.feature.userpost.UserPostViewModel;
import com.evnovia.view.activity.ShareActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Only newBuilder can create the root component, since Builder's constructor is private; every
 * nested implementation is private, so callers see only the abstract component types these classes
 * extend.
 */
public abstract class DaggerAppComponent {
  /**
   * Each call returns an independent builder, so two built components never share singletons; each
   * one gets its own set of cached providers.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Collects the three module instances that the root component keeps in fields and reads whenever
   * a provider runs.
   */
  public static final class Builder {
    /**
     * There is no setter for this field, so it stays null until build fills it with a new default
     * instance.
     */
    private ApplicationModule applicationModule;

    private ApplicationContextModule applicationContextModule;

    /**
     * Like applicationModule, this has no setter and is always created by build.
     */
    private RetainedModule retainedModule;

    private Builder() {
    }

    /**
     * This must be called before build. A null argument is rejected here by checkNotNull, so the
     * failure shows up at the call site and not later.
     */
    public Builder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Creates the optional modules first and then requires the context module; calling build
     * without setApplicationContextModule throws from checkBuilderRequirement, and no component is
     * made.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (retainedModule == null) {
        this.retainedModule = new RetainedModule();
      }
      // The module instances passed here are stored in the new component and used by all of its
      // providers for the component's whole life.
      return new AppComponentImpl(applicationModule, applicationContextModule, retainedModule);
    }
  }

  /**
   * Builds one activity-retained component. The saved-state holder is required, and the builder
   * keeps the root reference so the retained component can pass it to its children.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Throws if savedStateHandleHolder was never called, so a retained component can't exist
      // without its holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(appComponent, savedStateHandleHolder);
    }
  }

  /**
   * Scope between the root and individual activities. It stores the root reference and one cached
   * lifecycle provider, and every activity component built from it shares this instance.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponent;

    /**
     * A self-reference handed to child builders and to the lifecycle provider; it always refers to
     * this object.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(AppComponentImpl appComponent,
        SavedStateHandleHolder savedStateHandleHolder) {
      this.appComponent = appComponent;

      initialize(savedStateHandleHolder);

    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
      // DoubleCheck caches the lifecycle. The first getActivityRetainedLifecycle call creates it
      // through id 0, and later calls on this retained component return the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ComponentManagerProvider<>(appComponent, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call. Every activity component built from it points back at this
      // same retained component and the same root.
      return new ActivityCBuilder(appComponent, activityRetainedCImpl);
    }

    /**
     * Dispatches on an integer id for this scope. Only id 0 is handled, and it delegates to Hilt's
     * lifecycle factory. Any other id throws AssertionError carrying that id, so a new binding
     * here needs both a new id and a matching branch in get.
     */
    private static final class ComponentManagerProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      ComponentManagerProvider(AppComponentImpl appComponent,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Requires the activity before build. checkNotNull rejects null when it is set, and
   * checkBuilderRequirement rejects an activity that was never set when build runs.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. Of its inject methods, only the WebView, Share and PhotoPicker ones
   * set fields; the rest have empty bodies and leave their argument unchanged. It also supplies
   * the view-model factory that its fragments reuse.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      // Only the parent references are kept; providers in this scope read singletons through
      // appComponent.
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder on each call, carrying all three ancestors so a fragment component can reach
      // root singletons and forward view-model lookups to this activity.
      return new FragmentCBuilder(appComponent, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      // Hands the activity to the private helper that sets its two fields; the helper's return
      // value isn't needed here.
      injectWebViewActivity2(webViewActivity);
    }

    /**
     * This method and every other empty inject method in this class accept the activity and set
     * nothing on it. Giving one of these activities an injected field needs a body here, like the
     * three methods that delegate to a helper.
     */
    @Override
    public void injectProfileEditActivity(ProfileEditActivity activity) {
    }

    @Override
    public void injectFontEditActivity(FontEditActivity activity) {
    }

    @Override
    public void injectUnsplashActivity(UnsplashActivity activity) {
    }

    @Override
    public void injectFollowDetailActivity(FollowDetailActivity activity) {
    }

    @Override
    public void injectBibleActivity(BibleActivity activity) {
    }

    @Override
    public void injectShareActivity(ShareActivity shareActivity) {
      // Delegates to the helper that sets the preference and remote-config fields.
      injectShareActivity2(shareActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
    }

    @Override
    public void injectSelectCalliActivity(SelectCalliActivity activity) {
    }

    @Override
    public void injectNotificationActivity(NotificationActivity activity) {
    }

    @Override
    public void injectMainHomeActivity(MainHomeActivity activity) {
    }

    @Override
    public void injectUploadActivity(UploadActivity activity) {
    }

    @Override
    public void injectLikeDetailActivity(LikeDetailActivity activity) {
    }

    @Override
    public void injectUserPostActivity(UserPostActivity activity) {
    }

    @Override
    public void injectEditActivity(EditActivity activity) {
    }

    @Override
    public void injectPhotoPickerActivity(PhotoPickerActivity photoPickerActivity) {
      // Delegates to the helper that sets the navigator and content observer.
      injectPhotoPickerActivity2(photoPickerActivity);
    }

    @Override
    public void injectPostDetailActivity(PostDetailActivity activity) {
    }

    @Override
    public void injectBillingActivity(BillingActivity activity) {
    }

    @Override
    public void injectSayingActivity(SayingActivity activity) {
    }

    /**
     * Both values come from root-scoped DoubleCheck providers, so every ShareActivity gets the
     * same AccountPreference and FirebaseRemoteConfig objects. On a fresh root, the first call may
     * create them, and AccountPreference creates DeviceUtil first.
     */
    private ShareActivity injectShareActivity2(ShareActivity instance) {
      ShareActivityInjector.injectAccountPreference(instance, appComponent.accountPreferenceProvider.get());
      ShareActivityInjector.injectRemoteConfig(instance, appComponent.remoteConfigProvider.get());
      return instance;
    }

    /**
     * Builds a new observer on each call, from the application context supplied by the context
     * module rather than from the activity.
     */
    private ContentObserver createContentObserver() {
      return new ContentObserver(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
    }

    /**
     * Each PhotoPickerActivity gets its own new navigator and its own new ContentObserver, so two
     * picker instances share nothing through these two fields.
     */
    private PhotoPickerActivity injectPhotoPickerActivity2(PhotoPickerActivity instance) {
      PhotoPickerInjector.injectNavigator(instance, new PhotoPickerNavigator());
      PhotoPickerInjector.injectContentObserver(instance, createContentObserver());
      return instance;
    }

    /**
     * NetworkUtil and AccountPreference are app-wide singletons shared with the API service.
     */
    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      // The first access on a fresh root creates DeviceUtil and then NetworkUtil; later injections
      // get the cached instance.
      WebViewInjector.injectNetworkUtil(instance, appComponent.provideNetworkUtilProvider.get());
      WebViewInjector.injectAccountPreference(instance, appComponent.accountPreferenceProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the view-model key set with a new ViewModelCBuilder on each call. The builder is
      // returned empty: its saved-state handle and lifecycle must be set before build or build
      // throws. Fragments reach this same method through their activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(appComponent, activityRetainedCImpl));
    }

    /**
     * This set has to name the same 26 view models as `getHiltViewModelMap`. A class listed in one
     * but not the other is either offered and then not found, or never offered. The argument to
     * `newSetBuilder` is the expected size and should follow the entry count.
     */
    public Set getViewModelKeys() {
      // Three keys are string literals. The other 23 come from resolver calls, and each returned
      // string must match a literal key in getHiltViewModelMap character for character, or the
      // lookup finds no provider.
      return SetBuilder.newSetBuilder(26).add("com.evnovia.tour.feature.best.BestPostsViewModel").add("com.evnovia.tour.feature.detail.DetailViewModel").add("com.evnovia.tour.feature.nickname.NicknameViewModel").add(BibleViewModelLocator.getBibleViewModel()).add(BillingViewModelResolver.resolveViewModel()).add(CommentsViewModelResolver.getViewModelKey()).add(EditViewModelResolver.resolveViewModel()).add(FollowDetailViewModelResolver.resolveViewModel()).add(FollowUserViewModelResolver.resolveViewModel()).add(FontEditViewModelResolver.resolveViewModel()).add(LikeDetailViewModelResolver.resolveViewModel()).add(MainHomeViewModelResolver.resolveViewModel()).add(MainViewModelResolver.resolveViewModel()).add(MakeHomeViewModelResolver.resolveViewModel()).add(MyViewModelResolver.resolveViewModel()).add(NotificationViewModelClassResolver.resolveViewModelClassName()).add(PhotoPickerViewModelResolver.resolveViewModel()).add(PostDetailViewModelResolver.resolveViewModel()).add(ProfileEditViewModelResolver.resolveViewModel()).add(SayingViewModelResolver.resolveViewModel()).add(app.content.ViewModelClassResolver.resolveViewModelClassName()).add(SettingViewModelResolver.resolveViewModel()).add(app.gallery.ViewModelClassResolver.resolveViewModelClass()).add(UploadViewModelResolver.resolveViewModel()).add(UserPostViewModelResolver.resolveViewModel()).add(WebViewViewModelResolver.resolveViewModel()).build();
    }
  }

  /**
   * Same pattern as the activity builder, but it also carries the activity component so the built
   * fragment component can forward view-model lookups to it.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws if fragment was never set, so a fragment component always has a fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component. Apart from forwarding the view-model factory, it sets fields only on
   * BillingViewModel2; every other inject method body is empty.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Forwarding gives an activity and all of its fragments one key set, so changing the
      // activity component's keys changes them for its fragments too.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectSeekSheetController(SeekSheetController fragment) {
    }

    @Override
    public void injectFontItem(FontItem fragment) {
    }

    @Override
    public void injectBillingViewModel2(BillingViewModel2 billingViewModel2) {
      // Routes to injectBillingViewModel3, which sets the shared AccountPreference on the
      // instance.
      injectBillingViewModel3(billingViewModel2);
    }

    @Override
    public void injectSocialMainFragment(SocialMainFragment fragment) {
    }

    @Override
    public void injectFontSelectBottomSheet(FontSelectBottomSheet fragment) {
    }

    @Override
    public void injectColorSettings(ColorSettings fragment) {
    }

    @Override
    public void injectFontEditInjectable(FontEditInjectable fragment) {
    }

    @Override
    public void injectFontEditFragment(FontEditFragment fragment) {
    }

    @Override
    public void injectMakeHomeListener(MakeHomeListener fragment) {
    }

    @Override
    public void injectFontEditController(FontEditController fragment) {
    }


    @Override
    public void injectPhotoPickerFragment(PhotoPickerFragment fragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment fragment) {
    }


    @Override
    public void injectMyFragment(MyFragment fragment) {
    }

    @Override
    public void injectBottomSheetHost(BottomSheetHost fragment) {
    }

    @Override
    public void injectColorSheetController(ColorSheetController fragment) {
    }

    @Override
    public void injectBibleNavigationTarget(BibleNavigationTarget fragment) {
    }

    @Override
    public void injectCommentsActivity(CommentsActivity fragment) {
    }

    /**
     * AccountPreference comes from the root singleton provider, so this is the same object the
     * application, the messaging service and the injected activities receive.
     */
    private BillingViewModel2 injectBillingViewModel3(BillingViewModel2 instance) {
      BillingInjector.injectAccountPreference(instance, appComponent.accountPreferenceProvider.get());
      return instance;
    }
  }

  /**
   * One builder yields one view-model component. Each setter rejects null at once, and build
   * throws if either the handle or the lifecycle was never set.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new component stores this handle, so every view model it builds that takes saved state
      // reads the same SavedStateHandle.
      return new ViewModelCImpl(appComponent, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * One of these exists for each view-model request through the factory. Its providers turn a
   * class-name key into a view model. Most are unscoped, so each get builds a new object;
   * commentStoreProvider alone is cached for this component's life.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by every SwitchingProvider case that takes saved state, such as CommentsViewModel,
     * PostDetailViewModel, UserPostViewModel and NotificationViewModel.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<BibleViewModel> bibleViewModelProvider;

    private Provider<BillingViewModel> billingViewModelProvider;

    /**
     * The only provider in this component wrapped in DoubleCheck, so every CommentRepository built
     * by this component receives the same CommentStore.
     */
    private Provider<CommentStore> commentStoreProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<EditViewModel> editViewModelProvider;

    private Provider<FollowDetailViewModel> followDetailViewModelProvider;

    private Provider<FollowUserViewModel> followUserViewModelProvider;

    private Provider<FontEditViewModel> fontEditViewModelProvider;

    private Provider<LikeDetailViewModel> likeDetailViewModelProvider;

    private Provider<MainHomeViewModel> mainHomeViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MakeHomeViewModel> makeHomeViewModelProvider;

    private Provider<MyViewModel> myViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<PhotoPickerViewModel> photoPickerViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<com.evnovia.tour.feature.best.BestPostsViewModel> bestPostsViewModelProvider;

    private Provider<com.evnovia.tour.feature.detail.DetailViewModel> detailViewModelProvider;

    private Provider<com.evnovia.tour.feature.nickname.NicknameViewModel> nicknameViewModelProvider;

    private Provider<ProfileEditViewModel> profileEditViewModelProvider;

    private Provider<SayingViewModel> sayingViewModelProvider;

    private Provider<SelectCalliViewModel> selectCalliViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<UnsplashViewModel> unsplashViewModelProvider;

    private Provider<UploadViewModel> uploadViewModelProvider;

    private Provider<UserPostViewModel> userPostViewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private ViewModelCImpl(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;

      initialize(savedStateHandle, viewModelLifecycle);

    }

    private void initialize(final SavedStateHandle savedStateHandle,
        final ViewModelLifecycle viewModelLifecycle) {
      // Ids don't follow field order: 3 is the comment store, and 24 to 26 belong to three view
      // models declared in the middle of the list. Each id must match exactly one case in
      // SwitchingProvider.get, or get throws AssertionError with that id. No provider runs here,
      // so the order of these assignments doesn't affect creation order.
      this.bibleViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 0);
      this.billingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 1);
      // DoubleCheck caches the first CommentStore built by id 3, and later
      // commentStoreProvider.get calls on this component return it.
      this.commentStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 3));
      this.commentsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 2);
      this.editViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 4);
      this.followDetailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 5);
      this.followUserViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 6);
      this.fontEditViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 7);
      this.likeDetailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainHomeViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 9);
      this.mainViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 10);
      this.makeHomeViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 11);
      this.myViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 13);
      this.photoPickerViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 14);
      this.postDetailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 15);
      this.bestPostsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 24);
      this.detailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 25);
      this.nicknameViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 26);
      this.profileEditViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 16);
      this.sayingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 17);
      this.selectCalliViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 18);
      this.settingViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 19);
      this.unsplashViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 20);
      this.uploadViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 21);
      this.userPostViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 22);
      this.webViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 23);
    }

    /**
     * Keys are fully qualified class names as strings. Moving or renaming a view-model class
     * without updating its key here means the class is no longer found in this map. The size hint
     * 26 matches the 26 entries, and the key set returned by `getViewModelKeys` must cover the
     * same classes.
     */
    @Override
    public Map getHiltViewModelMap() {
      // Example: looking up the CommentsViewModel key returns commentsViewModelProvider, whose id
      // is 2. Its get builds a CommentRepository from the ApiService singleton, a new
      // CommentRemoteDataSource and the cached CommentStore, then constructs the view model with
      // the UserRepository2 singleton and this component's SavedStateHandle.
      return MapBuilder.newMapBuilder(26).put("com.evnovia.tour.feature.best.BestPostsViewModel", bestPostsViewModelProvider).put("com.evnovia.tour.feature.detail.DetailViewModel", detailViewModelProvider).put("com.evnovia.tour.feature.nickname.NicknameViewModel", nicknameViewModelProvider).put("com.evnovia.feature.bible.BibleViewModel", bibleViewModelProvider).put("com.evnovia.tour.feature.billing.BillingViewModel", billingViewModelProvider).put("com.evnovia.tour.feature.comment.CommentsViewModel", commentsViewModelProvider).put("com.evnovia.feature.edit.EditViewModel", editViewModelProvider).put("com.evnovia.tour.feature.followdetail.FollowDetailViewModel", followDetailViewModelProvider).put("com.evnovia.tour.feature.followdetail.FollowUserViewModel", followUserViewModelProvider).put("com.evnovia.feature.fontEdit.FontEditViewModel", fontEditViewModelProvider).put("com.evnovia.tour.feature.likedetail.LikeDetailViewModel", likeDetailViewModelProvider).put("com.evnovia.feature.main.MainHomeViewModel", mainHomeViewModelProvider).put("com.evnovia.tour.feature.main.MainViewModel", mainViewModelProvider).put("com.evnovia.feature.makehome.MakeHomeViewModel", makeHomeViewModelProvider).put("com.evnovia.tour.feature.my.MyViewModel", myViewModelProvider).put("com.evnovia.tour.feature.notification.NotificationViewModel", notificationViewModelProvider).put("com.evnovia.feature.photoPicker.PhotoPickerViewModel", photoPickerViewModelProvider).put("com.evnovia.tour.feature.postdetail.PostDetailViewModel", postDetailViewModelProvider).put("com.evnovia.tour.feature.profileedit.ProfileEditViewModel", profileEditViewModelProvider).put("com.evnovia.feature.saying.SayingViewModel", sayingViewModelProvider).put("com.evnovia.tour.feature.selectcalli.SelectCalliViewModel", selectCalliViewModelProvider).put("com.evnovia.tour.feature.setting.SettingViewModel", settingViewModelProvider).put("com.evnovia.tour.feature.unsplash.UnsplashViewModel", unsplashViewModelProvider).put("com.evnovia.tour.feature.upload.UploadViewModel", uploadViewModelProvider).put("com.evnovia.tour.feature.userpost.UserPostViewModel", userPostViewModelProvider).put("com.evnovia.feature.webview.WebViewModel", webViewModelProvider).build();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // No view model here is built through an assisted factory, so this map is always empty.
      return Collections.emptyMap();
    }

    /**
     * Maps an integer id to one constructor call. It reads shared singletons through appComponent
     * and per-request objects through viewModelCImpl, whose factory methods return new instances
     * on every call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The order of cases in the source doesn't affect dispatch; cases 24 to 26 sit between 15
        // and 16. An id with no case falls to default and throws.
        switch (id) {
          case 0: // com.evnovia.feature.bible.BibleViewModel
          // BibleRepository gets the ApiService singleton, a new remote data source and a new
          // catalog built from the application context.
          return (T) new BibleViewModel(viewModelCImpl.createBibleRepository());

          case 1: // com.evnovia.tour.feature.billing.BillingViewModel
          // BillingViewModel needs only the UserRepository2 singleton, so building it on a fresh
          // root creates ApiService, UserRepository and their dependencies first.
          return (T) new BillingViewModel(appComponent.provideUserRepository2Provider.get());

          case 2: // com.evnovia.tour.feature.comment.CommentsViewModel
          // Arguments are evaluated left to right: the repository, and with it the cached
          // CommentStore, is obtained before UserRepository2 and the saved-state handle.
          return (T) new CommentsViewModel(viewModelCImpl.createCommentRepository(), appComponent.provideUserRepository2Provider.get(), viewModelCImpl.savedStateHandle);

          case 3: // app.comment.CommentStore
          // Reached only through commentStoreProvider, whose DoubleCheck makes this body run once
          // per view-model component.
          return (T) new CommentStore();

          case 4: // com.evnovia.feature.edit.EditViewModel
          // EditViewModel takes no arguments, so each get returns an independent object with no
          // shared state from this graph.
          return (T) new EditViewModel();

          case 5: // com.evnovia.tour.feature.followdetail.FollowDetailViewModel
          // FollowDetailViewModel and FollowUserViewModel below take the same two arguments in the
          // same order: the saved-state handle, then UserRepository2.
          return (T) new FollowDetailViewModel(viewModelCImpl.savedStateHandle, appComponent.provideUserRepository2Provider.get());

          case 6: // com.evnovia.tour.feature.followdetail.FollowUserViewModel
          return (T) new FollowUserViewModel(viewModelCImpl.savedStateHandle, appComponent.provideUserRepository2Provider.get());

          case 7: // com.evnovia.feature.fontEdit.FontEditViewModel
          return (T) new FontEditViewModel(viewModelCImpl.createFontEditRepository(), appComponent.provideUserRepository2Provider.get());

          case 8: // com.evnovia.tour.feature.likedetail.LikeDetailViewModel
          // LikeDetailViewModel gets its own new PostsFeedSource, which wraps the ApiService
          // singleton.
          return (T) new LikeDetailViewModel(viewModelCImpl.savedStateHandle, appComponent.provideUserRepository2Provider.get(), viewModelCImpl.createPostsFeedSource());

          case 9: // com.evnovia.feature.main.MainHomeViewModel
          return (T) new MainHomeViewModel(appComponent.provideUserRepository2Provider.get());

          case 10: // com.evnovia.tour.feature.main.MainViewModel
          // One get here fans out to a new PostsFeedSource, a new PostsRemoteSource with its own
          // PostsDataSource, a new ConfigRepository with its own ConfigRemoteDataSource, and a new
          // PostsFeedHelper. UserRepository2, ApiService, AccountPreference and DeviceUtil are the
          // cached root singletons.
          return (T) new MainViewModel(viewModelCImpl.savedStateHandle, appComponent.provideUserRepository2Provider.get(), viewModelCImpl.createPostsFeedSource(), viewModelCImpl.createPostsRemoteSource(), viewModelCImpl.configRepository(), new PostsFeedHelper());

          case 11: // com.evnovia.feature.makehome.MakeHomeViewModel
          return (T) new MakeHomeViewModel(appComponent.provideUserRepository2Provider.get());

          case 12: // com.evnovia.tour.feature.my.MyViewModel
          // The same dependencies as MainViewModel, without the saved-state handle.
          return (T) new MyViewModel(appComponent.provideUserRepository2Provider.get(), viewModelCImpl.createPostsFeedSource(), viewModelCImpl.createPostsRemoteSource(), viewModelCImpl.configRepository(), new PostsFeedHelper());

          case 13: // com.evnovia.tour.feature.notification.NotificationViewModel
          // The notification factory is new on each call and wraps the ApiService singleton.
          return (T) new NotificationViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.createNotificationFactory(), appComponent.provideUserRepository2Provider.get());

          case 14: // com.evnovia.feature.photoPicker.PhotoPickerViewModel
          // The use case is built from three new sources, so two picker view models never share
          // favorite or photo data objects through this graph.
          return (T) new PhotoPickerViewModel(viewModelCImpl.createPhotoPickerUseCase());

          case 15: // com.evnovia.tour.feature.postdetail.PostDetailViewModel
          return (T) new PostDetailViewModel(appComponent.provideUserRepository2Provider.get(), viewModelCImpl.createPostsRemoteSource(), viewModelCImpl.savedStateHandle);

          case 24: // com.evnovia.tour.feature.best.BestPostsViewModel (older screen)
          // Builds its PostsRepository inline instead of through a factory method; the repository
          // is new for each view model and wraps the ApiService singleton.
          return (T) new com.evnovia.tour.feature.best.BestPostsViewModel(new com.evnovia.tour.feature.best.PostsRepository(appComponent.apiServiceProvider.get()));

          case 25: // com.evnovia.tour.feature.detail.DetailViewModel (older screen)
          // Takes the same three arguments in the same order as PostDetailViewModel in case 15.
          return (T) new com.evnovia.tour.feature.detail.DetailViewModel(appComponent.provideUserRepository2Provider.get(), viewModelCImpl.createPostsRemoteSource(), viewModelCImpl.savedStateHandle);

          case 26: // com.evnovia.tour.feature.nickname.NicknameViewModel (older screen)
          // Needs only the UserRepository2 singleton.
          return (T) new com.evnovia.tour.feature.nickname.NicknameViewModel(appComponent.provideUserRepository2Provider.get());

          case 16: // com.evnovia.tour.feature.profileedit.ProfileEditViewModel
          return (T) new ProfileEditViewModel(appComponent.provideUserRepository2Provider.get());

          case 17: // com.evnovia.feature.saying.SayingViewModel
          // The saying use case is new on each call; see createSayingUseCase for how it reaches
          // the API.
          return (T) new SayingViewModel(viewModelCImpl.createSayingUseCase());

          case 18: // com.evnovia.tour.feature.selectcalli.SelectCalliViewModel
          // Uses the app.content categories repository, which combines three root singletons with
          // a new remote source.
          return (T) new SelectCalliViewModel(viewModelCImpl.createCategoriesRepository(), appComponent.provideUserRepository2Provider.get());

          case 19: // com.evnovia.tour.feature.setting.SettingViewModel
          return (T) new SettingViewModel(appComponent.provideUserRepository2Provider.get());

          case 20: // com.evnovia.tour.feature.unsplash.UnsplashViewModel
          // Uses the app.gallery repository of the same simple name, built by
          // createUnsplashRepository.
          return (T) new UnsplashViewModel(viewModelCImpl.createUnsplashRepository());

          case 21: // com.evnovia.tour.feature.upload.UploadViewModel
          // Each get builds a new UploadUseCase and a new ConfigRepository, while UserRepository2
          // is shared.
          return (T) new UploadViewModel(viewModelCImpl.uploadUseCase(), appComponent.provideUserRepository2Provider.get(), viewModelCImpl.configRepository());

          case 22: // com.evnovia.tour.feature.userpost.UserPostViewModel
          // Like MainViewModel, but without a ConfigRepository; each of its sources is new.
          return (T) new UserPostViewModel(viewModelCImpl.savedStateHandle, appComponent.provideUserRepository2Provider.get(), viewModelCImpl.createPostsFeedSource(), viewModelCImpl.createPostsRemoteSource(), new PostsFeedHelper());

          case 23: // com.evnovia.feature.webview.WebViewModel
          return (T) new WebViewModel(appComponent.provideUserRepository2Provider.get());

          // Any id outside 0 to 26 ends here and throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }

    private NotificationViewModelFactory createNotificationFactory() {
      // New on each call; in this code only case 13 calls it.
      return new NotificationViewModelFactory(appComponent.apiServiceProvider.get());
    }

    private PhotoRemoteDataSource createPhotoPickerDataSource() {
      // Photo sources are built from the application context, so they don't depend on any
      // activity.
      return new PhotoRemoteDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
    }

    private PhotoLocalDataSource createPhotoLocalDataSource() {
      return new PhotoLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
    }

    private PhotoPickerUseCase createPhotoPickerUseCase() {
      // Arguments are evaluated left to right: the favorite repository, then the remote source,
      // then the local source, each new and each built from the application context.
      return new PhotoPickerUseCase(createFavoriteRepository(),createPhotoPickerDataSource(),createPhotoLocalDataSource());
    }

    private PostsDataSource createPostsDataSource() {
      return new PostsDataSource(appComponent.apiServiceProvider.get());
    }

    private PostsRemoteSource createPostsRemoteSource() {
      // Each call also creates a new PostsDataSource; both layers end at the same ApiService
      // singleton.
      return new PostsRemoteSource(createPostsDataSource());
    }

    private PostsFeedSource createPostsFeedSource() {
      // Unlike PostsRemoteSource, the feed source wraps the ApiService directly without a
      // data-source layer.
      return new PostsFeedSource(appComponent.apiServiceProvider.get());
    }

    private SayingRemoteDataSource createSayingDataSource() {
      return new SayingRemoteDataSource(appComponent.apiServiceProvider.get());
    }

    private SayingUseCase createSayingUseCase() {
      // The ApiService singleton reaches SayingUseCase twice, directly and inside the new
      // SayingRemoteDataSource, and both references are the same object.
      return new SayingUseCase(appComponent.apiServiceProvider.get(),createSayingDataSource());
    }

    private CategoriesRepository createCategoriesRepository() {
      // Combines AccountPreference, remote config and ApiService singletons with a new remote data
      // source that itself wraps ApiService again; SelectCalliViewModel in case 18 uses this.
      return new CategoriesRepository(appComponent.accountPreferenceProvider.get(),appComponent.remoteConfigProvider.get(),createCategoriesRemoteDataSource(),appComponent.apiServiceProvider.get());
    }

    private app.gallery.CategoriesRemoteDataSource createUnsplashRemoteDataSource() {
      // The app.gallery types share simple names with the app.content ones, so they are written
      // with full package names to keep the two apart.
      return new app.gallery.CategoriesRemoteDataSource(appComponent.apiServiceProvider.get());
    }

    private app.gallery.CategoriesRepository createUnsplashRepository() {
      // Backs UnsplashViewModel in case 20; both the repository and its data source are new on
      // each call.
      return new app.gallery.CategoriesRepository(appComponent.apiServiceProvider.get(),createUnsplashRemoteDataSource());
    }

    private UploadRepository createUploadRepository() {
      return new UploadRepository(appComponent.apiServiceProvider.get());
    }

    private UploadUseCase uploadUseCase() {
      // A new UploadUseCase with a new UploadRepository on each call; only the ApiService
      // underneath is shared.
      return new UploadUseCase(createUploadRepository());
    }

    private BibleCatalog createBibleCatalog() {
      // The catalog reads the application context rather than the network, and it is rebuilt for
      // each BibleViewModel.
      return new BibleCatalog(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
    }

    private BibleRemoteDataSource createBibleRemoteDataSource() {
      return new BibleRemoteDataSource(appComponent.apiServiceProvider.get());
    }

    private BibleRepository createBibleRepository() {
      // ApiService enters twice, directly and through the new remote data source, and both are the
      // same singleton.
      return new BibleRepository(appComponent.apiServiceProvider.get(),createBibleRemoteDataSource(),createBibleCatalog());
    }

    private FavoriteRepository createFavoriteRepository() {
      // Built from the application context, new on each call, and used only inside
      // createPhotoPickerUseCase.
      return new FavoriteRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
    }

    private CategoriesRemoteDataSource createCategoriesRemoteDataSource() {
      // This is the app.content data source, imported by simple name, not the app.gallery one of
      // the same name.
      return new CategoriesRemoteDataSource(appComponent.apiServiceProvider.get());
    }

    private CommentRemoteDataSource createCommentRemoteDataSource() {
      return new CommentRemoteDataSource(appComponent.apiServiceProvider.get());
    }

    private CommentRepository createCommentRepository() {
      // Unlike the other repositories, this one receives a scoped object: commentStoreProvider
      // returns the component's single CommentStore, so repeated calls share it.
      return new CommentRepository(appComponent.apiServiceProvider.get(),createCommentRemoteDataSource(),commentStoreProvider.get());
    }

    private ConfigRemoteDataSource createConfigRemoteDataSource() {
      // AccountPreference is passed here and again to ConfigRepository itself; both are the same
      // singleton.
      return new ConfigRemoteDataSource(appComponent.apiServiceProvider.get(),appComponent.accountPreferenceProvider.get());
    }

    private ConfigRepository configRepository() {
      // New on each call, so MainViewModel, MyViewModel and UploadViewModel each hold their own
      // ConfigRepository over shared singletons.
      return new ConfigRepository(appComponent.accountPreferenceProvider.get(),createConfigRemoteDataSource(),appComponent.deviceUtilProvider.get());
    }

    private FontEditRepository createFontEditRepository() {
      // Needs both the AccountPreference and ApiService singletons; the repository itself is new
      // for each FontEditViewModel.
      return new FontEditRepository(appComponent.accountPreferenceProvider.get(),appComponent.apiServiceProvider.get());
    }
  }

  /**
   * The service must be set before build; an unset service makes build throw, and a null one is
   * rejected when set.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final AppComponentImpl appComponent;

    private Service service;

    private ServiceCBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponent, service);
    }
  }

  /**
   * Per-service component. Only the messaging service receives fields here, and the only field is
   * the shared AccountPreference.
   */
  private static final class ServiceCImpl extends ServiceComponent {
    private final AppComponentImpl appComponent;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;

    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService2(service);
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // On a fresh root this read creates DeviceUtil and then AccountPreference; afterwards it
      // returns the cached object.
      MessagingServiceInjector.injectAccountPreference(instance, appComponent.accountPreferenceProvider.get());
      return instance;
    }
  }

  /**
   * Root scope. Each of its eight providers is a DoubleCheck around an id-dispatched
   * SwitchingProvider, so each singleton is created lazily on its first get and then reused for
   * this component's life; child components reach these providers through their appComponent
   * reference.
   */
  private static final class AppComponentImpl extends AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Module fields are read by SwitchingProvider cases each time a singleton is first created,
     * not at construction.
     */
    private final ApplicationModule applicationModule;

    private final ApplicationContextModule applicationContextModule;

    private final RetainedModule retainedModule;

    private Provider<DeviceUtil> deviceUtilProvider;

    private Provider<AccountPreference> accountPreferenceProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<NetworkUtil> provideNetworkUtilProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<UserRepository2> provideUserRepository2Provider;

    private Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

    private AppComponentImpl(ApplicationModule applicationModuleParam,
        ApplicationContextModule applicationContextModuleParam, RetainedModule retainedModuleParam) {
      this.applicationModule = applicationModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.retainedModule = retainedModuleParam;

      initialize(applicationModuleParam, applicationContextModuleParam, retainedModuleParam);

    }

    private void initialize(final ApplicationModule applicationModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final RetainedModule retainedModuleParam) {
      // The assignment order is free because no get runs here; SwitchingProvider reads these
      // fields only when called, and by then all eight are set. Each id appears exactly once, and
      // it has to match its case in SwitchingProvider.get.
      this.deviceUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
      this.accountPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      this.provideTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
      this.provideNetworkUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
      this.provideUserRepository2Provider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
      this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
    }

    /**
     * Reading UserRepository2 here forces creation of the API service, NetworkUtil, DeviceUtil,
     * AccountPreference and UserRepository. This happens at application injection, if none of them
     * exist yet.
     */
    private EvnoViaApplication injectEvnoViaApplication2(
        EvnoViaApplication instance) {
      // Trace on a fresh root: this line builds DeviceUtil and then AccountPreference; the next
      // builds Tracker; the third builds NetworkUtil, ApiService, UserRepository, one
      // AccountSettings and UserRepository2, reusing the first two.
      ApplicationMembersInjector.injectAccountPreference(instance, accountPreferenceProvider.get());
      ApplicationMembersInjector.injectTracker(instance, provideTrackerProvider.get());
      ApplicationMembersInjector.injectUserRepository2(instance, provideUserRepository2Provider.get());
      return instance;
    }

    private AccountSettings getAccountSettings() {
      // New on each call. In this code only UserRepository2's case calls it, and that result is
      // cached, so one AccountSettings exists per root component.
      return new AccountSettings(accountPreferenceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on each call; every service component it builds shares this root's
      // singletons.
      return new ServiceCBuilder(appComponentImpl);
    }

    @Override
    public void injectEvnoViaApplication(EvnoViaApplication application) {
      // Delegates to the helper that sets the three application fields.
      injectEvnoViaApplication2(application);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no binding contributes a value for this flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and each retained component it builds caches its own
      // lifecycle.
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * Root-level counterpart of the view-model switch: the id picks which module factory or
     * constructor runs. initialize always wraps it in DoubleCheck, so each case body runs at most
     * once per root component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases may call other singleton providers of this component. The dependency chain must
        // stay acyclic: ApiService needs AccountPreference and NetworkUtil, and both of those
        // need DeviceUtil. A cycle would make `get()` re-enter itself without end.
        switch (id) {
          case 0: // prefs.AccountPreference
          // AccountPreference needs the application module, the application context and the
          // DeviceUtil singleton, so the first preference read also creates DeviceUtil.
          return (T) PreferenceModule_ProvidePreferenceFactory.providePreference(appComponentImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.deviceUtilProvider.get());

          case 1: // util.DeviceUtil
          // DeviceUtil is the leaf of the chain: it reads only the retained module and the
          // context, and calls no other provider.
          return (T) DeviceUtilModule_ProvideDeviceUtilFactory.provideDeviceUtil(appComponentImpl.retainedModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 2: // analytics.Tracker
          // Tracker depends on no other singleton, so creating it never creates anything else in
          // this graph.
          return (T) AnalyticsModule_ProvideTrackerFactory.provideTracker(appComponentImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 3: // app.account.UserRepository2
          // Arguments run left to right: ApiService first, then UserRepository, which reuses that
          // ApiService, then a new AccountSettings built on the cached AccountPreference.
          return (T) new UserRepository2(appComponentImpl.apiServiceProvider.get(), appComponentImpl.provideUserRepositoryProvider.get(), appComponentImpl.getAccountSettings());

          case 4: // app.network.ApiService
          // Getting the API service first creates AccountPreference and NetworkUtil, if they do
          // not exist yet, and reuses them after that.
          return (T) NetworkModule_ApiServiceFactory.apiService(appComponentImpl.applicationModule, appComponentImpl.accountPreferenceProvider.get(), appComponentImpl.provideNetworkUtilProvider.get());

          case 5: // util.NetworkUtil
          // NetworkUtil depends only on DeviceUtil. It can therefore be created before
          // AccountPreference or the API service.
          return (T) NetworkUtilModule_ProvideNetworkUtilFactory.provideNetworkUtil(appComponentImpl.retainedModule, appComponentImpl.deviceUtilProvider.get());

          case 6: // app.account.UserRepository
          // UserRepository needs ApiService and AccountPreference; by the time ApiService exists,
          // AccountPreference already does, so the second read only returns the cached object.
          return (T) new UserRepository(appComponentImpl.apiServiceProvider.get(), appComponentImpl.accountPreferenceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 7: // com.google.firebase.remoteconfig.FirebaseRemoteConfig
          // Remote config reads only the application module and no other singleton.
          return (T) RemoteConfigModule_ProvideRemoteConfigFactory.provideRemoteConfig(appComponentImpl.applicationModule);

          // Any id outside 0 to 7 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
