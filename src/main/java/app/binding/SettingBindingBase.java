/*
 * Abstract binding for the settings screen. It holds nine views of the layout and four bindable
 * variables: the SettingActivity host, the SettingViewModel, and two boxed notification and sound
 * flags. The constructor copies the views it receives into final fields, and the abstract setters
 * let the subclass decide how each new variable is bound. Since the flags are Boolean objects,
 * every setter accepts null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.evnovia.tour.feature.setting.SettingActivity;
import com.evnovia.tour.feature.setting.SettingViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SettingBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView settingInfoText;

    @NonNull
    public final ConstraintLayout billingLayout;

    @NonNull
    public final TextView expireDateText;

    @NonNull
    public final TextView expireLabelText;

    @NonNull
    public final LinearLayout footerView;

    @NonNull
    public final ImageView subscriptionIcon;

    @NonNull
    public final TextView subscriptionLabelText;

    @NonNull
    public final TextView subscriptionTypeText;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected SettingActivity activity;

    /**
     * Boxed Boolean, so null is a third state apart from true and false. Any expression that
     * unboxes it has to handle null, or it throws NullPointerException.
     */
    @Bindable
    protected Boolean notificationsEnabled;

    @Bindable
    protected Boolean soundEnabled;

    @Bindable
    protected SettingViewModel viewModel;

    /**
     * Views are matched by position only. Five of them are TextViews, so putting expireDateText
     * and expireLabelText in each other's place compiles but shows text in the wrong view.
     */
    protected SettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView settingInfoText
            , ConstraintLayout billingLayout
            , TextView expireDateText
            , TextView expireLabelText
            , LinearLayout footerView
            , ImageView subscriptionIcon
            , TextView subscriptionLabelText
            , TextView subscriptionTypeText
            , Toolbar toolbar
            ) {
        // The parent constructor must run before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingInfoText = settingInfoText;
        this.billingLayout = billingLayout;
        this.expireDateText = expireDateText;
        this.expireLabelText = expireLabelText;
        this.footerView = footerView;
        this.subscriptionIcon = subscriptionIcon;
        this.subscriptionLabelText = subscriptionLabelText;
        this.subscriptionTypeText = subscriptionTypeText;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable SettingActivity activity);

    /**
     * Takes a boxed value, so passing null is not the same as passing false.
     */
    public abstract void setNotificationsEnabled(@Nullable Boolean notificationsEnabled);

    public abstract void setSoundEnabled(@Nullable Boolean soundEnabled);

    public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
