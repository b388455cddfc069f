/*
 * Binds the list screen's view model and activity to its views: it shows or hides the filter row
 * and the search frame from two LiveData<Boolean> flags on the view model, and forwards both
 * variables into the included filter layout. Setters and LiveData callbacks record changes as bits
 * in mDirtyFlags and request a rebind; executeBindings later takes the bits under the lock,
 * recomputes only what those bits touch, then runs the two included bindings. Bits: 0x1 filter
 * flag, 0x2 search flag, 0x4 filter bar, 0x8 search bar, 0x10 viewModel, 0x20 activity, 0x40 full
 * invalidation.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.feature.bible.BibleActivity;
import com.evnovia.feature.bible.BibleViewModel;

public class BibleBinding extends BibleActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in total. The layout at slot 0 includes the filter layout at slot 4;
        // the search frame at slot 2 includes the search layout at slot 3, so it shows and hides it.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_bible_filter"}, new int[] {4}, new int[] {com.evnovia.R.layout.layout_bible_filter});
        sIncludes.setIncludes(2, new String[] {"layout_search_item"}, new int[] {3}, new int[] {com.evnovia.R.layout.layout_search_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 5);
        sViewsWithIds.put(com.evnovia.R.id.bibleList, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public BibleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: the three layouts at 0 to 2, the two included bindings at
        // 3 and 4, and the toolbar and list at 5 and 6, which are found by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BibleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 and 1 hold the filter and search LiveData, 2 and 3 the included
        // bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[6]
            , (LayoutBibleFilterBinding) bindings[4]
            , (SearchBoxBinding) bindings[3]
            , (Toolbar) bindings[5]
            );
        setContainedBinding(this.filterBarBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.searchBarBinding);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x40 is inside every mask executeBindings tests, so
                // it alone forces a full recompute.
                mDirtyFlags = 0x40L;
        }
        // The included layouts are invalidated too, because a full rebind must also refresh their
        // views.
        searchBarBinding.invalidateAll();
        filterBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either included binding still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBarBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BibleViewModel ViewModel) {
        // The field is stored before bit 0x10 is set, so the next pass reads the new model; that
        // bit re-fetches both LiveData flags and pushes the model into the filter bar.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable BibleActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x20 only affects the activity handed to the filter bar; visibility is not
            // recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner goes to both included bindings, so their LiveData observation follows one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.searchBarBinding.setLifecycleOwner(lifecycleOwner);
        this.filterBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit; returning true asks the base class for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onFilterDataChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onSearchDataChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onFilterBarChanged((LayoutBibleFilterBinding) object, fieldId);
            case 3 :
                return onSearchBarChanged((SearchBoxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFilterDataChanged(LiveData<Boolean> FilterData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchDataChanged(LiveData<Boolean> SearchData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterBarChanged(LayoutBibleFilterBinding FilterBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchBarChanged(SearchBoxBinding SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change arriving
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        BibleViewModel viewModel = this.viewModel;
        // activity
        BibleActivity activity = this.activity;
        // viewModel.getFilterVisible().getValue() ? View.VISIBLE : View.GONE
        int currentViewModelFilterDataValueViewVISIBLEViewGONE;
        // viewModel.getSearchVisible().getValue() ? View.VISIBLE : View.GONE
        int currentViewModelSearchDataValueViewVISIBLEViewGONE;

        // 0x53 is full invalidation, viewModel and either flag; a change to only the activity
        // (0x20) skips this block.
        if ((dirtyFlags & 0x53L) != 0) {
            // Example: a change to only the filter LiveData gives dirtyFlags 0x1, so 0x1 & 0x51 is
            // nonzero here while 0x1 & 0x52 below is zero, and only the filter row's visibility is
            // reapplied.
            long filterDirtyFlags = dirtyFlags & 0x51L;
            if (filterDirtyFlags != 0) {
                // field currentViewModelFilterData
                LiveData<Boolean> currentViewModelFilterData;
                if (viewModel != null) {
                    currentViewModelFilterData = viewModel.getFilterVisible();
                } else {
                    currentViewModelFilterData = null;
                }
                // Re-registering slot 0 moves observation to the current model's LiveData, or
                // drops it when the model is null.
                updateLiveDataRegistration(0, currentViewModelFilterData);
                // safeUnbox turns a null model, null LiveData or null value into false, so the row
                // defaults to GONE.
                boolean filterVisible = ViewDataBinding.safeUnbox(
                        currentViewModelFilterData != null ? currentViewModelFilterData.getValue() : null);
                if (filterDirtyFlags != 0) {
                    dirtyFlags |= filterVisible ? 1024L : 512L;
                }
                if (!filterVisible) {
                    currentViewModelFilterDataValueViewVISIBLEViewGONE = View.GONE;
                } else {
                    currentViewModelFilterDataValueViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                // This 0 is never applied: the visibility call below needs the same 0x51 bits
                // whose absence led here.
                currentViewModelFilterDataValueViewVISIBLEViewGONE = 0;
            }
            long searchDirtyFlags = dirtyFlags & 0x52L;
            if (searchDirtyFlags != 0) {
                // field currentViewModelSearchData
                LiveData<Boolean> currentViewModelSearchData;
                if (viewModel != null) {
                    currentViewModelSearchData = viewModel.getSearchVisible();
                } else {
                    currentViewModelSearchData = null;
                }
                // Slot 1 follows the same rules for the search flag, which controls the frame
                // holding the search box.
                updateLiveDataRegistration(1, currentViewModelSearchData);
                boolean searchVisible = ViewDataBinding.safeUnbox(
                        currentViewModelSearchData != null ? currentViewModelSearchData.getValue() : null);
                if (searchDirtyFlags != 0) {
                    dirtyFlags |= searchVisible ? 256L : 128L;
                }
                currentViewModelSearchDataValueViewVISIBLEViewGONE = searchVisible ? View.VISIBLE : View.GONE;
            } else {
                currentViewModelSearchDataValueViewVISIBLEViewGONE = 0;
            }
        } else {
            currentViewModelSearchDataValueViewVISIBLEViewGONE = 0;
            currentViewModelFilterDataValueViewVISIBLEViewGONE = 0;
        }
        // 0x60 pairs the activity bit with full invalidation; 0x50 below does the same for the
        // view model.
        if ((dirtyFlags & 0x60L) != 0) {
            this.filterBarBinding.setActivity(activity);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.filterBarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView1.setVisibility(currentViewModelFilterDataValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.mboundView2.setVisibility(currentViewModelSearchDataValueViewVISIBLEViewGONE);
        }
        // Included bindings run last so they see the variables just pushed into the filter bar.
        executeBindingsOn(searchBarBinding);
        executeBindingsOn(filterBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so callers know this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((BibleViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((BibleActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
