/*
 * Fills seven image views from one list of strings, passing each string to
 * BindingAdapters.loadImage. setItems() stores the list, marks bit 0x1 and requests a rebind.
 * executeBindings() then copies and clears the flags under the lock, reads indices 0 to 6 and
 * hands each string to its view. Nothing is observed, so onFieldChange never marks a flag and only
 * setItems() and invalidateAll() start a pass.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;

public class IconListItemBinding extends IconListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x2 before the
     * first pass, and hasPendingBindings() reports true while any bit remains.
     */
    private long mDirtyFlags = -1;

    public IconListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the size of the bindings array: slot 0 holds the root LinearLayout and slots 1
        // to 7 the image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IconListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The slot order decides the image
        // each view shows: the view in slot k gets list entry k-1, so imageView1 (slot 7) shows
        // entry 6 and imageView5 (slot 1) shows entry 0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
        );

        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        LinearLayout rootLayoutObj = (LinearLayout) bindings[0];
        this.rootLayout = rootLayoutObj;
        this.rootLayout.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        switch (localFieldID) {
        }
        return false;
    }

    @Override
    public void setItems(java.util.ArrayList Items) {
        this.items = Items;
        synchronized (this) {
            // 0x1 and the initial 0x2 together form 0x3, the only mask in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.util.ArrayList items = this.items;
        java.lang.String itemsJavaUtilArrayListGet6JavaLangString = null;
        java.lang.String itemsJavaUtilArrayListGet2JavaLangString = null;
        java.lang.String itemsJavaUtilArrayListGet5JavaLangString = null;
        java.lang.String itemsJavaUtilArrayListGet3JavaLangString = null;
        java.lang.String itemsJavaUtilArrayListGet1JavaLangString = null;
        java.lang.String itemsJavaUtilArrayListGet4JavaLangString = null;
        java.lang.String itemsJavaUtilArrayListGet0JavaLangString = null;

        // A non-null list must hold at least seven entries, each a String or null. ArrayList.get
        // throws IndexOutOfBoundsException past its size, and the cast throws ClassCastException
        // for any other type.
        if ((dirtyFlags & 0x3L) != 0 && items != null) {
            // read items.get(6)
            itemsJavaUtilArrayListGet6JavaLangString = (java.lang.String) items.get(6);
            // read items.get(2)
            itemsJavaUtilArrayListGet2JavaLangString = (java.lang.String) items.get(2);
            // read items.get(5)
            itemsJavaUtilArrayListGet5JavaLangString = (java.lang.String) items.get(5);
            // read items.get(3)
            itemsJavaUtilArrayListGet3JavaLangString = (java.lang.String) items.get(3);
            // read items.get(1)
            itemsJavaUtilArrayListGet1JavaLangString = (java.lang.String) items.get(1);
            // read items.get(4)
            itemsJavaUtilArrayListGet4JavaLangString = (java.lang.String) items.get(4);
            // read items.get(0)
            itemsJavaUtilArrayListGet0JavaLangString = (java.lang.String) items.get(0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null list all seven strings stay null and every view is still passed to
            // loadImage, so setting the list to null sends each view a null value.
            BindingAdapters.loadImage(this.imageView1, itemsJavaUtilArrayListGet6JavaLangString);
            BindingAdapters.loadImage(this.imageView2, itemsJavaUtilArrayListGet4JavaLangString);
            BindingAdapters.loadImage(this.imageView3, itemsJavaUtilArrayListGet2JavaLangString);
            BindingAdapters.loadImage(this.imageView4, itemsJavaUtilArrayListGet3JavaLangString);
            BindingAdapters.loadImage(this.imageView5, itemsJavaUtilArrayListGet0JavaLangString);
            BindingAdapters.loadImage(this.imageView6, itemsJavaUtilArrayListGet5JavaLangString);
            BindingAdapters.loadImage(this.imageView7, itemsJavaUtilArrayListGet1JavaLangString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. The 0x2 still matches mask 0x3,
            // so the next pass reads the list again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.items is accepted. Any other id returns false and leaves the binding untouched.
        if (BR.items == variableId) {
            setItems((java.util.ArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
