/*
 * Binds the main navigation layout, which has no variables and no LiveData. It locates the root,
 * the container FrameLayout, the divider and the BottomNavigationView, then hands the last three
 * to MainNavBinding. The dirty flag only lets hasPendingBindings report the initial invalidateAll
 * until the first executeBindings pass clears it.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainHomeBinding extends MainNavBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Container, divider and navigation get fixed indexes 1, 2 and 3 in the four-slot array;
        // index 0 is the root.
        sViewsWithIds.put(com.evnovia.R.id.container, 1);
        sViewsWithIds.put(com.evnovia.R.id.divider, 2);
        sViewsWithIds.put(com.evnovia.R.id.navigation, 3);
    }

    private long mDirtyFlags;

    private final ConstraintLayout root;

    public ActivityMainHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is registered for changes; the views follow
        // MainNavBinding's order of navigation, container, divider.
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[3], (FrameLayout) bindings[1], (View) bindings[2]);
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is all a pass does.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }
}
