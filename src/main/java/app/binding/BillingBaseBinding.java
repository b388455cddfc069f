/*
 * Declares, as an abstract data binding, the views of a billing row and the three values bound to
 * them. The views are fixed once in the constructor and the setters are left to a subclass;
 * BillingBinding2 implements them with its own dirty-flag handling.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.billing.BillingViewModel2;

public abstract class BillingBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView icon;

  public final ConstraintLayout root;

  public final TextView priceText;

  public final CheckBox checkBox;

  public final LinearLayout container;

  public final TextView labelText;

  public final TextView subtitleText;

  public final ImageView badge;

  public final TextView footerText;

  protected BillingViewModel2 mBilling;

  /**
   * Boxed, so it can be null; BillingBinding2 unboxes a null value as false through safeUnbox.
   */
  protected Boolean mEnabled;

  protected Integer mCount;

  /**
   * _localFieldCount is the number of observed fields the base ViewDataBinding tracks;
   * BillingBinding2 passes 0.
   */
  protected BillingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView icon, ConstraintLayout root, TextView priceText,
      CheckBox checkBox, LinearLayout container, TextView labelText, TextView subtitleText,
      ImageView badge, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.root = root;
    this.priceText = priceText;
    this.checkBox = checkBox;
    this.container = container;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.badge = badge;
    this.footerText = footerText;
  }

  public abstract void setBilling(BillingViewModel2 billing);

  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setCount(Integer count);
}
