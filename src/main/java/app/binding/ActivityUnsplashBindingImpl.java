/*
 * Keeps the Unsplash screen's empty-state text, progress overlay and floating action button in
 * step with an UnsplashViewModel, and sends button taps to an UnsplashActivity. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and ask for a rebind. executeBindings later
 * copies those bits under the lock, clears them, and updates only the views whose bits are set.
 * The two LiveData values, empty and loading, are observed through registration slots 0 and 1, so
 * a change in either comes back through onFieldChange. Taps go through onClick to whichever
 * activity is set at the moment of the tap.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BindingAdapters;
import callback.ClickHandler;

import com.evnovia.tour.feature.unsplash.UnsplashActivity;
import com.evnovia.tour.feature.unsplash.UnsplashViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityUnsplashBindingImpl extends ActivityUnsplashBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id take slots 4 to 6, after the tagged views in slots 0 to 3. That is why
        // mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 4);
        sViewsWithIds.put(com.evnovia.R.id.unsplashContainer, 5);
        sViewsWithIds.put(com.evnovia.R.id.recyclerView, 6);
    }

    // views
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final FrameLayout progressContainer;
    @NonNull
    private final FloatingActionButton fab;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    // bit set of pending changes; -1 marks everything dirty
    private long dirtyFlags = -1L;

    public ActivityUnsplashBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ActivityUnsplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields: slot 0 for viewModel.empty and slot 1 for
        // viewModel.loading, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (Toolbar) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.progressContainer = (FrameLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.fab = (FloatingActionButton) bindings[3];
        this.fab.setTag(null);
        setRootTag(root);
        // There is a single listener with id 1. onClick does not look at cb because only the fab
        // is wired to it.
        clickListener = new ClickHandler(this, 1);
        // The field initializer has already set dirtyFlags to -1, and this replaces it with just
        // 0x10. That bit lies in every mask executeBindings tests, so the first pass still updates
        // all three views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmpty((LiveData<Boolean>) object
                        , fieldId);
            case 1:
                return onChangeViewModelLoading((LiveData<Boolean>) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1 so the next pass re-reads empty. Any
     * other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelEmpty(LiveData<Boolean> ViewModelEmpty,
                                           int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading,
                                             int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable UnsplashActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x8 is in no mask tested by executeBindings. onClick reads the activity field at
            // each tap, so a new activity needs no view update.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UnsplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies in both 0x15 and 0x16. A new view model therefore re-reads both
            // LiveData values and moves both registrations onto them.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int cb, View view) {
        // activity
        UnsplashActivity activity = this.activity;
        if (activity != null) {
            activity.onFabClick();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. Changes arriving during this pass then
        // set fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean activityDataEmpty = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelEmpty = null;
        LiveData<Boolean> viewModelLoading = null;
        UnsplashViewModel viewModel = this.viewModel;

        // 0x15 means empty changed, the view model was replaced, or a full refresh is pending.
        // 0x16 means the same with loading in place of empty, and 0x17 is their union.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
                // This runs even when viewModelEmpty is null, so slot 0 always follows the current
                // view model, including none.
                updateLiveDataRegistration(0, viewModelEmpty);
                // safeUnbox turns a null LiveData or a null value into false. With no view model,
                // the empty text is therefore GONE.
                activityDataEmpty = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (activityDataEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);
                boolean activityDataLoadingViewVISIBLEViewGONEActivityDataLoading1 = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x16L) != 0) {
                    if (activityDataLoadingViewVISIBLEViewGONEActivityDataLoading1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Example: loading holding true gives View.VISIBLE; false, null or no view model
                // gives View.GONE.
                viewModelLoadingViewVISIBLEViewGONE = activityDataLoadingViewVISIBLEViewGONEActivityDataLoading1 ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.emptyText.setVisibility(activityDataEmpty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.progressContainer.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener field is final, so it is attached only on a full refresh (bit 0x10).
            BindingAdapters.setOnClick(this.fab, this.clickListener, (java.lang.Long) null);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are dropped. Nothing is missed,
            // because 0x10 is inside every mask.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((UnsplashActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UnsplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
