/*
 * Drives a photo edit panel, showing or hiding views from the view model's panel-hidden and
 * adjust-mode LiveData. Taps on radio buttons and icons become photo type changes, panel closing
 * or a title action. The view model setter and the two LiveData callbacks OR bits into dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock and recomputes
 * only the affected visibility. Both LiveData objects are registered again, as observable slots 0
 * and 1, on the passes that read them, which routes their later changes back through
 * onFieldChange.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.feature.edit.EditViewModel;
import com.evnovia.model.PhotoType;

import callback.ClickHandler;
import adapter.BindingAdapters;

public class PhotoEditBinding extends EditControlsBinding implements ClickHandler.ClickListener {

    /**
     * Bits used: 0x1 means the panel-hidden LiveData changed, 0x2 the adjust-mode LiveData
     * changed, 0x4 the view model was set and 0x8 a full invalidation. Starts with every bit set
     * until the constructor's invalidateAll leaves only 0x8.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 11 and 12 are found by id, and indexes 0 to 10 are tagged views, for thirteen
        // slots in all.
        sViewsWithIds.put(com.evnovia.R.id.seekBar, 11);
        sViewsWithIds.put(com.evnovia.R.id.subtitleView, 12);
    }

    private final RadioButton bwRadio;

    private final AppCompatImageView applyIcon;

    private final AppCompatImageView resetIcon;

    private final LinearLayout toneControls;

    private final RadioButton vividRadio;

    private final RadioButton warmRadio;

    private final RadioButton roseyRadio;

    private final View.OnClickListener resetListener;

    private final View.OnClickListener bwListener;

    private final View.OnClickListener warmListener;

    private final View.OnClickListener originalListener;

    private final View.OnClickListener vividListener;

    private final View.OnClickListener applyListener;

    private final View.OnClickListener roseyListener;

    private final View.OnClickListener saveListener;

    public PhotoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 0, which executeBindings fills with the panel-hidden LiveData; only fieldId 0
     * is treated as a change.
     */
    private boolean onStyleChanged(LiveData<Boolean> radio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, which holds the adjust-mode LiveData.
     */
    private boolean onSelectionChanged(LiveData<Boolean> radio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onStyleChanged((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onSelectionChanged((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(EditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new view model makes the next pass read
            // both LiveData objects again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Ids match the constructor: 1 apply icon, 2 reset icon, 3 title text, 4 toggle radio, 5
        // vivid, 6 warm, 7 rosey, 8 black and white. Apply and reset both call closePanel. With no
        // view model, the click is dropped.
        switch(sourceId) {
            case 6: {
                EditViewModel vm2 = this.viewModel;
                if(vm2 != null) {
                    vm2.setPhotoType(PhotoType.WARM);
                }
                break;
            }
            case 2: {
                EditViewModel vm6 = this.viewModel;
                if(vm6 != null) {
                    vm6.closePanel();
                }
                break;
            }
            case 4: {
                EditViewModel vm3 = this.viewModel;
                if(vm3 != null) {
                    vm3.setPhotoType(PhotoType.ORIGINAL);
                }
                break;
            }
            case 5: {
                EditViewModel vm4 = this.viewModel;
                if(vm4 != null) {
                    vm4.setPhotoType(PhotoType.VIVID);
                }
                break;
            }
            case 7: {
                EditViewModel vm7 = this.viewModel;
                if(vm7 != null) {
                    vm7.setPhotoType(PhotoType.ROSEY);
                }
                break;
            }
            case 1: {
                EditViewModel vm1 = this.viewModel;
                if(vm1 != null) {
                    vm1.closePanel();
                }
                break;
            }
            case 8: {
                EditViewModel vm0 = this.viewModel;
                if(vm0 != null) {
                    vm0.setPhotoType(PhotoType.BW);
                }
                break;
            }
            case 3: {
                EditViewModel vm5 = this.viewModel;
                if(vm5 != null) {
                    vm5.onTitleClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock keeps any bits raised during the update for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditViewModel viewModel = this.viewModel;
        boolean adjustMode = false;
        boolean panelShown;
        boolean toneShown;

        // 0xf is any of the four bits. 0xd is 0x1, 0x4 and 0x8, the panel-hidden path; 0xe is 0x2,
        // 0x4 and 0x8, the adjust-mode path.
        if ((0xfL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelPanelHidden = null;
                if (viewModel != null) {
                    viewModelPanelHidden = viewModel.getPanelHidden();
                }
                // Passing null when there is no view model drops the earlier observation held in
                // slot 0.
                updateLiveDataRegistration(0, viewModelPanelHidden);
                // A null LiveData or value unboxes to false, so panelShown comes out true: the
                // bottom layout stays shown until the view model reports it hidden.
                panelShown = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelPanelHidden != null ? viewModelPanelHidden.getValue() : null));
            } else {
                panelShown = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelAdjustMode = null;
                if (viewModel != null) {
                    viewModelAdjustMode = viewModel.getAdjustMode();
                }
                updateLiveDataRegistration(1, viewModelAdjustMode);
                // Null also unboxes to false here, so by default rootLayout is hidden and
                // toneControls is shown. Whenever they are updated, the two get opposite
                // visibility.
                adjustMode = ViewDataBinding.safeUnbox(viewModelAdjustMode != null ? viewModelAdjustMode.getValue() : null);
                toneShown = ViewDataBinding.safeUnbox(!adjustMode);
            } else {
                // This value is never applied, because the setVisible calls below use the same 0xe
                // mask.
                toneShown = false;
            }
        } else {
            toneShown = false;
            panelShown = false;
        }

        if ((0xeL & dirtyFlags) != 0) {
            BindingAdapters.setVisible(this.rootLayout, adjustMode);
            BindingAdapters.setVisible(this.toneControls, toneShown);
        }
        // The listeners hold no variable state, so they are attached only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.bwRadio, this.bwListener, null);
            BindingAdapters.setOnClick(this.applyIcon, this.applyListener, null);
            BindingAdapters.setOnClick(this.resetIcon, this.resetListener, null);
            BindingAdapters.setOnClick(this.vividRadio, this.vividListener, null);
            BindingAdapters.setOnClick(this.warmRadio, this.warmListener, null);
            BindingAdapters.setOnClick(this.roseyRadio, this.roseyListener, null);
            BindingAdapters.setOnClick(this.titleText, this.saveListener, null);
            BindingAdapters.setOnClick(this.toggleRadio, this.originalListener, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.bottomLayout, panelShown);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x8, which alone passes all three masks in
                // executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private PhotoEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve slots 0 and 1 for the LiveData objects. The views go to
        // EditControlsBinding in its parameter order.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (RadioButton) bindings[6]
            , (TextView) bindings[12]
            , (SeekBar) bindings[11]
            , (LinearLayout) bindings[0]
            );
        // rootLayout, titleText, toggleRadio and bottomLayout are inherited fields holding views
        // passed above, so their tags are cleared here as well.
        this.rootLayout.setTag(null);
        this.bwRadio = (RadioButton) bindings[10];
        this.bwRadio.setTag(null);
        this.applyIcon = (AppCompatImageView) bindings[2];
        this.applyIcon.setTag(null);
        this.resetIcon = (AppCompatImageView) bindings[3];
        this.resetIcon.setTag(null);
        this.toneControls = (LinearLayout) bindings[4];
        this.toneControls.setTag(null);
        this.vividRadio = (RadioButton) bindings[7];
        this.vividRadio.setTag(null);
        this.warmRadio = (RadioButton) bindings[8];
        this.warmRadio.setTag(null);
        this.roseyRadio = (RadioButton) bindings[9];
        this.roseyRadio.setTag(null);
        this.titleText.setTag(null);
        this.toggleRadio.setTag(null);
        this.bottomLayout.setTag(null);

        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        this.resetListener = new ClickHandler(this, 2);
        this.bwListener = new ClickHandler(this, 8);
        this.warmListener = new ClickHandler(this, 6);
        this.originalListener = new ClickHandler(this, 4);
        this.vividListener = new ClickHandler(this, 5);
        this.applyListener = new ClickHandler(this, 1);
        this.roseyListener = new ClickHandler(this, 7);
        this.saveListener = new ClickHandler(this, 3);
        // Comes last because the rebind it requests reads the views and listeners assigned above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted. Other ids return false, and a value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
