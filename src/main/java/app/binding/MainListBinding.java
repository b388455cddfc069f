/*
 * Drives the main list screen from two LiveData<Boolean> values of MainViewModel and one plain
 * call. setViewModel() marks 0x4, and each LiveData change marks its own bit through
 * onFieldChange. executeBindings() copies and clears the flags, reruns only the blocks whose masks
 * match, re-registers the observed LiveData and then applies text and visibility. Bits are 0x1 for
 * the empty value in slot 0, 0x2 for loading in slot 1, 0x4 for a new view model and 0x8 for a
 * full pass from invalidateAll().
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

import app.ui.util.TextViewBindings;

import com.evnovia.tour.feature.main.MainViewModel;

/**
 * Binds the main list screen. titleView's text follows isEmpty(), its visibility follows empty,
 * and contentFrame follows loading.
 */
public class MainListBinding extends MainRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final FrameLayout contentFrame;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x8 before the
     * first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Only the refresh layout and the list get ids here, as slots 3 and 4. Slots 0 to 2 are
        // read in the constructor as the root, titleView and contentFrame.
        sViewsWithIds.put(com.evnovia.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.evnovia.R.id.recyclerView, 4);
    }

    public MainListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches onFieldChange's slots: 0 hasItems, 1 loading.
        super(bindingComponent, root, 2
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );

        ConstraintLayout rootLayoutObj = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayoutObj;
        this.rootLayout.setTag(null);
        TextView titleViewObj = (TextView) bindings[1];
        this.titleView = titleViewObj;
        this.titleView.setTag(null);
        FrameLayout contentFrameObj = (FrameLayout) bindings[2];
        this.contentFrame = contentFrameObj;
        this.contentFrame.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        switch (localFieldID) {
            case 0:
                // Slot 0 holds whatever getEmpty() returned, so a change in that LiveData lands in
                // onChangeHasItems and sets 0x1.
                return onChangeHasItems((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * The LiveData argument is not read. The method only marks 0x1, and executeBindings() fetches
     * the current value itself.
     */
    private boolean onChangeHasItems(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataOfBoolean, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the flag. Any other id returns false and changes nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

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

    @Override
    public void setViewModel(com.evnovia.tour.feature.main.MainViewModel ViewModel) {
        // 0x4 is in both masks 0xd and 0xe, so a new view model re-reads empty, loading and
        // isEmpty() and moves both registrations to its LiveData.
        this.viewModel = ViewModel;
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
            // Copying and clearing under the lock means a change during this pass sets fresh bits,
            // which schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasItems = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelHasItemsGetValueBoolean = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsGetValueBoolean = false;
        boolean viewModelLoadingGetValueBooleanFalse = false;
        java.lang.Boolean viewModelLoadingGetValueBoolean = null;
        java.lang.String titleText = null;
        boolean viewModelIsEmpty = false;
        MainViewModel viewModel = this.viewModel;
        int titleViewAndroidVisibilityVISIBLETitleViewAndroidVisibilityGONE = 0;
        int contentFrameAndroidVisibilityVISIBLEContentFrameAndroidVisibilityGONE = 0;

        // 0xf is the union of 0xd and 0xe, so this outer check passes whenever either inner block
        // has work.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is empty, view model and full pass. A loading change alone (0x2) skips this
            // block and leaves the title untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel != null
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelHasItems = viewModel.getEmpty();
                }


                // Slot 0 is marked 0x1 by onFieldChange, rerunning this block (mask 0xd).
                updateLiveDataRegistration(0, viewModelHasItems);


                // With a null view model, viewModelHasItems stays null, so slot 0 is registered
                // with null and the value read is skipped.
                if (viewModelHasItems != null) {
                    // read viewModel.hasItems.getValue()
                    viewModelHasItemsGetValueBoolean = viewModelHasItems.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasItems.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsGetValueBoolean = ViewDataBinding.safeUnbox(viewModelHasItemsGetValueBoolean);


                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // value therefore gives false and titleView goes GONE; only true makes it VISIBLE.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsGetValueBoolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasItems.getValue()) ? View.VISIBLE : View.GONE
                titleViewAndroidVisibilityVISIBLETitleViewAndroidVisibilityGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelHasItemsGetValueBoolean) ?
                        (View.VISIBLE) : (View.GONE);
            }


            // 0xe is loading, view model and full pass, so an empty change alone (0x1) leaves
            // contentFrame untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel != null
                boolean viewModelAndroidBindingsKpartJavaLangObjectNull = false;
                // viewModel
                com.evnovia.tour.feature.main.MainViewModel viewModel1 = viewModel;

                viewModelAndroidBindingsKpartJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelAndroidBindingsKpartJavaLangObjectNull) {


                    // read viewModel.loading
                    viewModelLoading = viewModel1.getLoading();
                }


                // Slot 1 is marked 0x2 by onFieldChange, rerunning this block (mask 0xe).
                updateLiveDataRegistration(1, viewModelLoading);


                // Example: loading holding true gives contentFrame VISIBLE; false, null or no view
                // model gives GONE.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValueBoolean = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueBooleanFalse = ViewDataBinding.safeUnbox(viewModelLoadingGetValueBoolean);


                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelLoadingGetValueBooleanFalse) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                contentFrameAndroidVisibilityVISIBLEContentFrameAndroidVisibilityGONE = (viewModelLoadingGetValueBooleanFalse) ?
                        (View.VISIBLE) : (View.GONE);
            }


            // isEmpty() is a plain call reading the observed empty value, so the title text is
            // refreshed with it (mask 0xd).
            if ((dirtyFlags & 0xdL) != 0) {
                // With a null view model, viewModelIsEmpty stays false and the title is
                // main_posts_title. Only isEmpty() returning true picks main_posts_empty.
                if (viewModel != null) {
                    // read viewModel.isEmpty()
                    viewModelIsEmpty = viewModel.isEmpty();
                }

                if (viewModelIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }

                // the title text depends on viewModel.isEmpty()
                titleText = this.titleView.getResources().getString(viewModelIsEmpty ? com.evnovia.R.string.main_posts_empty : com.evnovia.R.string.main_posts_title);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // titleText is non-null whenever this runs, since the 0xd block always resolves one of
            // the two strings.
            TextViewBindings.setTextIfChanged(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleView.setVisibility(titleViewAndroidVisibilityVISIBLETitleViewAndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This guard matches the one that computed the value, so the initial 0 is never
            // applied without being recomputed.
            this.contentFrame.setVisibility(contentFrameAndroidVisibilityVISIBLEContentFrameAndroidVisibilityGONE);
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
            // Assigns rather than ORs. 0x8 is in both 0xd and 0xe, so the next pass recomputes
            // every view this binding sets.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.tour.feature.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
