/*
 * Binds a layout whose root is a FrameLayout holding one RecyclerView. It has no variables and
 * observes nothing, so a binding pass only clears the dirty flags, and the class mainly gives
 * typed access to the list through its base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.R;

public class ListFrameBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The list has an id but no expression, so it is mapped to slot 1; the root takes slot 0.
        sViewsWithIds.put(R.id.list, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1;

    public ListFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flags just ends the pending
            // state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps the binding pending until the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ListFrameBinding(DataBindingComponent component, View view, final Object[] array) {
        super(component, view, 0, (RecyclerView) array[1]);
        (this.rootLayout = (FrameLayout) array[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as not set.
        boolean variableSet = false;
            return variableSet;
    }
}
