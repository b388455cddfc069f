/*
 * Binds the barrier layout by finding its views from the inflated root and handing them to
 * BarrierLayoutBinding. The layout declares no variables and observes nothing, so its only state
 * is a dirty flag. invalidateAll sets that flag, executeBindings clears it without touching any
 * view, and hasPendingBindings reports it.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BarrierLayoutBindingImpl extends BarrierLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root, so
   * there are nine slots, which matches the count passed below.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evnovia.R.id.badge, 1);
    sViewsWithIds.put(com.evnovia.R.id.title, 2);
    sViewsWithIds.put(com.evnovia.R.id.alertContainer, 3);
    sViewsWithIds.put(com.evnovia.R.id.barrier, 4);
    sViewsWithIds.put(com.evnovia.R.id.alertContentLayout, 5);
    sViewsWithIds.put(com.evnovia.R.id.subtitle, 6);
    sViewsWithIds.put(com.evnovia.R.id.spacer, 7);
    sViewsWithIds.put(com.evnovia.R.id.caption, 8);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x1, the only bit
   * this binding uses.
   */
  private long dirtyFlags = -1L;

  public BarrierLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BarrierLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is zero because nothing is observed. Each cast must agree with its
    // slot in sViewsWithIds, e.g. slot 4 is the barrier and slot 1 the badge.
    super(bindingComponent, root, 0
        , (Barrier) bindings[4]
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (Space) bindings[7]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false, since the layout has no variables to accept.
        boolean variableSet = false;
            return variableSet;
    }
}
