/*
 * Binds the edit panel to an EditViewModel. Five LiveData values on the model drive the visibility
 * of the root, controls, panel and color panel, and the enabled and checked state of the reverse
 * toggle. Changes reach onFieldChange, which sets one dirty bit per source; setViewModel and
 * invalidateAll set bits of their own. executeBindings snapshots and clears the bits, re-reads
 * only the affected LiveData, re-registers their observers and updates the views. Clicks go
 * through ClickHandler instances whose numeric ids onClick switches on, and each action is skipped
 * while viewModel is null.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.R;

import adapter.BindingAdapters;
import callback.ClickHandler;
import app.ui.util.CompoundButtonBindings;

public class EditPanelBinding extends EditBinding  implements ClickHandler.ClickListener {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps four resource ids to array slots 15 to 18 so mapBindings can place those views; the
     * lower slots are filled without this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.panel_contrast, 15);
        sViewsWithIds.put(R.id.panel_brightness, 16);
        sViewsWithIds.put(R.id.panel_saturation, 17);
        sViewsWithIds.put(R.id.label1, 18);
    }
    // views
    private final android.widget.RadioButton radioBlack;
    private final android.widget.RadioButton radioWhite;
    private final android.widget.RadioButton radioColor;
    private final android.widget.ToggleButton reverseToggle;
    private final androidx.appcompat.widget.AppCompatImageView undoImage;
    private final androidx.appcompat.widget.AppCompatImageView prevImage;
    private final androidx.appcompat.widget.AppCompatImageView cutImage;
    private final androidx.appcompat.widget.AppCompatImageView sharpenImage;
    private final android.widget.LinearLayout colorPanel;
    /**
     * Each listener wraps this binding with the id that onClick switches on: 1 undo, 3 cut, 4
     * sharpen, 5 flip, 6 next, 7 ORIGINAL type, 8 BLACK, 9 WHITE, 10 COLOR, 11 reset.
     */
    private final android.view.View.OnClickListener colorListener;
    private final android.view.View.OnClickListener flipListener;
    private final android.view.View.OnClickListener undoListener;
    private final android.view.View.OnClickListener originalListener;
    private final android.view.View.OnClickListener nextListener;
    private final android.view.View.OnClickListener prevListener;
    private final android.view.View.OnClickListener blackListener;
    private final android.view.View.OnClickListener cutListener;
    private final android.view.View.OnClickListener resetListener;
    private final android.view.View.OnClickListener whiteListener;
    private final android.view.View.OnClickListener sharpenListener;

    public EditPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots cover the highest index used below, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EditPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, matching the LiveData ids 0 to 4 that executeBindings
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            );
        this.rootLayout.setTag(null);
        this.controlsLayout.setTag(null);
        this.panelLayout.setTag(null);
        this.labelTwo.setTag(null);
        this.radioBlack = (android.widget.RadioButton) bindings[11];
        this.radioBlack.setTag(null);
        this.radioWhite = (android.widget.RadioButton) bindings[12];
        this.radioWhite.setTag(null);
        this.radioColor = (android.widget.RadioButton) bindings[13];
        this.radioColor.setTag(null);
        this.reverseToggle = (android.widget.ToggleButton) bindings[14];
        this.reverseToggle.setTag(null);
        this.undoImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.undoImage.setTag(null);
        this.prevImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.prevImage.setTag(null);
        this.cutImage = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.cutImage.setTag(null);
        this.sharpenImage = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.sharpenImage.setTag(null);
        this.colorPanel = (android.widget.LinearLayout) bindings[7];
        this.colorPanel.setTag(null);
        this.labelThree.setTag(null);
        this.optionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.colorListener = new ClickHandler(this, 10);
        this.flipListener = new ClickHandler(this, 5);
        this.undoListener = new ClickHandler(this, 1);
        this.originalListener = new ClickHandler(this, 7);
        this.nextListener = new ClickHandler(this, 6);
        this.prevListener = new ClickHandler(this, 2);
        this.blackListener = new ClickHandler(this, 8);
        this.cutListener = new ClickHandler(this, 3);
        this.resetListener = new ClickHandler(this, 11);
        this.whiteListener = new ClickHandler(this, 9);
        this.sharpenListener = new ClickHandler(this, 4);
        // Sets the full-invalidation bit and requests the first pass, so every view gets its
        // initial state and click listener.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 primaryToggle, 0x2 secondaryToggle, 0x4 reverseStatus, 0x8 calliType, 0x10
     * checkState, 0x20 a new view model, 0x40 full invalidation. Inside executeBindings, 0x100 or
     * 0x80 is also added locally to record whether checkState is true or false.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrives during a
            // pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is set, yet every mask in executeBindings includes it, so all sources are
            // re-read and all listeners re-attached.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateLiveDataRegistration, so each case
        // matches one LiveData on the model; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onPrimaryToggleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondaryToggleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onReverseStatusChanged((androidx.lifecycle.LiveData<com.evnovia.model.ReverseStatus>) object, fieldId);
            case 3 :
                return onCalliTypeChanged((androidx.lifecycle.LiveData<com.evnovia.model.CalliType>) object, fieldId);
            case 4 :
                return onCheckStateChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCalliTypeChanged(androidx.lifecycle.LiveData<com.evnovia.model.CalliType> viewModelCalliType, int fieldId) {
        // Only field id 0, a change of the whole value, marks calliType dirty (0x8) and returns
        // true to request a rebind. Other ids return false. The four handlers below follow the
        // same pattern, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryToggleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondaryToggle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onReverseStatusChanged(androidx.lifecycle.LiveData<com.evnovia.model.ReverseStatus> viewModelReverseStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCheckStateChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCheckState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPrimaryToggleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrimaryToggle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.evnovia.feature.edit.EditViewModel Model) {
        // The model itself is not observed. Bit 0x20 is part of every LiveData mask, so the next
        // pass fetches and re-registers all five LiveData from the new model.
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that lands while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;
        // Locals default to null or false, and a branch that is not dirty leaves them at those
        // defaults. This does no harm because each view update below runs only under a mask that
        // also ran the branch computing its value.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondaryToggle = null;
        java.lang.Boolean viewModelSecondaryToggleViewModel = null;
        com.evnovia.model.ReverseStatus viewModelReverseStatusValue = null;
        boolean viewModelReverseStatusON = false;
        boolean viewModelIsColorPanel = false;
        java.lang.Boolean viewModelCheckStateValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckStateValue = false;
        com.evnovia.model.CalliType viewModelCalliTypeValue = null;
        boolean viewModelCalliTypeORIGINAL = false;
        java.lang.Boolean viewModelPrimaryToggleViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryToggleViewModel = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryToggleViewModel = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCheckState = null;
        androidx.lifecycle.LiveData<com.evnovia.model.ReverseStatus> viewModelReverseStatus = null;
        androidx.lifecycle.LiveData<com.evnovia.model.CalliType> viewModelCalliType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrimaryToggle = null;

        // Mask 0x7f covers all five source bits plus 0x20 and 0x40. When none is set, every source
        // read is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryToggle
                        viewModelPrimaryToggle = viewModel.getPrimaryToggle();
                    }
                    // Re-registering on each pass keeps local field 0 observing whichever LiveData
                    // the current model returns.
                    updateLiveDataRegistration(0, viewModelPrimaryToggle);


                    if (viewModelPrimaryToggle != null) {
                        // read viewModel.primaryToggle.getValue()
                        viewModelPrimaryToggleViewModel = viewModelPrimaryToggle.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.primaryToggle.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryToggleViewModel = ViewDataBinding.safeUnbox(viewModelPrimaryToggleViewModel);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryToggle
                        viewModelSecondaryToggle = viewModel.getSecondaryToggle();
                    }
                    updateLiveDataRegistration(1, viewModelSecondaryToggle);


                    if (viewModelSecondaryToggle != null) {
                        // read viewModel.secondaryToggle.getValue()
                        viewModelSecondaryToggleViewModel = viewModelSecondaryToggle.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryToggle.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryToggleViewModel = ViewDataBinding.safeUnbox(viewModelSecondaryToggleViewModel);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reverseStatus
                        viewModelReverseStatus = viewModel.getReverseStatus();
                    }
                    updateLiveDataRegistration(2, viewModelReverseStatus);


                    if (viewModelReverseStatus != null) {
                        // read viewModel.reverseStatus.getValue()
                        viewModelReverseStatusValue = viewModelReverseStatus.getValue();
                    }


                    // read viewModel.reverseStatus.getValue() == ReverseStatusON
                    viewModelReverseStatusON = (viewModelReverseStatusValue) == (com.evnovia.model.ReverseStatus.ON);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calliType
                        viewModelCalliType = viewModel.getCalliType();
                    }
                    updateLiveDataRegistration(3, viewModelCalliType);


                    if (viewModelCalliType != null) {
                        // read viewModel.calliType.getValue()
                        viewModelCalliTypeValue = viewModelCalliType.getValue();
                    }


                    // read viewModel.calliType.getValue() != CalliTypeORIGINAL
                    viewModelCalliTypeORIGINAL = (viewModelCalliTypeValue) != (com.evnovia.model.CalliType.ORIGINAL);
            }
            if ((dirtyFlags & 0x71L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkState
                        viewModelCheckState = viewModel.getCheckState();
                    }
                    updateLiveDataRegistration(4, viewModelCheckState);


                    if (viewModelCheckState != null) {
                        // read viewModel.checkState.getValue()
                        viewModelCheckStateValue = viewModelCheckState.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckStateValue = ViewDataBinding.safeUnbox(viewModelCheckStateValue);
                // The checkState result picks an extra bit: 0x100 when true, 0x80 when false. Only
                // the false case needs primaryToggle to decide the color panel.
                if((dirtyFlags & 0x71L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckStateValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Reached when checkState is false. It reads primaryToggle even when that bit was clean:
        // for example, if only checkState (0x10) changed, the 0x61 branch was skipped and
        // primaryToggle would otherwise still be false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.primaryToggle
                    viewModelPrimaryToggle = viewModel.getPrimaryToggle();
                }
                updateLiveDataRegistration(0, viewModelPrimaryToggle);


                if (viewModelPrimaryToggle != null) {
                    // read viewModel.primaryToggle.getValue()
                    viewModelPrimaryToggleViewModel = viewModelPrimaryToggle.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.primaryToggle.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryToggleViewModel = ViewDataBinding.safeUnbox(viewModelPrimaryToggleViewModel);
        }

        if ((dirtyFlags & 0x71L) != 0) {

                // read !(viewModel.checkState ? true : viewModel.primaryToggle)
                viewModelIsColorPanel = !((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckStateValue) ? true : androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryToggleViewModel);
        }
        // Mask 0x70 leaves out the primaryToggle bit because root visibility depends only on
        // checkState.
        if ((dirtyFlags & 0x70L) != 0) {
            // read viewModel.checkState
            BindingAdapters.setVisible(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckStateValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewModel.secondaryToggle
            BindingAdapters.setVisible(this.controlsLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryToggleViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.primaryToggle
            BindingAdapters.setVisible(this.panelLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelPrimaryToggleViewModel);
        }
        // Listeners never change after construction, so they are attached only on full
        // invalidation. reverseToggle gets id 11 (reset) and optionButton gets id 7 (ORIGINAL
        // type).
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setOnClick(this.labelTwo, this.nextListener, null);
            BindingAdapters.setOnClick(this.radioBlack, this.blackListener, null);
            BindingAdapters.setOnClick(this.radioWhite, this.whiteListener, null);
            BindingAdapters.setOnClick(this.radioColor, this.colorListener, null);
            BindingAdapters.setOnClick(this.reverseToggle, this.resetListener, null);
            BindingAdapters.setOnClick(this.undoImage, this.undoListener, null);
            BindingAdapters.setOnClick(this.prevImage, this.prevListener, null);
            BindingAdapters.setOnClick(this.cutImage, this.cutListener, null);
            BindingAdapters.setOnClick(this.sharpenImage, this.sharpenListener, null);
            BindingAdapters.setOnClick(this.labelThree, this.flipListener, null);
            BindingAdapters.setOnClick(this.optionButton, this.originalListener, null);
        }
        // Uses the calliType result, so the toggle is disabled while the type is ORIGINAL.
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.calliType
            this.reverseToggle.setEnabled(viewModelCalliTypeORIGINAL);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.reverseStatus
            CompoundButtonBindings.setChecked(this.reverseToggle
                    , viewModelReverseStatusON);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            AppCompatBindingFix: {
            }
            BindingAdapters.setVisible(this.colorPanel, viewModelIsColorPanel);
        }
    }
    @Override
    public final void onClick(int flag, View view) {
        switch(flag) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.undo();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.undo();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.cut();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sharpen();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.flip();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.next();
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;
                // viewModel.selectCalliType(CalliTypeORIGINAL)


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Cases 7 to 10 differ only in the CalliType passed to selectCalliType.
                    viewModel.selectCalliType(com.evnovia.model.CalliType.ORIGINAL);
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;
                // viewModel.selectCalliType(CalliTypeBLACK)


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCalliType(com.evnovia.model.CalliType.BLACK);
                }
                break;
            }
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;
                // viewModel.selectCalliType(CalliTypeWHITE)


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCalliType(com.evnovia.model.CalliType.WHITE);
                }
                break;
            }
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;
                // viewModel.selectCalliType(CalliTypeCOLOR)


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCalliType(com.evnovia.model.CalliType.COLOR);
                }
                break;
            }
            case 11: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 11 is the listener attached to reverseToggle.
                    viewModel.reset();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false without changing state.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.feature.edit.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
