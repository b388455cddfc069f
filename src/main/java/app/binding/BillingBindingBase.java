/*
 * Declares the view references and bindable variables of a billing screen and leaves how the
 * variables reach the views to a concrete subclass. The subclass constructor passes in twenty-four
 * views, which become final public fields, and the subclass implements the six abstract setters
 * for the protected @Bindable variables. Callers supply the activity, view model and display
 * values through those setters. Because the fields are protected, only subclass code reads them
 * when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.evnovia.tour.feature.billing.BillingActivity;
import com.evnovia.tour.feature.billing.BillingViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class BillingBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView inputLayoutExpire;

    @NonNull
    public final ImageView editTextCardNumber;

    @NonNull
    public final ConstraintLayout inputLayoutNumber;

    @NonNull
    public final TextView iconCardNumber;

    @NonNull
    public final ImageView textBillingInfoTitle;

    @NonNull
    public final ImageView dividerInputBottom;

    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView firstInfoText;

    @NonNull
    public final ConstraintLayout textBillingInfoDescription;

    @NonNull
    public final TextView purchaseButton;

    @NonNull
    public final RadioButton iconBank;

    @NonNull
    public final View confirmLayout;

    @NonNull
    public final ImageView titleBar;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView switchCard;

    @NonNull
    public final TextView inputLayoutCardDetailsContainer;

    @NonNull
    public final ConstraintLayout textExpire;

    @NonNull
    public final TextView inputExpire;

    @NonNull
    public final TextView secondInfoText;

    @NonNull
    public final Toolbar container;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final ImageView textName;

    /**
     * This is the callback target for the layout. It stays null until setActivity is called, and
     * that setter also accepts null.
     */
    @Bindable
    protected BillingActivity activity;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Code that reads it must
     * check for null before unboxing, because unboxing null throws NullPointerException.
     */
    @Bindable
    protected Boolean showLoading;

    @Bindable
    protected String userName;

    @Bindable
    protected String description;

    /**
     * This is a boxed Integer, nullable like the other variables. Unboxing a null count throws
     * NullPointerException, so readers must treat null separately from zero.
     */
    @Bindable
    protected Integer count;

    /**
     * This is the model the subclass reads billing data from when it binds. It is null until
     * setViewModel is called.
     */
    @Bindable
    protected BillingViewModel viewModel;

    /**
     * Arguments are matched by position only. Many neighbouring parameters share a type, such as
     * the TextViews and ImageViews, so a subclass that swaps two of them still compiles and
     * silently binds the wrong view to a field.
     */
    protected BillingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView inputLayoutExpire
            , ImageView editTextCardNumber
            , ConstraintLayout inputLayoutNumber
            , TextView iconCardNumber
            , ImageView textBillingInfoTitle
            , ImageView dividerInputBottom
            , ConstraintLayout inputContainer
            , TextView headerText
            , TextView descriptionText
            , TextView firstInfoText
            , ConstraintLayout textBillingInfoDescription
            , TextView purchaseButton
            , RadioButton iconBank
            , View confirmLayout
            , ImageView titleBar
            , TextView descriptionView
            , TextView switchCard
            , TextView inputLayoutCardDetailsContainer
            , ConstraintLayout textExpire
            , TextView inputExpire
            , TextView secondInfoText
            , Toolbar container
            , TextView noticeText
            , ImageView textName
            ) {
        // ViewDataBinding must receive the root and field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayoutExpire = inputLayoutExpire;
        this.editTextCardNumber = editTextCardNumber;
        this.inputLayoutNumber = inputLayoutNumber;
        this.iconCardNumber = iconCardNumber;
        this.textBillingInfoTitle = textBillingInfoTitle;
        this.dividerInputBottom = dividerInputBottom;
        this.inputContainer = inputContainer;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.firstInfoText = firstInfoText;
        this.textBillingInfoDescription = textBillingInfoDescription;
        this.purchaseButton = purchaseButton;
        this.iconBank = iconBank;
        this.confirmLayout = confirmLayout;
        this.titleBar = titleBar;
        this.descriptionView = descriptionView;
        this.switchCard = switchCard;
        this.inputLayoutCardDetailsContainer = inputLayoutCardDetailsContainer;
        this.textExpire = textExpire;
        this.inputExpire = inputExpire;
        this.secondInfoText = secondInfoText;
        this.container = container;
        this.noticeText = noticeText;
        this.textName = textName;
    }

    /**
     * The setters are abstract so each concrete binding decides how a new value marks it dirty and
     * schedules a rebind. All six setters accept null.
     */
    public abstract void setActivity(@Nullable BillingActivity activity);

    public abstract void setShowLoading(@Nullable Boolean showLoading);

    public abstract void setUserName(@Nullable String userName);

    public abstract void setDescription(@Nullable String description);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setViewModel(@Nullable BillingViewModel viewModel);
}
