/*
 * Binds one square image item: a SquareImageModel variable supplies a path that executeBindings
 * hands to the image view through BindingAdapters.setImagePath. The model is a plain field with no
 * observer slot. Only setModel or invalidateAll marks the binding dirty and schedules a rebind.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.view.widget.SquareImageView;

import adapter.BindingAdapters;
import model.SquareImageModel;

public class SquareImageItemBindingImpl extends SquareImageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageContainer has no binding expression and is mapped by id into slot 2. The root at
        // slot 0 and the image at slot 1 come from layout tags.
        sViewsWithIds.put(com.evnovia.R.id.imageContainer, 2);
    }


    private final ConstraintLayout rootLayout;
    // Dirty bits: 1 model, 2 all
    private long mDirtyFlags;
    public SquareImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SquareImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has anything to route.
        super(bindingComponent, root, 0
        , (FrameLayout) bindings[2], (SquareImageView) bindings[1]);
        // -1 marks everything dirty until invalidateAll, at the end of this constructor, narrows
        // the mask to the all bit 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(SquareImageModel Model) {
        this.model = Model;
        synchronized(this) {
            this.mDirtyFlags = (this.mDirtyFlags | 1L);
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SquareImageModel model = this.model;
        String ImageFileModel = null;
        // Mask 3 means model changed or full invalidation. A null model passes a null path on to
        // setImagePath.
        if ((flags & 3) != 0) {
            ImageFileModel = model != null ? model.getPath() : null;
        }

        if ((flags & 3) != 0) {
                BindingAdapters.setImagePath(this.image, ImageFileModel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SquareImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
