/*
 * Binds one category row, a root FrameLayout and a TextView that shows the category's nameKr
 * value. setCategory stores the model and sets a dirty bit. executeBindings later copies the name
 * into the TextView only when a relevant bit is set. Nothing is observed, so the text refreshes
 * only when setCategory or invalidateAll is called again.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.util.TextViewBindings;

public class CategoryItemBinding extends CategoryBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TextView categoryName;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two view slots are mapped: index 0 for the root FrameLayout and index 1 for the name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, so no observable is registered and onFieldChange has no
        // cases to handle.
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.categoryName = (android.widget.TextView) bindings[1];
        this.categoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new category and bit 0x2 a full invalidation. Starting at -1 makes every bit
     * read as set until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setCategory(com.evnovia.tour.model.Category Category) {
        this.category = Category;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryNameKr = null;
        com.evnovia.tour.model.Category category = this.category;

        // Mask 0x3 covers both a category change and a full invalidation. A null category leaves
        // the name null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.nameKr
                    categoryNameKr = category.getNameKr();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as the read above, so when category is null the null name
            // is passed on as is.
            TextViewBindings.setTextIfChanged(this.categoryName, categoryNameKr);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.category is accepted; any other id returns false and changes nothing.
        if (BR.category == variableId) {
            setCategory((com.evnovia.tour.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
