/*
 * Shows or hides two views from SayingViewModel's empty and loading LiveData, and forwards fab
 * taps to SayingActivity. Setters and LiveData changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings() copies and clears the flags under the lock, reruns the blocks whose
 * masks match, re-registers the LiveData in slots 0 and 1, and then sets visibilities. The fab
 * listener is attached only on a full pass after invalidateAll(), and it reads the activity when
 * tapped.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import callback.ClickHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the saying screen. emptyView follows empty, contentFrame follows loading, and the
 * single fab click goes to the activity.
 */
public class SayingContentBinding extends SayingBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built with id 1, the only click callback. onClick does not check the id.
     */
    private final View.OnClickListener mCallback1;
    // views
    private final ConstraintLayout rootLayout;
    private final TextView emptyView;
    private final FrameLayout contentFrame;
    private final FloatingActionButton fab;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x10 before
     * the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 4 and 5 are found by id. Slots 0 to 3 are the root, emptyView, contentFrame and
        // fab, read in the constructor, six slots in all.
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 4);
        sViewsWithIds.put(com.evnovia.R.id.recyclerView, 5);
    }

    public SayingContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SayingContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed slots in onFieldChange: 0 empty, 1 loading.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );

        ConstraintLayout rootLayoutObj = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayoutObj;
        this.rootLayout.setTag(null);
        TextView emptyViewObj = (TextView) bindings[1];
        this.emptyView = emptyViewObj;
        this.emptyView.setTag(null);
        FrameLayout contentFrameObj = (FrameLayout) bindings[2];
        this.contentFrame = contentFrameObj;
        this.contentFrame.setTag(null);
        FloatingActionButton fabObj = (FloatingActionButton) bindings[3];
        this.fab = fabObj;
        this.fab.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
        // Replaces the initial all-ones flags with 0x10 and requests the first pass.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        switch (localFieldID) {
            case 0:
                // Slot 0 is the empty LiveData and slot 1 is loading, matching the registration
                // calls in executeBindings().
                return onChangeEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks 0x1 and returns true to ask for a rebind. Other ids return false.
     */
    private boolean onChangeEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataOfBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same as onChangeEmpty for slot 1, marking 0x2.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataOfBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 passes only the outer check in executeBindings(). No inner block or view update tests it, so a new
     * activity changes no view.
     */
    @Override
    public void setActivity(com.evnovia.feature.saying.SayingActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged is separate from the view flags. It tells property listeners on
        // this binding that activity changed.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * 0x4 is in both data masks, 0x15 and 0x16, so a new view model re-reads empty and loading
     * and re-registers both slots.
     */
    @Override
    public void setViewModel(com.evnovia.feature.saying.SayingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackView) {
        // activity
        com.evnovia.feature.saying.SayingActivity activity = this.activity;
        // activity != null
        boolean activityAndroidBindingsKpartJavaLangObjectNull = false;

        activityAndroidBindingsKpartJavaLangObjectNull = (activity) != (null);
        if (activityAndroidBindingsKpartJavaLangObjectNull) {


            activity.onFabClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then clearing under the lock means a change during this pass sets fresh bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        java.lang.Boolean viewModelEmptyGetValueBoolean = null;
        int contentFrameAndroidVisibilityVISIBLEContentFrameAndroidVisibilityGONE = 0;
        boolean viewModelLoadingGetValueBooleanFalse = false;
        boolean viewModelEmptyGetValueBooleanFalse = false;
        // Read once into a local so both blocks use the same view model within this pass.
        com.evnovia.feature.saying.SayingViewModel viewModel = this.viewModel;
        int emptyViewAndroidVisibilityVISIBLEEmptyViewAndroidVisibilityGONE = 0;
        java.lang.Boolean viewModelLoadingGetValueBoolean = null;

        // Bit map: 0x1 empty, 0x2 loading, 0x4 view model, 0x8 activity, 0x10 full pass.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is empty, view model and full pass. A loading change alone (0x2) skips it.
            if ((dirtyFlags & 0x15L) != 0) {
                // viewModel != null
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }


                // Slot 0 is marked 0x1 by onFieldChange, rerunning this block (mask 0x15).
                updateLiveDataRegistration(0, viewModelEmpty);


                // With no view model or no empty LiveData, the value stays null, and safeUnbox
                // below turns that null into false.
                if (viewModelEmpty != null) {
                    // read viewModel.empty.getValue()
                    viewModelEmptyGetValueBoolean = viewModelEmpty.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.getValue())
                viewModelEmptyGetValueBooleanFalse = ViewDataBinding.safeUnbox(viewModelEmptyGetValueBoolean);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelEmptyGetValueBooleanFalse) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.getValue()) ? View.VISIBLE : View.GONE
                emptyViewAndroidVisibilityVISIBLEEmptyViewAndroidVisibilityGONE = ((viewModelEmptyGetValueBooleanFalse) ?
                        (View.VISIBLE) : (View.GONE));
            }


            // 0x16 is loading, view model and full pass. An empty change alone (0x1) skips it.
            if ((dirtyFlags & 0x16L) != 0) {
                // viewModel != null
                boolean viewModelAndroidBindingsKpartJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.saying.SayingViewModel viewModel1 = viewModel;

                // The null check guards getLoading(). Without a view model, slot 1 is registered
                // with null.
                viewModelAndroidBindingsKpartJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelAndroidBindingsKpartJavaLangObjectNull) {


                    // read viewModel.loading
                    viewModelLoading = viewModel1.getLoading();
                }


                // Slot 1 is marked 0x2 by onFieldChange, rerunning this block (mask 0x16).
                updateLiveDataRegistration(1, viewModelLoading);


                // Example: loading holding true gives contentFrame VISIBLE; false, null or no view
                // model gives GONE.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValueBoolean = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueBooleanFalse = ViewDataBinding.safeUnbox(viewModelLoadingGetValueBoolean);
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelLoadingGetValueBooleanFalse) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                contentFrameAndroidVisibilityVISIBLEContentFrameAndroidVisibilityGONE = ((viewModelLoadingGetValueBooleanFalse) ?
                        (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // emptyView is VISIBLE only when empty gives true, and GONE otherwise.
            this.emptyView.setVisibility(emptyViewAndroidVisibilityVISIBLEEmptyViewAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The guard matches the one that computed the value, so contentFrame never gets the
            // initial 0 without a fresh computation.
            this.contentFrame.setVisibility(contentFrameAndroidVisibilityVISIBLEContentFrameAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-pass bit 0x10 reaches here, so setViewModel() and LiveData changes
            // never reattach the listener.
            BindingAdapters.setOnClick(this.fab, mCallback1, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including 0x8 from setActivity(), which no view update uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 is in 0x15, in 0x16 and in the fab check, so the next
            // pass updates every view this binding sets.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // activity and viewModel are the accepted ids. Each goes through its setter, and any other
        // id returns false.
        if (BR.activity == variableId) {
            setActivity((com.evnovia.feature.saying.SayingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.feature.saying.SayingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
