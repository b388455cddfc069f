/*
 * Abstract binding for the user post profile header. It holds eleven views of the layout and two
 * bindable variables: a boxed following flag and the UserPostViewModel. The constructor stores
 * each view it is handed. The abstract setters leave it to the subclass to mark the variables
 * dirty and push them to the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.evnovia.tour.feature.userpost.UserPostViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class UserPostBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView followingBadge;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView followButton;

    @NonNull
    public final LinearLayout followerCount2;

    @NonNull
    public final LinearLayout followingCount2;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout profileActions;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout messageContainer;

    @NonNull
    public final ConstraintLayout usernameContainer;

    /**
     * Boxed, so null means no value yet, which differs from false. Code that unboxes it must check
     * for null.
     */
    @Bindable
    protected Boolean following;

    @Bindable
    protected UserPostViewModel viewModel;

    /**
     * Views are passed by position. Among them are four TextViews before the LinearLayouts, so
     * swapping followingBadge and followButton compiles yet binds the wrong view.
     */
    protected UserPostBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView bioText
            , TextView followingBadge
            , TextView actionButton
            , TextView followButton
            , LinearLayout followerCount2
            , LinearLayout followingCount2
            , ImageView avatarImage
            , LinearLayout profileActions
            , TextView nameText
            , LinearLayout messageContainer
            , ConstraintLayout usernameContainer
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bioText = bioText;
        this.followingBadge = followingBadge;
        this.actionButton = actionButton;
        this.followButton = followButton;
        this.followerCount2 = followerCount2;
        this.followingCount2 = followingCount2;
        this.avatarImage = avatarImage;
        this.profileActions = profileActions;
        this.nameText = nameText;
        this.messageContainer = messageContainer;
        this.usernameContainer = usernameContainer;
    }

    /**
     * Null is accepted and clears the flag.
     */
    public abstract void setFollowing(@Nullable Boolean following);

    public abstract void setViewModel(@Nullable UserPostViewModel viewModel);
}
