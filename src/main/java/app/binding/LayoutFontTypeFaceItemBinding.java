/*
 * Binds one font typeface list item. The root FrameLayout and five id'd views go to
 * FontEditLayerBinding, and each bind copies the layer item's name into titleView. setLayerItem
 * and setFontEditViewModel store their value, set a dirty bit, notify observers and request a
 * rebind. Only layerItem changes what the item shows.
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

/** Binds layout_font_type_face_item.xml: its views are found by id; the variables have no expressions in the layout. */
public class LayoutFontTypeFaceItemBinding extends FontEditLayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each index must match the cast at the same position in the private constructor. Index 0
        // is reserved for the root.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.selectedFrame, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 0x1 marks layerItem, 0x2 marks fontEditViewModel and 0x4 marks a full invalidation. Starting
     * at -1 leaves a bind pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutFontTypeFaceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutFontTypeFaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root FrameLayout, goes to the base constructor and is also kept in
        // mboundView0 below.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.layerItem == variableId) {
            // A value of the wrong type throws ClassCastException. An unknown id returns false and
            // changes nothing.
            setLayerItem((app.fontedit.FontTypeEntity) variable);
        }
        else if (BR.fontEditViewModel == variableId) {
            setFontEditViewModel((com.evnovia.feature.fontEdit.FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayerItem(@Nullable app.fontedit.FontTypeEntity LayerItem) {
        this.layerItem = LayerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.layerItem);
        super.requestRebind();
    }

    @Override
    public void setFontEditViewModel(@Nullable com.evnovia.feature.fontEdit.FontEditViewModel FontEditViewModel) {
        this.fontEditViewModel = FontEditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fontEditViewModel);
        super.requestRebind();
    }

    /**
     * The superclass was given 0 observed fields, so no field change ever reaches this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null layerItem sets null text, which TextView shows as empty, so a previous name is
        // never left on screen. The title is rewritten on every bind, whichever bit was dirty.
        titleView.setText(layerItem != null ? layerItem.getName() : null);
    }
}
