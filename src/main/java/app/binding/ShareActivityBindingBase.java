/*
 * Declares what the share screen binding shares: an included NativeAdBinding4 for the ad, the
 * layouts, text views and icon of the share area, and three @Bindable variables. The subclass
 * finds each view, passes it to this constructor and implements the three setters. Each setter
 * flags its change and requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.view.activity.ShareActivity;

public abstract class ShareActivityBindingBase extends ViewDataBinding {
    /**
     * The included ad layout's own binding object, held here instead of its root view; its root is
     * reached through getRoot().
     */
    @NonNull
    public final NativeAdBinding4 includedAd;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView bottomView;

    // variables
    @Bindable
    protected Boolean shareEnabled;
    /**
     * Also nullable, and read only when shareEnabled is true.
     */
    @Bindable
    protected Boolean shareVisible;
    @Bindable
    protected ShareActivity activity;

    /**
     * All views arrive already cast from the subclass's mapBindings array, in this parameter
     * order.
     */
    protected ShareActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , NativeAdBinding4 includedAd
            , LinearLayout layoutRoot
            , TextView titleView
            , LinearLayout contentLayout
            , TextView subtitleView
            , LinearLayout actionLayout
            , ImageView iconView
            , TextView footerView
            , TextView bottomView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedAd = includedAd;
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.actionLayout = actionLayout;
        this.iconView = iconView;
        this.footerView = footerView;
        this.bottomView = bottomView;
    }
    public abstract void setActivity(@Nullable ShareActivity Activity);
    public abstract void setShareEnabled(@Nullable Boolean ShareEnabled);
    public abstract void setShareVisible(@Nullable Boolean shareVisible);

}
