/*
 * Binds a like-detail screen. The view model's getLoading and getEmpty Boolean LiveData set the
 * visibility of a FrameLayout and of the title TextView. The constructor locates the five views
 * through mapBindings and calls invalidateAll. setViewModel and LiveData changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and updates only the views whose bits are set.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.likedetail.LikeDetailViewModel;

public class ActivityLikeDetailBinding extends LikeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the toolbar and recycler view ids to indexes 3 and 4 of the five-slot array that
        // mapBindings fills; indexes 0 to 2 hold the root, frame and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 3);
        sViewsWithIds.put(com.evnovia.R.id.recyclerView, 4);
    }

    private final FrameLayout frame;

    /**
     * Bit 1 means loading changed, 2 means empty changed, 4 means the view model was replaced and
     * 8 means a full rebind from invalidateAll; every access is under synchronized(this).
     */
    private long mDirtyFlags;

    private final ConstraintLayout root;

    public ActivityLikeDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLikeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData registration slots; the views follow LikeDetailBinding's
        // order of title, list, toolbar.
        super(bindingComponent, root, 2, (TextView) bindings[2], (RecyclerView) bindings[4], (Toolbar) bindings[3]);
        // -1 marks everything dirty until invalidateAll, at the end of the constructor, narrows it
        // to bit 8.
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings used to locate this view.
        this.title.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.frame = (FrameLayout) bindings[1];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles slot 0, which executeBindings registers on the view model's getLoading data; only
     * fieldId 0, a whole-value change, sets bit 1, and returning true lets the base class queue a
     * rebind.
     */
    private boolean onChangeLikedData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Handles slot 1, registered on getEmpty; a whole-value change sets bit 2.
     */
    private boolean onChangeCountData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeCountData((LiveData<Boolean>) variable, fieldId);
        }
        return onChangeLikedData((LiveData<Boolean>) variable, fieldId);
    }

    @Override
    public void setViewModel(LikeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and zeroing in one locked step means a change arriving mid-pass sets fresh bits
        // and queues another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LikeDetailViewModel vm = this.viewModel;
        int titleVisibility = 0;
        int frameVisibility = 0;
        // 15 covers bits 1, 2, 4 and 8; 13 (bits 1, 4, 8) governs the frame and 14 (bits 2, 4, 8)
        // the title.
        if ((dirtyFlags & 15) != 0) {
            long frameFlags = dirtyFlags & 13;
            if (frameFlags != 0) {
                LiveData<Boolean> loadingData = null;
                if (vm != null) {
                    loadingData = vm.getLoading();
                }
                // Registers slot 0 on the current loading LiveData, or drops the old registration
                // when the model or its LiveData is null.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null model, LiveData or value into false, which hides the
                // frame.
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (frameFlags != 0) {
                    dirtyFlags |= loading ? 32L : 16L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                frameVisibility = loading ? 0 : 8;
            }
            long titleFlags = dirtyFlags & 14;
            if (titleFlags != 0) {
                LiveData<Boolean> emptyData = null;
                if (vm != null) {
                    emptyData = vm.getEmpty();
                }
                updateLiveDataRegistration(1, emptyData);
                boolean empty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
                if (titleFlags != 0) {
                    dirtyFlags |= empty ? 128L : 64L;
                }
                // The title shows only while empty is true; a null value counts as false and hides
                // it.
                if (!empty) {
                    titleVisibility = 8;
                }
            }
        }
        if ((dirtyFlags & 14) != 0) {
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            this.frame.setVisibility(frameVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks, so a full pass updates both views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LikeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
