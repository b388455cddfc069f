/*
 * Two-way binds a seek bar to the view model's progress live data, and wires the back and confirm
 * buttons to dismiss the editor-state fragment. On the read side, executeBindings() reads the live
 * data value and pushes it into the seek bar whenever progress, the view model or a full rebind is
 * dirty. On the write side, seekBarProgressListener copies the bar's progress into the same live
 * data. That write sets bit 0x1 through onFieldChange and schedules the next read. Click listeners
 * and the seek bar listener are attached only on the full rebind that invalidateAll() sets.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import adapter.BindingAdapters;
import app.ui.util.SeekBarBindings;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.evnovia.feature.fontEdit.FontEditFragment;

public class FontEditSeekBarBindingImpl extends FontEditSeekBarBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No extra id-to-slot entries are needed, because all four slots are filled without this
     * table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // pushes the seek bar progress back into the view model
    private androidx.databinding.InverseBindingListener seekBarProgressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the bar's current progress. With no view model, or a view model whose
            // getProgressLive() returns null, the value is dropped.
            int progress = FontEditSeekBarBindingImpl.this.seekBar.getProgress();
            FontEditViewModel viewModel = FontEditSeekBarBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData progressData = viewModel.getProgressLive();
                if (progressData != null) {
                    // When this live data is the one registered in slot 0, the write reaches
                    // onChangeProgressData and sets 0x1, so the bar is re-read on the next pass.
                    progressData.setValue(progress);
                }
            }
        }
    };

    // views
    @NonNull
    private final AppCompatImageView backButton;
    @NonNull
    private final AppCompatImageView confirmButton;

    /**
     * callback2 goes on confirmButton and callback1 on backButton. In onClick both states dismiss
     * the editor state.
     */
    @NonNull
    private final android.view.View.OnClickListener callback2;

    @NonNull
    private final android.view.View.OnClickListener callback1;

    // ---------------------------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------------------------
    public FontEditSeekBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout at 0, seek bar at 1, back button at 2, confirm button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , sIncludes, sViewsWithIds));
    }
    private FontEditSeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0 for the progress live data. It is registered by
        // updateLiveDataRegistration(0, ...) and routed by case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (SeekBar) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.backButton = (AppCompatImageView) bindings[2];
        this.backButton.setTag(null);
        this.confirmButton = (AppCompatImageView) bindings[3];
        this.confirmButton.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        this.callback2 = new ClickHandler(this, 2);
        this.callback1 = new ClickHandler(this, 1);
        // Sets only 0x8, so the first executeBindings() attaches both click listeners and the seek bar listener,
        // and reads progress.
        invalidateAll();
    }

    // ---------------------------------------------------------------
    // FIELDS
    // ---------------------------------------------------------------
    // bit 0x1: progress changed, 0x2: editor state set, 0x4: view model set, 0x8: full rebind
    private long dirtyFlags = -1;

    // ---------------------------------------------------------------
    // VIEWMODEL SETTERS
    // ---------------------------------------------------------------
    @Override
    public void setEditorState(@Nullable FontEditFragment editorState) {
        this.editorState = editorState;
        synchronized(this) {
            // Bit 0x2 is outside the progress mask 0xd, so a new editor state updates no view.
            // onClick reads it at click time.
            this.dirtyFlags |= 0x2L;
        }
        // Outer observers hear of the change. The pass that requestRebind schedules, with only 0x2
        // set, clears the flags and touches no view.
        this.notifyPropertyChanged(BR.editorState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FontEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The field is set before the flag so the next executeBindings() reads progress from the new model.
            this.dirtyFlags |= 0x4L;
        }
        // A null model still sets 0x4, so the next pass reads no live data and sets the bar's
        // progress to 0.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // ---------------------------------------------------------------
    // DIRTY FLAG CALCULATION
    // ---------------------------------------------------------------
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including 0x2 on its own.
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing. 0x8 is inside 0xd, so a full rebind also re-reads
            // progress.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int rebindIndex) {
        // Only slot 0 is observed. Any other index reports no change.
        switch (index) {
            case 0 : return onChangeProgressData((androidx.lifecycle.MutableLiveData) o, rebindIndex);
        }
        return false;
    }

    // ---------------------------------------------------------------
    // ON CHANGE HANDLERS
    // ---------------------------------------------------------------
    private boolean onChangeProgressData(androidx.lifecycle.MutableLiveData ldata, int rebindIndex) {
        // Other rebind indices report no change. For index 0, bit 0x1 makes the next pass re-read
        // progress and call setProgress.
        if (rebindIndex != 0) { return false; }

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    // ---------------------------------------------------------------
    // UI BINDING
    // ---------------------------------------------------------------
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Caches the flags and clean them up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FontEditViewModel viewModel = this.viewModel;
        // 0xd is 0x1 (progress changed), 0x4 (view model set) and 0x8 (full rebind). Example:
        // flags of 0x2 from setEditorState give 0x2 & 0xd = 0, so progress is neither read nor
        // set.
        long progressFlags = dirtyFlags & 0xdL;
        int viewModelGetProgressGetValue = 0;
        if (progressFlags != 0) {
            // read viewModel.getProgress().getValue()
            LiveData ldata = null;
            // With no view model, ldata stays null and the progress unboxes to 0.
            if (viewModel != null) { ldata = viewModel.getProgressLive(); }
            this.updateLiveDataRegistration(0, ldata);
            // The value is cast to Integer, and safeUnbox turns a null value into 0.
            viewModelGetProgressGetValue = ViewDataBinding.safeUnbox(ldata != null ? (Integer) ldata.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Click behaviors
            BindingAdapters.setOnClick(this.backButton, this.callback1, null);
            BindingAdapters.setOnClick(this.confirmButton, this.callback2, null);
            // Only the last argument is non-null: the inverse listener that writes progress back
            // to the view model.
            SeekBarBindings.setListeners(this.seekBar, null, null, null, seekBarProgressListener);
        }
        if (progressFlags != 0) {
            // Applied under the same 0xd mask as the read, so a skipped read never pushes the
            // default 0 into the bar.
            SeekBarBindings.setProgress(this.seekBar, viewModelGetProgressGetValue);
        }
    }
    @Override
    public final void onClick(int state, View view) {
        // call implementation
        switch (state) {
            // Both states dismiss the editor state, so back and confirm close it the same way. A
            // null editor state makes the tap do nothing.
            case 1: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment editorStateA2V0 = this.editorState;
                if (editorStateA2V0 != null) { editorStateA2V0.dismiss(); }
                break;
            }
            case 2: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment editorStateA2V1 = this.editorState;
                if (editorStateA2V1 != null) { editorStateA2V1.dismiss(); }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the editor state and view model ids. Any other id changes nothing
        // and returns false.
        boolean variableSet = true;
        if (BR.editorState == variableId) {
            setEditorState((FontEditFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
