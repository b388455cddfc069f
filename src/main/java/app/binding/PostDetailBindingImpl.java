/*
 * Binds the post detail screen to a PostDetailViewModel and a PostDetailActivity. Four LiveData
 * values from the view model (post, loading, user info and the bottom-bar flag) are watched in
 * slots 0 to 3. A change to one of them arrives at onFieldChange, which sets that slot's dirty bit
 * and requests a rebind. executeBindings then recomputes and pushes only the view groups whose
 * bits are set. Clicks go through ClickHandler objects into onClick, which reads the current
 * LiveData values at click time and calls the view model or the activity.
 */
package app.binding;

import com.evnovia.BR;
import com.evnovia.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import adapter.BindingAdapters;
import com.evnovia.tour.feature.postdetail.PostDetailActivity;
import com.evnovia.tour.feature.postdetail.PostDetailViewModel;
import com.evnovia.tour.model.Image;
import com.evnovia.tour.model.Post;
import com.evnovia.tour.model.SimpleUser;
import com.evnovia.tour.model.UserExtraInfo;

import org.joda.time.DateTime;

import java.util.Objects;

public class PostDetailBindingImpl extends PostDetailBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.textLayout, 16);
    }

    /**
     * Bound views that the parent class does not expose; each is taken from its slot in the
     * constructor.
     */
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private final LinearLayout bottomBar;
    private final AppCompatImageView favoriteIcon;
    private final TextView commentCount;
    private final TextView likeCount;
    /**
     * Created once in the constructor and attached to their views only on a full invalidation (bit
     * 0x40) in executeBindings.
     */
    private final View.OnClickListener onShareClick;
    private final View.OnClickListener onAuthorClick;
    private final View.OnClickListener onAuthorNameClick;
    private final View.OnClickListener onFollowClick;
    private final View.OnClickListener onOpenPhotoClick;
    private final View.OnClickListener onMenuClick;
    /**
     * Bit meanings are 0x1 post, 0x2 loading, 0x4 user info and 0x8 bottom-bar flag (all set from
     * onFieldChange), plus 0x10 view model, 0x20 activity and 0x40 full invalidation. It starts at
     * -1 and is reset to 0x40 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PostDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private PostDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] preBindings) {
        // Local field count 4 reserves the four LiveData observation slots that executeBindings
        // fills with updateLiveDataRegistration.
        super(bindingComponent, view, 4,
                (LinearLayout) preBindings[8], (TextView) preBindings[10], (ScrollView) preBindings[15], (TextView) preBindings[4], (ImageView) preBindings[5], (LinearLayout) preBindings[16], (FrameLayout) preBindings[11], (TextView) preBindings[3], (ImageView) preBindings[2], (ConstraintLayout) preBindings[1]
                , (Toolbar) preBindings[14]
        );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.shareButton.setTag(null);
        this.timeView.setTag(null);
        this.followButton.setTag(null);
        this.postImage.setTag(null);
        this.contentContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) preBindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) preBindings[12];
        this.progressBar.setTag(null);
        this.bottomBar = (LinearLayout) preBindings[13];
        this.bottomBar.setTag(null);
        this.favoriteIcon = (AppCompatImageView) preBindings[6];
        this.favoriteIcon.setTag(null);
        this.commentCount = (TextView) preBindings[7];
        this.commentCount.setTag(null);
        this.likeCount = (TextView) preBindings[9];
        this.likeCount.setTag(null);
        this.authorName.setTag(null);
        this.authorHandle.setTag(null);
        this.authorAvatar.setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(view);
        // The numbers are the source ids that onClick switches on. Each handler keeps this
        // binding as its target.
        this.onShareClick = new ClickHandler(this, 6);
        this.onAuthorClick = new ClickHandler(this, 1);
        this.onAuthorNameClick = new ClickHandler(this, 2);
        this.onFollowClick = new ClickHandler(this, 3);
        this.onOpenPhotoClick = new ClickHandler(this, 5);
        this.onMenuClick = new ClickHandler(this, 4);
        // Must come after the handlers are created, because the first executeBindings attaches
        // them to their views.
        invalidateAll();
    }

    /**
     * Handles slot 0: only fieldId 0 sets bit 0x1 and returns true, which makes the base class
     * request a rebind; any other fieldId is ignored and returns false.
     */
    private boolean onPostChanged(LiveData post, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onPostChanged, for slot 1 and bit 0x2.
     */
    private boolean onLoadingChanged(LiveData loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onPostChanged, for slot 2 and bit 0x4.
     */
    private boolean onUserInfoChanged(LiveData userInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onPostChanged, for slot 3 and bit 0x8.
     */
    private boolean onShowBottomBarChanged(LiveData showBottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // a slot outside 0 to 3 returns false.
        switch (localFieldId) {
            case 0:
                return onPostChanged((LiveData) object, fieldId);
            case 1:
                return onLoadingChanged((LiveData) object, fieldId);
            case 2:
                return onUserInfoChanged((LiveData) object, fieldId);
            case 3:
                return onShowBottomBarChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable PostDetailActivity Activity) {
        // Sets bit 0x20, which none of executeBindings' masks include; the activity is read only
        // inside onClick, so replacing it changes no view.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PostDetailViewModel ViewModel) {
        // Bit 0x10 is part of every LiveData mask (0x51, 0x52, 0x54, 0x58), so a new view model
        // makes the next binding fetch and re-register all four LiveData values.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each ClickHandler was built with. Each case does nothing when the
        // view model is null or when the LiveData it reads is null, and cases 5 and 6 also need
        // the activity.
        switch (sourceId) {
            // Source 1 (authorAvatar) and source 2 (authorName) both pass the post's author to
            // onUserClick, and only when a post value is present.
            case 1: {
                PostDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.getPost();
                    if (data != null) {
                        Post viewModelPost = (Post) data.getValue();
                        if (viewModelPost != null) {
                            viewModel.onUserClick(viewModelPost.getUser());
                        }
                    }
                }
                break;
            }
            case 2: {
                PostDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.getPost();
                    if (data != null) {
                        Post viewModelPost = (Post) data.getValue();
                        if (viewModelPost != null) {
                            viewModel.onUserClick(viewModelPost.getUser());
                        }
                    }
                }
                break;
            }
            // Source 3 is the follow button: with user info present, isFollowing picks unfollow or
            // follow, and with no user info yet the click is ignored.
            case 3: {
                PostDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData viewModelUserInfo = viewModel.getUserInfo();
                    if (viewModelUserInfo != null) {
                        UserExtraInfo info = (UserExtraInfo) viewModelUserInfo.getValue();
                        if (info != null) {
                            if (info.isFollowing()) {
                                viewModel.unfollow();
                            } else {
                                viewModel.follow();
                            }
                        }
                    }
                }
                break;
            }
            // Source 4 is the handler attached to favoriteIcon; it hands the current post value to
            // toggleLike.
            case 4: {
                PostDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.getPost();
                    if (data != null) {
                        viewModel.toggleLike((Post) data.getValue());
                    }
                }
                break;
            }
            // Source 5 is attached to the commentCount view and calls openLikes with the post id.
            case 5: {
                PostDetailViewModel viewModel = mViewModel;
                PostDetailActivity activity = mActivity;
                if (activity != null && viewModel != null) {
                    LiveData data = viewModel.getPost();
                    if (data != null) {
                        Post post = (Post) data.getValue();
                        if (post != null) {
                            activity.openLikes(post.getId());
                        }
                    }
                }
                break;
            }
            // Source 6 is attached to shareButton and calls openComments with the post id, its
            // comment count and the author id; it is skipped when the post has no user.
            case 6: {
                PostDetailViewModel viewModel = mViewModel;
                PostDetailActivity activity = mActivity;
                if (activity != null && viewModel != null) {
                    LiveData data = viewModel.getPost();
                    if (data != null) {
                        Post post = (Post) data.getValue();
                        if (post != null) {
                            String postId = post.getId();
                            int postCommentCount = post.getCommentCount();
                            SimpleUser postUser = post.getUser();
                            if (postUser != null) {
                                activity.openComments(postId, postCommentCount, postUser.getId());
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change arriving while this method
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every group below reads its LiveData through this one snapshot of the view model.
        PostDetailViewModel viewModel = mViewModel;
        String commentCountText;
        String likeCountText;
        Drawable favoriteDrawable;
        int loadingVisibility;
        String followText;
        Drawable followDrawable;
        int followTextColor;
        int bottomBarVisibility;
        Image image;
        String userName;
        String userProfileImageUrl;
        int followVisibility;
        DateTime time;
        // 0x5f covers the four LiveData bits plus the view-model and invalidate bits; 0x20
        // (activity) is left out, so an activity-only change computes nothing. When no relevant
        // bit is set, defaults are assigned, but no view block below runs.
        if ((0x5fL & dirtyFlags) != 0L) {
            // The post group mask 0x51 is post (0x1) | view model (0x10) | invalidate (0x40). For
            // example, when only loading changed, dirtyFlags is 0x2, so 0x2 & 0x51 is 0 and the
            // post views keep their values.
            long postDirty = dirtyFlags & 0x51L;
            if (postDirty != 0L) {
                String myUserId;
                LiveData postData;
                if (viewModel != null) {
                    myUserId = viewModel.getMyUserId();
                    postData = viewModel.getPost();
                } else {
                    myUserId = null;
                    postData = null;
                }
                // Points slot 0 at whatever LiveData is current, so a replaced view model's post
                // is observed and its later changes return through onFieldChange case 0; null
                // leaves slot 0 unobserved.
                updateLiveDataRegistration(0, postData);
                Post post;
                if (postData != null) {
                    post = (Post) postData.getValue();
                } else {
                    post = null;
                }
                int postCommentCount;
                int postLikeCount;
                SimpleUser postUser;
                boolean postIsLiked;
                // A missing post falls back to zero counts, not liked, and a null time, image and
                // user, so the views show "0" and the like-off icon.
                if (post != null) {
                    postCommentCount = post.getCommentCount();
                    time = post.getCreatedAt();
                    image = post.getImage();
                    postLikeCount = post.getLikeCount();
                    postUser = post.getUser();
                    postIsLiked = post.isLiked();
                } else {
                    postIsLiked = false;
                    postCommentCount = 0;
                    postLikeCount = 0;
                    time = null;
                    image = null;
                    postUser = null;
                }
                if (postDirty != 0L) {
                    dirtyFlags |= postIsLiked ? 65536L : 32768L;
                }
                commentCountText = String.valueOf(postCommentCount);
                likeCountText = String.valueOf(postLikeCount);
                Context context;
                int drawableId;
                if (postIsLiked) {
                    context = favoriteIcon.getContext();
                    drawableId = R.drawable.ic_like_on;
                } else {
                    context = favoriteIcon.getContext();
                    drawableId = R.drawable.ic_like_off;
                }
                favoriteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
                String postUserId;
                if (postUser != null) {
                    postUserId = postUser.getId();
                    userProfileImageUrl = postUser.getProfileImageUrl();
                    userName = postUser.getName();
                } else {
                    postUserId = null;
                    userName = null;
                    userProfileImageUrl = null;
                }
                // the follow button is hidden on the user's own post
                boolean isMe = Objects.equals(myUserId, postUserId);
                if ((dirtyFlags & 0x51L) != 0L) {
                    dirtyFlags |= isMe ? 1024L : 512L;
                }
                // For example, my id "a" and author id "a" give isMe true and visibility 8 (GONE).
                // When both ids are null, as with no view model and no post, Objects.equals is
                // also true, so the button is hidden too.
                if (isMe) {
                    followVisibility = 8;
                } else {
                    followVisibility = 0;
                }
            } else {
                commentCountText = null;
                followVisibility = 0;
                favoriteDrawable = null;
                likeCountText = null;
                time = null;
                image = null;
                userName = null;
                userProfileImageUrl = null;
            }
            // The loading mask 0x52 is the loading bit (0x2) | view model | invalidate.
            long loadingDirty = dirtyFlags & 0x52L;
            if (loadingDirty != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(1, loadingData);
                // safeUnbox turns a null value into false, so loading with no value yet gives
                // visibility 8 and the progress bar is gone.
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 256L : 128L;
                }
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // The user-info mask 0x54 is the user-info bit (0x4) | view model | invalidate;
            // without user info, isFollowing is taken as false, so the button gets the follow text
            // and style.
            long userInfoDirty = dirtyFlags & 0x54L;
            if (userInfoDirty != 0L) {
                LiveData userInfoData;
                if (viewModel != null) {
                    userInfoData = viewModel.getUserInfo();
                } else {
                    userInfoData = null;
                }
                updateLiveDataRegistration(2, userInfoData);
                UserExtraInfo userInfo;
                if (userInfoData != null) {
                    userInfo = (UserExtraInfo) userInfoData.getValue();
                } else {
                    userInfo = null;
                }
                boolean userInfoIsFollowing;
                if (userInfo != null) {
                    userInfoIsFollowing = userInfo.isFollowing();
                } else {
                    userInfoIsFollowing = false;
                }
                if (userInfoDirty != 0L) {
                    dirtyFlags |= !userInfoIsFollowing ? 16384L : 8192L;
                }
                followText = followButton.getResources().getString(!userInfoIsFollowing ? R.string.follow : R.string.unfollow);
                // bg_following with text_primary while following, bg_follow with white otherwise.
                followDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), userInfoIsFollowing ? R.drawable.bg_following : R.drawable.bg_follow);
                followTextColor = ViewDataBinding.getColorFromResource(followButton, userInfoIsFollowing ? R.color.text_primary : R.color.white);
            } else {
                followText = null;
                followDrawable = null;
                followTextColor = 0;
            }
            // The bottom-bar mask 0x58 is the flag bit (0x8) | view model | invalidate; a null
            // flag unboxes to false and hides the bar (8), while true shows it (0).
            long bottomBarDirty = dirtyFlags & 0x58L;
            if (bottomBarDirty != 0L) {
                LiveData showBottomBarData;
                if (viewModel != null) {
                    showBottomBarData = viewModel.getShowBottomBar();
                } else {
                    showBottomBarData = null;
                }
                updateLiveDataRegistration(3, showBottomBarData);
                boolean showBottomBar = ViewDataBinding.safeUnbox(showBottomBarData != null ? (Boolean) showBottomBarData.getValue() : null);
                if (bottomBarDirty != 0L) {
                    dirtyFlags |= showBottomBar ? 4096L : 2048L;
                }
                bottomBarVisibility = showBottomBar ? 0 : 8;
            } else {
                bottomBarVisibility = 0;
            }
        } else {
            bottomBarVisibility = 0;
            commentCountText = null;
            time = null;
            loadingVisibility = 0;
            favoriteDrawable = null;
            likeCountText = null;
            followText = null;
            followDrawable = null;
            followTextColor = 0;
            image = null;
            followVisibility = 0;
            userName = null;
            userProfileImageUrl = null;
        }
        // The handlers are final, so they are attached only on a full invalidation and later
        // partial rebinds leave them in place.
        if ((dirtyFlags & 0x40L) != 0L) {
            BindingAdapters.setOnClick(shareButton, onShareClick, null);
            BindingAdapters.setOnClick(followButton, onFollowClick, null);
            BindingAdapters.setOnClick(favoriteIcon, onMenuClick, null);
            BindingAdapters.setOnClick(commentCount, onOpenPhotoClick, null);
            BindingAdapters.setOnClick(authorName, onAuthorNameClick, null);
            BindingAdapters.setOnClick(authorAvatar, onAuthorClick, null);
        }
        // Each view block runs under the same mask that computed its values, so the defaults from
        // skipped branches are never written to views.
        if ((0x51L & dirtyFlags) != 0L) {
            BindingAdapters.setDate(timeView, time);
            followButton.setVisibility(followVisibility);
            BindingAdapters.setPostImage(postImage, image);
            BindingAdapters.setImageDrawable(favoriteIcon, favoriteDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(commentCount, likeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(likeCount, commentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(authorName, userName);
            BindingAdapters.loadImage(authorHandle, userProfileImageUrl);
        }
        if ((0x54L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(followButton, followText);
            followButton.setBackground(followDrawable);
            followButton.setTextColor(followTextColor);
        }
        if ((0x52L & dirtyFlags) != 0L) {
            // The content shows when the progress bar does not.
            contentContainer.setVisibility(loadingVisibility == 0 ? 8 : 0);
            progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            bottomBar.setVisibility(bottomBarVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((PostDetailActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
