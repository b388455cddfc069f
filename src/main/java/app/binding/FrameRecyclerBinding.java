/*
 * Binds a layout made of a FrameLayout around a RecyclerView with id categoryList, and has no
 * variables or expressions. The RecyclerView, from slot 1, goes to the parent constructor, and the
 * frame comes from slot 0. executeBindings only clears dirtyFlags, so the class's work is to
 * locate the views and report whether a pass is pending.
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

public class FrameRecyclerBinding extends RecyclerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.categoryList, 1);
    }

    // views
    @NonNull
    private final FrameLayout frameLayout;

    // bit set of pending changes; -1 marks everything dirty
    private long dirtyFlags = -1L;

    public FrameRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FrameRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable fields, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are updated. Clearing the flags is what makes hasPendingBindings return
            // false after invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }
}
