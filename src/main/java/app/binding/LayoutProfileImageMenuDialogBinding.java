/*
 * Gives a profile image menu dialog typed access to its two text buttons, gallery and delete,
 * which sit under a LinearLayout root. There are no variables, so the caller must set any
 * listeners or text on the public fields. The dirty flag only records whether a bind is still
 * pending.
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

/** Binds layout_profile_image_menu_dialog.xml: its views are found by id; the variables have no expressions in the layout. */
public class LayoutProfileImageMenuDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.galleryButton, 1);
        sViewsWithIds.put(R.id.deleteButton, 2);
    }

    /**
     * The caller attaches its own click handling here, because no binding expression targets
     * either button.
     */
    @NonNull
    public final android.widget.TextView galleryButton;
    @NonNull
    public final android.widget.TextView deleteButton;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutProfileImageMenuDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root at 0 and the two ids at 1 and 2, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutProfileImageMenuDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.galleryButton = (android.widget.TextView) bindings[1];
        this.deleteButton = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit is enough, because only invalidation can make this binding dirty.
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
        // This always returns false, since the layout declares no variable that could match the
        // id.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
