/*
 * Exposes the single image view of a photo picker page so a caller can load a picture into it
 * directly. The binding has no variables. setVariable refuses every id, and executeBindings only
 * clears the pending flag that the constructor's invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.BR;
import com.evnovia.R;

/** Binds layout_photo_picker_pager_item.xml: its views are found by id; the variables have no expressions in the layout. */
public class LayoutPhotoPickerPagerItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
    }

    /**
     * No binding expression writes to this view, so callers set its image themselves through this
     * public field.
     */
    @NonNull
    public final android.widget.ImageView imageView;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Both -1 and 0x1 mean a bind is pending. After the first executeBindings the flag stays 0
     * unless invalidateAll is called again.
     */
    private long mDirtyFlags = -1L;

    public LayoutPhotoPickerPagerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: the root FrameLayout at 0 and imageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutPhotoPickerPagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This always returns false. The layout declares no variables, so any id is rejected, even
        // one that is valid for another layout.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
