/*
 * Writes a folder's name followed by a count in parentheses into one TextView. setFolder and
 * setSelected store their values, set a dirty bit and request a rebind. executeBindings then takes
 * and clears the bits and rebuilds the whole text whenever any bit is set. The selection flag
 * picks the count: folder.getCount() when true, otherwise the size of folder.getPhotos(). Nothing
 * is observed here, so onFieldChange has no work.
 */
package app.binding;

import com.evnovia.BR;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.PhotoBucket;
import app.ui.util.TextViewBindings;

public class TitleCountBindingImpl extends TitleCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no id-only views; just the root and the title are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: folder, 0x2: selected, 0x4: all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TitleCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings collects 2 views: the root at index 0 and the title TextView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A local field count of 0 matches the absence of any observed LiveData or observable
        // fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) objects[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass builds the text even if neither variable has
        // been set yet.
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observer slots exist.
        return false;
    }

    @Override
    public void setFolder(@Nullable PhotoBucket Folder) {
        this.mFolder = Folder;
        synchronized (this) {
            // Bit 0x1 lies in mask 0x7, so a new folder rebuilds the full title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.folder);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 0x2 also lies in mask 0x7; the flag can switch which count is shown.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setter's bit for a later
            // pass.
            mDirtyFlags = 0;
        }
        model.PhotoBucket folder = mFolder;
        java.lang.String folderGetName = null;
        java.lang.String selectedItemsSize = null;
        java.util.List selectedItems = null;
        java.lang.Boolean selected = mSelected;
        java.lang.String folderGetCount = null;
        boolean selectedJavaLangObjectBooleanFalse = false;
        java.lang.CharSequence textViewTextFolderGetNameFolderFamilySelectedFamilySelectedItems = null;
        java.lang.String str = null;


        // 0x7 covers the folder, selected and all bits, so every pass that has pending bits
        // rebuilds the text.
        if ((dirtyFlags & 0x7L) != 0) {


            if (folder != null) {
                // read folder.getName()
                folderGetName = folder.getName();
            }


            // read safeUnbox(selected)
            selectedJavaLangObjectBooleanFalse = ViewDataBinding.safeUnbox(selected);
            // safeUnbox turns a null flag into false, so an unset selection shows the size of the
            // photo list. The local bit 0x10 or 0x8 then selects which count is computed below, so
            // only one count source is read per pass.
            if ((dirtyFlags & 0x7L) != 0) {
                if (selectedJavaLangObjectBooleanFalse) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // With no folder, the count is "0" rather than a null dereference.
        if ((dirtyFlags & 0x10L) != 0) {

            // read folder.getCount()
            folderGetCount = java.lang.String.valueOf(folder != null ? folder.getCount() : 0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The size of getPhotos() is used when not selected; a null folder or a null list both
            // give "0".
            if (folder != null) {
                // read folder.getItems()
                selectedItems = folder.getPhotos();
            }


            // read folder.getItems().size()
            selectedItemsSize = java.lang.String.valueOf(selectedItems != null ? selectedItems.size() : 0);
        }
        // Example: name "Camera" with selected false and 12 photos gives "Camera (12)"; with
        // selected true and getCount() of 40 it gives "Camera (40)".
        if ((dirtyFlags & 0x7L) != 0) {

            // read selected ? folder.getCount() : folder.getItems().size()
            str = ((selectedJavaLangObjectBooleanFalse) ? (folderGetCount) : (selectedItemsSize));
            // read TextUtils.concat(folder.getName(), " (", selected ? folder.getCount() : folder.getItems().size(), ")")
            textViewTextFolderGetNameFolderFamilySelectedFamilySelectedItems = TextUtils.concat(folderGetName, " (", str, ")");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask, so the title is written on every pass that had pending bits.
            TextViewBindings.setTextIfChanged(this.mTitleView, textViewTextFolderGetNameFolderFamilySelectedFamilySelectedItems);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than folder and selected, so the caller can tell that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.folder == variableId) {
            setFolder((PhotoBucket) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
