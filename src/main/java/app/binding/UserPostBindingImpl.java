/*
 * Binds a user-post screen to UserPostViewModel. A loading flag shows a frame container, an
 * empty-visible flag shows a title, and the submitter's name together with the subscribed flag
 * decide the fab and a subtitle. Three LiveData values (loading, submitter and empty-visible) are
 * observed in slots 0 to 2, and their changes or setViewModel set dirty bits and request a rebind.
 * executeBindings snapshots the bits, recomputes only the values whose inputs are dirty and
 * applies them. isSubscribed is a plain read, so it refreshes only when the submitter group is
 * dirty.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.userpost.UserPostViewModel;
import com.evnovia.tour.model.SimpleUser;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapter.BindingAdapters;

public class UserPostBindingImpl extends UserPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 5);
        sViewsWithIds.put(com.evnovia.R.id.recyclerView, 6);
    }
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total number of views collected: tagged indexes 0 to 4 plus the two id-mapped
        // ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the observable slots: 0 loading (bit 0x1), 1 userSubmitter (0x2) and 2
        // emptyVisible (0x4).
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Only the views located by tag get their tags cleared. The toolbar and RecyclerView were
        // found by id.
        this.fab.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[4];
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 marks a full rebind and is in every mask below, so the first pass computes
            // every value.
            mDirtyFlags = 0x10L;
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

    private boolean onChangeFirstLiveData(LiveData<Boolean> FirstLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeThirdLiveData(LiveData<Boolean> ThirdLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeSecondLiveData(LiveData<SimpleUser> SecondLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's handler ORs its bit when the whole value changes (fieldId 0) and returns
        // true to schedule a rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeFirstLiveData((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeSecondLiveData((LiveData<SimpleUser>) object, fieldId);
            }
            case 2: {
                return onChangeThirdLiveData((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UserPostViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 belongs to every group mask (0x19, 0x1a and 0x1c), so a new model refreshes all
            // bound views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass schedule a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String viewModelUserSubmitterName = null;
        int viewModelUserSubmitterNameEmptyViewVisibleViewGone = 0;
        int viewModelLoadingViewVisibleViewGone = 0;
        int viewModelEmptyVisibleViewVisibleViewGone = 0;
        boolean viewModelIsSubscribed = false;
        com.evnovia.tour.feature.userpost.UserPostViewModel viewModel = this.viewModel;
        boolean viewModelUserSubmitterNameNull = false;
        boolean viewModelUserSubmitterNameEmpty = false;
        // Starts true, so a null name counts as null-or-empty without isEmpty being read.
        boolean viewModelUserSubmitterNameNullOrEmpty = true;
        boolean viewModelFab = false;
        androidx.lifecycle.LiveData viewModelUserSubmitter = null;
        com.evnovia.tour.model.SimpleUser viewModelUserSubmitterValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is full 0x10, model 0x8 and loading 0x1, and this group drives only the
                // frame container.
                if ((dirtyFlags & 0x19L) != 0) {
                        androidx.lifecycle.LiveData viewModelLoading = null;
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Registering slot 0 on the current LiveData routes its later changes to
                        // onChangeFirstLiveData. With no model the slot is cleared and loading
                        // reads as false, which hides the container.
                        updateLiveDataRegistration(0, viewModelLoading);

                        // read viewModel.loading.getValue()
                        boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelLoadingValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVisibleViewGone = ((viewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1a is full, model and submitter 0x2. isSubscribed is read here because the fab
                // depends on it, but as a plain boolean it has no slot, so a change to it alone is
                // not seen until this group is dirty again.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userSubmitter
                            viewModelUserSubmitter = viewModel.getUserSubmitter();
                            // read viewModel.isSubscribed
                            viewModelIsSubscribed = viewModel.isSubscribed();
                        }
                        updateLiveDataRegistration(1, viewModelUserSubmitter);
                    if((dirtyFlags & 0x1aL) != 0) {
                        // 0x4000 records that the user is subscribed in this pass and later
                        // selects the fab value.
                        if(viewModelIsSubscribed) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // Nulls chain through: no model, no LiveData value or no name all leave
                        // the name null.
                        if (viewModelUserSubmitter != null) {
                            // read viewModel.userSubmitter.getValue()
                            viewModelUserSubmitterValue = (com.evnovia.tour.model.SimpleUser) viewModelUserSubmitter.getValue();
                        }

                        if (viewModelUserSubmitterValue != null) {
                            // read viewModel.userSubmitter.getValue().getName()
                            viewModelUserSubmitterName = viewModelUserSubmitterValue.getName();
                        }

                        // read viewModel.userSubmitter.getValue().getName() == null
                        viewModelUserSubmitterNameNull = viewModelUserSubmitterName == null;
                    if((dirtyFlags & 0x401aL) != 0) {
                        // 0x200, meaning a name is present, is what enables the emptiness read
                        // below, so a null name skips it.
                        if(viewModelUserSubmitterNameNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        androidx.lifecycle.LiveData viewModelEmptyVisible = null;
                        if (viewModel != null) {
                            // read viewModel.emptyVisible
                            viewModelEmptyVisible = viewModel.getEmptyVisible();
                        }
                        updateLiveDataRegistration(2, viewModelEmptyVisible);

                        // read viewModel.emptyVisible.getValue()
                        boolean viewModelEmptyVisibleValue = ViewDataBinding.safeUnbox(viewModelEmptyVisible != null ? (java.lang.Boolean) viewModelEmptyVisible.getValue() : null);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelEmptyVisibleValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read viewModel.emptyVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelEmptyVisibleViewVisibleViewGone = ((viewModelEmptyVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Runs only for a non-null name. The submitter is fetched and slot 1 registered again
        // before isEmpty is read.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userSubmitter
                    viewModelUserSubmitter = viewModel.getUserSubmitter();
                }
                updateLiveDataRegistration(1, viewModelUserSubmitter);

                if (viewModelUserSubmitter != null) {
                    // read viewModel.userSubmitter.getValue()
                    viewModelUserSubmitterValue = (com.evnovia.tour.model.SimpleUser) viewModelUserSubmitter.getValue();
                }

                if (viewModelUserSubmitterValue != null) {
                    // read viewModel.userSubmitter.getValue().getName()
                    viewModelUserSubmitterName = viewModelUserSubmitterValue.getName();
                }

                if (viewModelUserSubmitterName != null) {
                    // read viewModel.userSubmitter.getValue().getName().isEmpty()
                    viewModelUserSubmitterNameEmpty = viewModelUserSubmitterName.isEmpty();
                }
        }
        // 0x401a reduces to the 0x1a group, because 0x4000 is set only inside that group.
        if ((dirtyFlags & 0x401aL) != 0) {

                // a missing name counts as empty
                if (!viewModelUserSubmitterNameNull) {
                    // Example: a name of "" is not null and isEmpty is true, so nullOrEmpty is
                    // true. A non-empty name gives false, and a null name keeps the initial true.
                    viewModelUserSubmitterNameNullOrEmpty = viewModelUserSubmitterNameEmpty;
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelUserSubmitterNameNullOrEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read viewModel.isSubscribed ? !nameNullOrEmpty : false
                viewModelFab = ((dirtyFlags & 0x4000L) != 0) ? !viewModelUserSubmitterNameNullOrEmpty : false;

            // The subtitle is shown when the name is missing or empty and hidden when a name
            // exists.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read nameNullOrEmpty ? View.VISIBLE : View.GONE
                viewModelUserSubmitterNameEmptyViewVisibleViewGone = ((viewModelUserSubmitterNameNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Forces the fab flag to false when the group is clean or the user is not subscribed.
        // Example: subscribed with a non-empty name gives true, while subscribed with an empty
        // name, or not subscribed, gives false.
        if ((dirtyFlags & 0x1aL) == 0 || !viewModelIsSubscribed) {
            viewModelFab = false;
        }

        // Each view is written only when its own group mask is dirty, so a loading change alone
        // leaves the fab and subtitle as they are.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setShown(this.fab, viewModelFab);
            this.subtitleView.setVisibility(viewModelUserSubmitterNameEmptyViewVisibleViewGone);
        }
        // Title visibility follows emptyVisible: VISIBLE when true, GONE when false or null.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.titleView.setVisibility(viewModelEmptyVisibleViewVisibleViewGone);
        }
        // The frame container is visible only while loading is true.
        if ((dirtyFlags & 0x19L) != 0) {
            this.frameContainer.setVisibility(viewModelLoadingViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((UserPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
