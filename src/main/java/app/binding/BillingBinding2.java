/*
 * Binds a billing layout: click listeners on three views forward to BillingViewModel2, and the
 * footer text is chosen from count and enabled. Each setter sets a bit in dirtyFlags under the
 * object lock and calls requestRebind. executeBindings later takes and clears those bits, then
 * writes only the views whose masks match. The constructor ends with invalidateAll, so the first
 * pass attaches the listeners and sets the footer. Clicks arrive through ClickHandler instances
 * that carry an id, and onClick maps that id back to a model call.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import callback.ClickHandler;
import app.ui.util.TextViewBindings;

import com.evnovia.tour.feature.billing.BillingViewModel2;

/**
 * dirtyFlags bits: 0x1 count, 0x2 billing, 0x4 enabled, 0x8 set by invalidateAll(). executeBindings() adds 0x20 for enabled
 * and 0x10 for not enabled.
 */
public class BillingBinding2 extends BillingBaseBinding implements ClickHandler.ClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to indexes in the array that mapBindings returns. Indexes 5 to 11 come from this
   * table, and the constructor clears the tags of the views at indexes 0 to 4, which are found
   * without it.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evnovia.R.id.billingBadge, 5);
    sViewsWithIds.put(com.evnovia.R.id.billingRoot, 6);
    sViewsWithIds.put(com.evnovia.R.id.icon, 7);
    sViewsWithIds.put(com.evnovia.R.id.priceText, 8);
    sViewsWithIds.put(com.evnovia.R.id.billingTitleText, 9);
    sViewsWithIds.put(com.evnovia.R.id.checkBox, 10);
    sViewsWithIds.put(com.evnovia.R.id.billingLabelText, 11);
  }

  private final ConstraintLayout root2;

  private final FrameLayout frame;

  private final View.OnClickListener cancelListener;

  private final View.OnClickListener deleteListener;

  private final View.OnClickListener purchaseListener;

  /**
   * -1 marks every bit until the constructor's call to invalidateAll replaces it with 0x8 alone.
   */
  private long dirtyFlags = -1L;

  public BillingBinding2(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // 12 is the size of the bindings array, one more than the highest index used below, 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private BillingBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 0 local fields: nothing here is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[9]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[8]
        , (CheckBox) bindings[10]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (TextView) bindings[1]
        );
    this.root2 = (ConstraintLayout) bindings[0];
    this.root2.setTag(null);
    this.frame = (FrameLayout) bindings[3];
    this.frame.setTag(null);
    this.container.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // These ids pick the branch in onClick: 1 purchase, 2 cancel, 3 delete.
    this.cancelListener = new ClickHandler(this, 2);
    this.deleteListener = new ClickHandler(this, 3);
    this.purchaseListener = new ClickHandler(this, 1);
    // Runs last, so the three listener fields are already set when a pass reads them.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void setBilling(final BillingViewModel2 billing) {
    this.mBilling = billing;
    synchronized(this) {
      // No mask in executeBindings() tests 0x2. billing is read only when a click arrives.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.billing);
    super.requestRebind();
  }

  @Override
  public void setEnabled(final Boolean enabled) {
    // Stores the value before setting 0x4, so the pass that requestRebind schedules reads the new
    // value.
    this.mEnabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.enabled);
    super.requestRebind();
  }

  @Override
  public void setCount(final Integer count) {
    this.mCount = count;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // Any other id does nothing, and a null model turns any of the three clicks into a no-op.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        BillingViewModel2 billing = mBilling;
        // billing != null
        boolean billingJavaLangObjectNull = false;
        billingJavaLangObjectNull = (billing) != (null);
        if (billingJavaLangObjectNull) {
          billing.onPurchaseClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        BillingViewModel2 billing = mBilling;
        // billing != null
        boolean billingJavaLangObjectNull = false;
        billingJavaLangObjectNull = (billing) != (null);
        if (billingJavaLangObjectNull) {
          billing.dismiss();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        BillingViewModel2 billing = mBilling;
        // billing != null
        boolean billingJavaLangObjectNull = false;
        billingJavaLangObjectNull = (billing) != (null);
        if (billingJavaLangObjectNull) {
          billing.onDeleteClick();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setter that runs during the pass marks a
    // new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer count = mCount;
    Boolean enabled = mEnabled;
    boolean enabledBoolean = false;
    String footerValue = null;

    // 0xd covers count, enabled and the invalidateAll() bit, since the footer depends on both values.
    if ((dirtyFlags & 0xdL) != 0) {
        // A null enabled reads as false. For example, with enabled null and count 3, 0x10 is added
        // and the footer becomes billing_second_info, so the count is not shown.
        enabledBoolean = ViewDataBinding.safeUnbox(enabled);
        if ((dirtyFlags & 0xdL) != 0) {
            if(enabledBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // When enabled, the footer is billing_footer_count formatted with count. A count change
        // alone (0x1) reformats it.
        footerValue = String.format(this.footerText.getResources().getString(com.evnovia.R.string.billing_footer_count), count);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        if (!enabledBoolean) {
            footerValue = this.footerText.getResources().getString(com.evnovia.R.string.billing_second_info);
        }
    }
    else {
        // Reached when none of 0xd is set. The footer write below uses the same mask, so
        // footerText keeps its current text.
        footerValue = null;
    }

    if ((dirtyFlags & 0x8L) != 0) {
        // Set only after invalidateAll(): frame cancels, container deletes, subtitleText purchases.
        BindingAdapters.setOnClick(this.frame, this.cancelListener, null);
        BindingAdapters.setOnClick(this.container, this.deleteListener, null);
        BindingAdapters.setOnClick(this.subtitleText, this.purchaseListener, null);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Example: after setCount(3) with enabled true, the flags are 0x1 and 0xd matches. 0x20 is
        // then added, and the footer becomes billing_footer_count formatted with 3.
        TextViewBindings.setTextIfChanged(this.footerText, footerValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit waits for a pass, including 0x2 from setBilling, although no view
      // depends on it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so earlier bits are dropped. 0x8 alone still passes the 0xd
        // test, so both the footer and the listeners are rewritten.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than billing, enabled or count. A value of the wrong type
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.billing == variableId) {
            setBilling((BillingViewModel2) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
