/*
 * Binds a text editing panel with three parts. A tool row's visibility follows a LiveData, an
 * EditText is kept in sync both ways with a MutableStateFlow<String> on the view model, and five
 * clickable views call the controller. Observed sources live in slot 0 (visibility LiveData) and
 * slot 1 (text flow). Their changes and the setters OR bits into mDirtyFlags, and executeBindings
 * refreshes only the views those bits cover. Typing goes the other way through textWatcher, which
 * writes the EditText's text into the flow. That write returns as a flow change and is written
 * back to the EditText through setTextIfChanged.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickHandler;
import kotlinx.coroutines.flow.MutableStateFlow;
import controller.FontEditController;
import app.ui.util.TextViewBindings;

import com.evnovia.feature.fontEdit.FontEditViewModel;

public class FontEditTextBinding extends FontEditTextBaseBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This is passed to setTextWatcher for textInput. oldValue holds the text currently in the
     * field, which is stored into the view model's text flow. With no view model or no flow, the
     * edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way binding: push the edited text back into the view model
            final java.lang.String oldValue = TextViewBindings.getTextString(textInput);
            final FontEditViewModel viewModel = FontEditTextBinding.this.viewModel;
            MutableStateFlow<String> viewModelSearchQuery;
            if (viewModel != null) {
                viewModelSearchQuery = viewModel.getText();
                if (viewModelSearchQuery != null) {
                    viewModelSearchQuery.setValue(oldValue);
                }
            }
        }
    };


    static {
        // mapBindings also places the view with id inputLabelText at index 7, where the
        // constructor picks it up as labelText.
        sViewsWithIds.put(com.evnovia.R.id.inputLabelText, 7);
    }


    private final @NonNull
    LinearLayout rootLayout;
    private final @NonNull
    FrameLayout removeButtonFrame;
    private final @NonNull
    AppCompatImageView cancelIcon;
    private final @NonNull
    AppCompatImageView confirmIcon;
    private final @Nullable
    View.OnClickListener onToolRowClick;
    private final @Nullable
    View.OnClickListener onCancelClick;
    private final @Nullable
    View.OnClickListener onRemoveClick;
    private final @Nullable
    View.OnClickListener onCloseRowClick;
    private final @Nullable
    View.OnClickListener onConfirmClick;
    /**
     * Bits: 0x1 tool row visibility (slot 0), 0x2 text flow (slot 1), 0x4 view model, 0x8
     * controller, 0x10 full invalidation. invalidateAll in the constructor replaces the initial
     * all-ones value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FontEditTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FontEditTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots. Indexes 2, 4, 7 and 1 become toolRow, textInput,
        // labelText and closeRow.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (EditText) bindings[4]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[1]
        );
        toolRow.setTag(null);
        textInput.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        removeButtonFrame = (FrameLayout) bindings[3];
        removeButtonFrame.setTag(null);

        cancelIcon = (AppCompatImageView) bindings[5];
        cancelIcon.setTag(null);
        confirmIcon = (AppCompatImageView) bindings[6];
        confirmIcon.setTag(null);

        closeRow.setTag(null);
        setRootTag(root);
        // listeners
        onToolRowClick = new ClickHandler(this, 2);
        // Ids reported to onClick: 1 closeRow, 2 toolRow, 3 removeButtonFrame, 4 cancelIcon, 5
        // confirmIcon. Ids 4 and 5 both dismiss.
        onCancelClick = new ClickHandler(this, 4);
        onRemoveClick = new ClickHandler(this, 3);
        onCloseRowClick = new ClickHandler(this, 1);
        onConfirmClick = new ClickHandler(this, 5);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 holds a StateFlow rather than a LiveData, but its changes arrive here the same
        // way.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onTextChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    private boolean onVisibilityChanged(LiveData<Boolean> viewModelVisibility, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports true, so the base class rebinds.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onTextChanged(MutableStateFlow<String> viewModelText, int fieldId) {
        // Flow changes set bit 0x2, which refreshes only textInput. This includes the values
        // textWatcher itself writes.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setController(@Nullable FontEditController Controller) {
        this.controller = Controller;
        synchronized (this) {
            // Bit 0x8 is read by no mask; the controller is looked up only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FontEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls in masks 0x15 and 0x16, so a new view model re-registers both slots
            // and re-reads visibility and text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Each case skips the call when no controller is set, so clicks before setController are
        // dropped.
        switch (sourceId) {
            case 5: {
                final FontEditController controller = this.controller;

                if (controller != null) {
                    controller.dismiss();
                }

                return;
            }
            case 4: {
                final FontEditController controller = this.controller;

                if (controller != null) {
                    controller.dismiss();
                }

                return;
            }
            case 3: {
                final FontEditController controller = this.controller;

                if (controller != null) {
                    controller.onRemoveClick();
                }

                return;
            }
            case 2: {
                final FontEditController controller = this.controller;

                if (controller != null) {
                    controller.onToolRowClick();
                }

                return;
            }
            case 1: {
                final FontEditController controller = this.controller;

                if (controller != null) {
                    controller.onCloseRowClick();
                }

                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so updates arriving mid-pass set new
        // bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelGetTextGetValueString = null;
        java.lang.String viewModelGetTextGetValue = null;
        boolean viewModelgetVisibility = false;
        final FontEditViewModel viewModel = this.viewModel;


        // 0x17 covers visibility, text, view model and full invalidation, the only bits that need
        // a read.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.getToolRowVisible()
                final LiveData<Boolean> viewModelVisibility = viewModel != null ? viewModel.getToolRowVisible() : null;
                updateLiveDataRegistration(0, viewModelVisibility);

                // A null view model, LiveData or value unboxes to false, hiding the tool row.
                viewModelgetVisibility = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.getText()
                final MutableStateFlow<String> viewModelText = viewModel != null ? viewModel.getText() : null;
                // Slot 1 now follows the current flow, or is released when the view model or flow
                // is null. Later emissions come back through onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelText);


                // With no flow the text stays null, and null is what setTextIfChanged receives.
                if (viewModelText != null) {
                    // read viewModel.getText().getValue()
                    viewModelGetTextGetValue = viewModelText.getValue();
                }
                viewModelGetTextGetValueString = viewModelGetTextGetValue;
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setVisible(this.toolRow, viewModelgetVisibility);
        }
        // Listeners and the text watcher are attached once, on full invalidation; later passes
        // only update values.
        if ((dirtyFlags & 0x10L) != 0) {


            BindingAdapters.setOnClick(this.toolRow, this.onToolRowClick, null);
            // Only the last argument, textWatcher, is non-null. It carries edits from textInput
            // back to the view model.
            TextViewBindings.setTextWatcher(this.textInput
                    , null
                    , null
                    , null
                    , this.textWatcher);
            BindingAdapters.setOnClick(this.removeButtonFrame, this.onRemoveClick, null);
            BindingAdapters.setOnClick(this.cancelIcon, this.onCancelClick, null);
            BindingAdapters.setOnClick(this.confirmIcon, this.onConfirmClick, null);
            BindingAdapters.setOnClick(this.closeRow, this.onCloseRowClick, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A value echoed back from textWatcher also arrives here, so setTextIfChanged can
            // receive the string the field already holds.
            TextViewBindings.setTextIfChanged(this.textInput, viewModelGetTextGetValueString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any bit is set, including the controller bit that no mask reads.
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
            // 0x10 is in every mask executeBindings tests, so assigning it alone redoes all
            // bindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A matching id with the wrong object type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((FontEditController) variable);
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
