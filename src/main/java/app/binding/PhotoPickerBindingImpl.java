/*
 * Binds the photo picker layout: it collects six views from the inflated root, hands five of them
 * to the parent binding and keeps the root layout itself. The listener and view model are only
 * stored for other code to read, and no binding expression uses them. So executeBindings just
 * clears the dirty flags, and onFieldChange never reports a change.
 */
package app.binding;

import com.evnovia.BR;
import com.evnovia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnovia.feature.photoPicker.PhotoPickerFragment;
import com.evnovia.feature.photoPicker.PhotoPickerViewModel;

public class PhotoPickerBindingImpl extends PhotoPickerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 is the root, so these ids take
     * slots 1 to 5, which is why mapBindings is asked for 6 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tapView, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.nextText, 4);
        sViewsWithIds.put(R.id.preview, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is pending, then the constructor's invalidateAll replaces it with
     * 0x4; any non-zero value makes hasPendingBindings return true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public PhotoPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PhotoPickerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] preBindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange can
        // always return false.
        super(bindingComponent, view, 0
                , (TextView) preBindings[3], (TextView) preBindings[5], (ViewPager) preBindings[1], (Toolbar) preBindings[2], (TextView) preBindings[4]
        );
        this.rootLayout = (ConstraintLayout) preBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable PhotoPickerFragment Listener) {
        // Stores the fragment without setting a dirty flag or requesting a rebind, since no view
        // depends on it.
        this.listener = Listener;
    }

    @Override
    public void setViewModel(@Nullable PhotoPickerViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((PhotoPickerFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PhotoPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
