/*
 * Binds the follow-user list screen. The view model's loading and empty LiveData set the
 * visibility of a FrameLayout and of the title, and the Boolean flag picks which empty-state
 * string the title shows. Setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind; executeBindings takes the bits under the instance lock and re-reads only the inputs
 * whose bits are set. The flag is a plain field, so changing it takes a new setFlag call.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.TextViewBindings;
import com.evnovia.tour.feature.followdetail.FollowUserViewModel;

public class FragmentFollowUserBinding extends FollowUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list has a fixed index, 3, in the four-slot array; root, frame and title fill
        // indexes 0 to 2.
        sViewsWithIds.put(com.evnovia.R.id.list, 3);
    }

    private final FrameLayout frame;

    /**
     * Bit 1 is loading, 2 is empty, 4 is the view model, 8 is the flag and 16 is a full rebind
     * from invalidateAll.
     */
    private long mDirtyFlags;

    private final ConstraintLayout root;

    public FragmentFollowUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentFollowUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots; the title is index 2 and the list index 3.
        super(bindingComponent, root, 2, (TextView) bindings[2], (RecyclerView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.title.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.frame = (FrameLayout) bindings[1];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles slot 0, which executeBindings registers on getLoading; only a whole-value change
     * (fieldId 0) sets bit 1.
     */
    private boolean onChangeFlagData(LiveData<Boolean> liveData, int fieldId) {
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
    private boolean onChangeViewModelData(LiveData<Boolean> liveData, int fieldId) {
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
            return onChangeViewModelData((LiveData<Boolean>) variable, fieldId);
        }
        return onChangeFlagData((LiveData<Boolean>) variable, fieldId);
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FollowUserViewModel viewModel) {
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
        // Taking and clearing the flags together means a change arriving mid-pass queues another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FollowUserViewModel vm = this.viewModel;
        String title = null;
        Boolean nullableFlag = this.flag;
        int visible = 0;
        boolean flag = false;
        int visibility = 0;
        // 23 covers bits 1, 2, 4 and 16; 21 (bits 1, 4, 16) feeds the frame and 22 (bits 2, 4, 16)
        // the title visibility.
        long d = dirtyFlags & 23;
        if (d != 0) {
            long f = dirtyFlags & 21;
            if (f != 0) {
                LiveData<Boolean> titleData = null;
                if (vm != null) {
                    titleData = vm.getLoading();
                }
                updateLiveDataRegistration(0, titleData);
                // A null model, LiveData or value unboxes to false, so the frame is GONE (8); true
                // makes it VISIBLE (0).
                boolean nullable = ViewDataBinding.safeUnbox(titleData != null ? (Boolean) titleData.getValue() : null);
                if (f != 0) {
                    dirtyFlags |= nullable ? 64L : 32L;
                }
                visible = nullable ? 0 : 8;
            }
            long s = dirtyFlags & 22;
            if (s != 0) {
                LiveData<Boolean> frameData = null;
                if (vm != null) {
                    frameData = vm.getEmpty();
                }
                updateLiveDataRegistration(1, frameData);
                // Same null rule: the title is visible only while empty is true.
                flag = ViewDataBinding.safeUnbox(frameData != null ? (Boolean) frameData.getValue() : null);
                if (s != 0) {
                    dirtyFlags |= flag ? 256L : 128L;
                }
                visibility = flag ? 0 : 8;
            }
        }
        // 24 covers the flag bit and the full-rebind bit.
        if ((dirtyFlags & 24) != 0) {
            boolean flag1 = ViewDataBinding.safeUnbox(nullableFlag);
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= flag1 ? 1024L : 512L;
            }
            Resources resources = this.title.getResources();
            // true selects follower_empty; false, or a null flag that safeUnbox turned into false,
            // selects following_empty.
            int r = flag1 ? com.evnovia.R.string.follower_empty : com.evnovia.R.string.following_empty;
            title = resources.getString(r);
        }
        // Text and visibility use separate masks, so a flag change never alters visibility and an
        // empty change never rewrites the text.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindings.setTextIfChanged(this.title, title);
        }
        if ((dirtyFlags & 22) != 0) {
            this.title.setVisibility(visibility);
        }
        if ((dirtyFlags & 21) != 0) {
            this.frame.setVisibility(visible);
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
            // Bit 16 lies in all three masks, so a full pass updates the text, the title
            // visibility and the frame visibility.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FollowUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
