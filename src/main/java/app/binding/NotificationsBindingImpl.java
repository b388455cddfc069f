/*
 * Binds the notifications layout to a NotificationViewModel by observing two of its
 * LiveData<Boolean> values. getVisible() controls whether a FrameLayout is shown, and getEmpty()
 * controls the empty-state text. Setting the view model or a LiveData emission only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose masks match.
 */
package app.binding;

import com.evnovia.BR;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.notification.NotificationViewModel;

public class NotificationsBindingImpl extends NotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the toolbar at slot 3 and the recycler view at slot 4 of the mapped array; slots 0 to 2
     * hold the bound root, FrameLayout and empty text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // toolbar
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 3);
        // recycler view
        sViewsWithIds.put(com.evnovia.R.id.recyclerView, 4);
    }

    // 0x1: viewModel.getVisible(), 0x2: viewModel.getEmpty(), 0x4: viewModel, 0x8: all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * FrameLayout at slot 1 whose visibility follows the value of viewModel.getVisible().
     */
    private final FrameLayout mboundView1;

    public NotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A local field count of 2 reserves the two LiveData slots. The view arguments follow the
        // superclass parameter order (text, recycler, toolbar), which is why the indices go 2, 4,
        // 3.
        super(bindingComponent, root, 2
                , (android.widget.TextView) objects[2]
                , (androidx.recyclerview.widget.RecyclerView) objects[4]
                , (androidx.appcompat.widget.Toolbar) objects[3]
        );
        this.mEmptyText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) objects[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, which lies in both masks, so the first pass reads both LiveData
        // values and sets both visibilities.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is getVisible() and slot 1 is getEmpty(), matching the registrations in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 lies only in mask 0xd, so only the FrameLayout's visibility is
                // recomputed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 lies only in mask 0xe, so only the empty text's visibility is
                // recomputed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        // Bit 0x4 lies in both 0xd and 0xe, so a new view model redoes both registrations and both
        // visibilities.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one synchronized block lets a change that arrives during
            // binding set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        java.lang.Boolean viewModelEmptyGetValue = null;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelVisibleGetValue = null;
        com.evnovia.tour.feature.notification.NotificationViewModel viewModel = mViewModel;


        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getVisible()
                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                }
                // Re-registering slot 0 on each pass, even with null, keeps the observation tied
                // to the current view model's LiveData.
                updateLiveDataRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.getVisible().getValue()
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                }

                // read safeUnbox(viewModel.getVisible().getValue())
                boolean viewModelVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelVisibleSafeUnbox) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // visible when true, gone otherwise
                viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleSafeUnbox) ? (0) : (8));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.getEmpty()
                if (viewModel != null) {
                    // The empty-state LiveData is registered in slot 1, so its emissions reach
                    // onFieldChange case 1.
                    viewModelEmpty = viewModel.getEmpty();
                }
                updateLiveDataRegistration(1, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.getEmpty().getValue()
                    viewModelEmptyGetValue = viewModelEmpty.getValue();
                }

                // read safeUnbox(viewModel.getEmpty().getValue())
                boolean viewModelEmptySafeUnbox = ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelEmptySafeUnbox) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // visible when true, gone otherwise
                viewModelEmptyViewGONEViewVISIBLE = ((viewModelEmptySafeUnbox) ? (0) : (8));
            }
        }
        // Example: if getEmpty() emits true, the flags are 0x2, which matches 0xe, so mEmptyText
        // becomes 0 (View.VISIBLE); 0xd does not match, so the FrameLayout is untouched. A null
        // value or a missing view model unboxes to false and gives 8 (View.GONE).
        if ((dirtyFlags & 0xeL) != 0) {

            this.mEmptyText.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel, so the caller can tell that this layout
        // does not declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
