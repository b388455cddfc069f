/*
 * Binds a photo-picker bucket layout that has no variables. It locates the root ConstraintLayout,
 * the scroll view, the bucket layout and the bucket title, then passes the last three to
 * BaseScrollBinding. With no LiveData or variables, executeBindings only clears the flag that
 * invalidateAll sets.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPhotoPickerBucketBinding extends BaseScrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fixed indexes: scrollView 1, bucketLayout 2, bucketTitle 3; index 0 is the root.
        sViewsWithIds.put(com.evnovia.R.id.scrollView, 1);
        sViewsWithIds.put(com.evnovia.R.id.bucketLayout, 2);
        sViewsWithIds.put(com.evnovia.R.id.bucketTitle, 3);
    }

    private long mDirtyFlags;

    private final ConstraintLayout root;

    public LayoutPhotoPickerBucketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutPhotoPickerBucketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseScrollBinding's order of layout, title, scroll view, hence indexes
        // 2, 3, 1; the local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[3], (ScrollView) bindings[1]);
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
            // Bit 1 only keeps hasPendingBindings true until the next pass clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused.
        boolean variableSet = false;
            return variableSet;
    }
}
