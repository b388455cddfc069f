/*
 * Binds a layout of a toolbar, a tab strip and a ViewPager2 under a ConstraintLayout root, handing
 * the three views to MainBaseBinding. It has no variables and observes nothing, so rebinding only
 * clears the dirty flag, and setVariable refuses every ID.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class PagerTabsBindingImpl extends MainBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evnovia.R.id.toolbar, 1);
    sViewsWithIds.put(com.evnovia.R.id.tabLayout, 2);
    sViewsWithIds.put(com.evnovia.R.id.pager, 3);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public PagerTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 and the three views with IDs at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PagerTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The pager, tabs and toolbar are passed in that order, the reverse of their slot numbers.
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[3]
        , (TabLayout) bindings[2]
        , (Toolbar) bindings[1]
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
        // This single bit keeps hasPendingBindings true until the next executeBindings clears it.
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
        // Every ID is refused, so any variable set on this binding is ignored.
        boolean variableSet = false;
            return variableSet;
    }
}
