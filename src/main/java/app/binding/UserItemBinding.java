/*
 * Declares a binding for a user row. A subclass constructor supplies the name, badge, email and
 * avatar views, in that parameter order. setUser stores a SimpleUser in mUser and refreshes those
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.model.SimpleUser;

public abstract class UserItemBinding extends ViewDataBinding {

    protected UserItemBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, TextView nameView, TextView badgeView,
                               TextView emailView, ImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.badgeView = badgeView;
        this.emailView = emailView;
        this.avatarView = avatarView;
    }

    public final ImageView avatarView;
    public final TextView badgeView;
    public final TextView emailView;
    public final TextView nameView;

    protected SimpleUser mUser;

    public abstract void setUser(@Nullable SimpleUser user);

}
