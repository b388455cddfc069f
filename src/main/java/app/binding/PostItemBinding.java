/*
 * Base type for a post list row binding. It exposes the row's clickable containers, the name text
 * and two images. It also declares the three variables a row is bound with: a PostActionListener,
 * the Post and a following flag, whose setters a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.posts.PostActionListener;
import com.evnovia.tour.model.Post;

public abstract class PostItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout commentContainer;
    @NonNull
    public final TextView userName;
    @NonNull
    public final LinearLayout likeContainer;
    @NonNull
    public final ImageView postImage;
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final LinearLayout followContainer;
    protected PostActionListener listener;
    protected Post post;
    /**
     * A Boolean rather than a boolean, so it can be null; the implementation treats null as not
     * following.
     */
    protected Boolean following;

    /**
     * Stores each view as passed; a subclass filling these from slots must keep this parameter
     * order.
     */
    protected PostItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout commentContainer, LinearLayout likeContainer, TextView userName, ImageView postImage, ImageView userAvatar, LinearLayout followContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeContainer = likeContainer;
        this.commentContainer = commentContainer;
        this.userName = userName;
        this.postImage = postImage;
        this.userAvatar = userAvatar;
        this.followContainer = followContainer;
    }

    public abstract void setListener(@Nullable PostActionListener Listener);

    public abstract void setFollowing(@Nullable Boolean Following);

    public abstract void setPost(@Nullable Post Post);

}
