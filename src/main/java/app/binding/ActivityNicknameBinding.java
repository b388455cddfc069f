/*
 * Connects the nickname screen's views to a NicknameViewModel: the text field shows the view
 * model's nickname LiveData and writes edits back to it, and the save button calls updateNickname.
 * Setters and LiveData changes set dirty bits and request a rebind; executeBindings then reads and
 * clears the bits and updates only what they select. The click and text-watcher listeners are
 * attached once, on the full invalidation the constructor triggers, and look up the current view
 * model when they fire.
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
import com.evnovia.tour.feature.nickname.NicknameViewModel;

/**
 * Binds activity_nickname.xml: the input two-way to the view model's nickname, and the save action (slot 3) to
 * updateNickname(). Bits: 0x1 nickname LiveData, 0x2 view model, 0x4 full invalidate.
 */
public class ActivityNicknameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array mapBindings returns; slots 1 and 2 come from this
        // table, while slots 0 (the root) and 3 (the save button) are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nicknameInput, 2);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText nicknameInput;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final android.widget.TextView saveButton;

    @Nullable
    protected NicknameViewModel mViewModel;

    // Writes what is typed back into viewModel.nickname.
    private final androidx.databinding.InverseBindingListener nicknameInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            NicknameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Feeds typed text back into the LiveData; with no view model the edit is ignored.
                // The resulting LiveData change sets bit 0x1 and rebinds the text, which
                // TextViewBindingAdapter.setText skips when it already matches.
                viewModel.getNickname().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameInput));
            }
        }
    };

    /**
     * All bits stay set until the constructor's invalidateAll, so nothing counts as bound yet.
     */
    private long mDirtyFlags = -1L;

    public ActivityNicknameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the nickname LiveData, registered under id 0.
        super(bindingComponent, root, 1);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.nicknameInput = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.saveButton = (android.widget.TextView) bindings[3];
        this.saveButton.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable NicknameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-register on the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x4 already falls within the 0x7 mask, so
                // every step runs.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NicknameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of id 0, the LiveData registered in executeBindings, marks the
        // text dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so changes that arrive during binding set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NicknameViewModel viewModel = mViewModel;
        String nickname = null;
        // Example: setViewModel leaves 0x2, and 0x2 & 0x7 is nonzero, so the LiveData is
        // re-registered and its value pushed into the field.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> nicknameLive = viewModel != null ? viewModel.getNickname() : null;
            // Observation moves to the new LiveData; null stops observing.
            updateLiveDataRegistration(0, nicknameLive);
            nickname = nicknameLive != null ? nicknameLive.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameInput, nickname);
        }
        // Listeners are attached only on 0x4. The click reads mViewModel when it happens, so a
        // later setViewModel needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameInput, null, null, null, nicknameInputTextAttrChanged);
            this.saveButton.setOnClickListener(v -> {
                NicknameViewModel current = mViewModel;
                if (current != null) {
                    current.updateNickname();
                }
            });
        }
    }
}
