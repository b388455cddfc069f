/*
 * Binds a layout made of a FrameLayout root holding a RecyclerView found by id, with no variables.
 * The RecyclerView is passed to RecyclerListBinding, and the binding cycle only sets and clears
 * one dirty bit.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerFrameBinding extends RecyclerListBinding {

    /**
     * Starts with every bit set. invalidateAll in the constructor leaves 0x1, and executeBindings
     * clears it without touching any view.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.evnovia.R.id.categoryList, 1);
    }

    private final FrameLayout frameLayout;

    public RecyclerFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root frame and index 1 is the list found by categoryList.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    private RecyclerFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        setRootTag(root);
        // Runs after the frame field is set, so the requested rebind finds the binding complete.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }
}
