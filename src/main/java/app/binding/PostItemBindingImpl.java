/*
 * Binds one post row from a Post, a following flag and a PostActionListener held in the base
 * class. Each setter sets its dirty bit and requests a rebind. executeBindings then takes a
 * snapshot of the flags and updates only the post views, the follow container, or both. Clicks
 * reach onClick through four ClickHandler objects and are forwarded to the listener with the
 * current post; nothing is observed, so onFieldChange always reports no change.
 */
package app.binding;

import com.evnovia.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.posts.PostActionListener;
import adapter.BindingAdapters;
import callback.ClickHandler;
import com.evnovia.tour.model.Image;
import com.evnovia.tour.model.Post;
import com.evnovia.tour.model.SimpleUser;

public class PostItemBindingImpl extends PostItemBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, all ten slots that mapBindings fills come from the layout's binding
     * tags, with slot 0 being the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView commentCount;
    @NonNull
    private final AppCompatImageView likeIcon;
    @NonNull
    private final TextView likeCount;
    private final View.OnClickListener onLikeClick;
    private final View.OnClickListener onImageClick;
    private final View.OnClickListener onCommentClick;
    private final View.OnClickListener onFollowClick;
    /**
     * Bits are 0x1 post, 0x2 listener, 0x4 following and 0x8 full invalidation; the value starts
     * at -1 until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public PostItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private PostItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] preBindings) {
        // Local field count 0: no LiveData or observable field is watched.
        super(bindingComponent, view, 0
                , (LinearLayout) preBindings[8], (LinearLayout) preBindings[5], (TextView) preBindings[3], (ImageView) preBindings[4], (ImageView) preBindings[2], (LinearLayout) preBindings[1]
        );
        this.commentContainer.setTag(null);
        this.likeContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) preBindings[0];
        this.rootLayout.setTag(null);
        this.likeIcon = (AppCompatImageView) preBindings[6];
        this.likeIcon.setTag(null);
        this.commentCount = (TextView) preBindings[7];
        this.commentCount.setTag(null);
        this.likeCount = (TextView) preBindings[9];
        this.likeCount.setTag(null);
        this.userName.setTag(null);
        this.postImage.setTag(null);
        this.userAvatar.setTag(null);
        this.followContainer.setTag(null);
        setRootTag(view);
        // Each handler's number selects its case in onClick, and invalidateAll comes after them so
        // the first binding can attach them.
        this.onLikeClick = new ClickHandler(this, 4);
        this.onImageClick = new ClickHandler(this, 2);
        this.onCommentClick = new ClickHandler(this, 3);
        this.onFollowClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable PostActionListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x2 is in none of executeBindings' masks, because the listener is read only when
            // a click happens, so replacing it redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setFollowing(@Nullable Boolean Following) {
        this.following = Following;
        synchronized (this) {
            // Bit 0x4 falls in the following mask 0xc, which refreshes only the follow container.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.following);
        super.requestRebind();
    }

    @Override
    public void setPost(@Nullable Post Post) {
        this.post = Post;
        synchronized (this) {
            // Bit 0x1 falls in the post mask 9, which refreshes the counts, the like icon, the
            // name and both images.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 is the followContainer handler; it needs both the listener and the post and
        // passes the post's user to onUserClick. Sources 2 to 4 only need a listener and pass the
        // post as it is, which may be null.
        switch (sourceId) {
            case 1: {
                Post post = this.post;
                PostActionListener listener = this.listener;
                if (listener != null && post != null) {
                    listener.onUserClick(post.getUser());
                }
                break;
            }
            case 2: {
                Post post = this.post;
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onPostClick(post);
                }
                break;
            }
            // Source 3 is attached to likeContainer and source 4 to commentContainer, so each
            // container reaches the listener method that matches its name.
            case 3: {
                Post post = this.post;
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onLikeClick(post);
                }
                break;
            }
            case 4: {
                Post post = this.post;
                PostActionListener listener = this.listener;
                if (listener != null) {
                    listener.onCommentClick(post);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter called during binding leaves
        // new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Post post = this.post;
        Boolean following = this.following;
        // The post mask 9 is post (0x1) | invalidate (0x8).
        long postDirty = dirtyFlags & 9L;
        boolean followVisible = false;
        Image image;
        String commentCountText;
        Drawable likeDrawable;
        String likeCountText;
        String userProfileImageUrl;
        String postUserName;
        if (postDirty != 0L) {
            int postCommentCount;
            boolean postIsLiked;
            int postLikeCount;
            SimpleUser postUser;
            // Without a post, the counts show "0", the like-off icon is used, and the name and
            // images get null.
            if (post != null) {
                postCommentCount = post.getCommentCount();
                postIsLiked = post.isLiked();
                postLikeCount = post.getLikeCount();
                postUser = post.getUser();
                image = post.getImage();
            } else {
                postCommentCount = 0;
                postIsLiked = false;
                postLikeCount = 0;
                image = null;
                postUser = null;
            }
            if (postDirty != 0L) {
                dirtyFlags |= postIsLiked ? 32L : 16L;
            }
            commentCountText = String.valueOf(postCommentCount);
            // For example, a post with isLiked true and 12 likes gives the ic_like_on drawable and
            // the text "12".
            likeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(likeIcon.getContext(), postIsLiked ? com.evnovia.R.drawable.ic_like_on : com.evnovia.R.drawable.ic_like_off);
            likeCountText = String.valueOf(postLikeCount);
            if (postUser != null) {
                userProfileImageUrl = postUser.getProfileImageUrl();
                postUserName = postUser.getName();
            } else {
                userProfileImageUrl = null;
                postUserName = null;
            }
        } else {
            image = null;
            commentCountText = null;
            likeDrawable = null;
            likeCountText = null;
            userProfileImageUrl = null;
            postUserName = null;
        }
        // The following mask 0xc is following (0x4) | invalidate (0x8). For example, following
        // null unboxes to false, so followVisible is true and the container shows, while following
        // TRUE hides it.
        long followingDirty = dirtyFlags & 0xcL;
        if (followingDirty != 0L) {
            // the follow container is shown only while not following
            followVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(following));
        }
        // The handlers are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            BindingAdapters.setOnClick(commentContainer, onLikeClick, null);
            BindingAdapters.setOnClick(likeContainer, onCommentClick, null);
            BindingAdapters.setOnClick(postImage, onImageClick, null);
            BindingAdapters.setOnClick(followContainer, onFollowClick, null);
        }
        // These values were computed under the same mask, so the defaults from the skipped branch
        // never reach the views.
        if ((dirtyFlags & 9L) != 0L) {
            BindingAdapters.setImageDrawable(likeIcon, likeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(commentCount, likeCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(likeCount, commentCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(userName, postUserName);
            BindingAdapters.setPostThumbnail(postImage, image);
            BindingAdapters.loadImage(userAvatar, userProfileImageUrl);
        }
        if (followingDirty != 0L) {
            BindingAdapters.setVisible(followContainer, followVisible);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((PostActionListener) variable);
        }
        else if (BR.following == variableId) {
            setFollowing((Boolean) variable);
        }
        else if (BR.post == variableId) {
            setPost((Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
