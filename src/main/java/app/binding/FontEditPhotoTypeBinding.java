/*
 * Binds a row of photo type radio buttons to a font edit view model: clicking any of the five
 * buttons sets one PhotoType on the model, and the whole container is hidden or shown from the
 * model's photo type visibility LiveData. Construction maps eight view slots, wraps this object in
 * one ClickHandler per button and invalidates, so the first executeBindings installs the
 * listeners. Dirty bits: 0x1 visibility LiveData, 0x2 viewModel, 0x4 full invalidation. onClick
 * reads the current model at click time, so swapping the model needs no listener change.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.evnovia.model.PhotoType;

import callback.ClickHandler;
import adapter.BindingAdapters;

public class FontEditPhotoTypeBinding extends FontEditRadioBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.evnovia.R.id.subtitleView, 6);
        sViewsWithIds.put(com.evnovia.R.id.toolTitleView, 7);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RadioButton vividRadio;
    @NonNull
    private final RadioButton warmRadio;
    @NonNull
    private final RadioButton rosyRadio;
    @NonNull
    private final RadioButton bwRadio;
    // listeners
    private final View.OnClickListener vividRadioAndroidViewViewOnClickListener;
    private final View.OnClickListener warmRadioAndroidViewViewOnClickListener;
    private final View.OnClickListener rosyRadioAndroidViewViewOnClickListener;
    private final View.OnClickListener bwRadioAndroidViewViewOnClickListener;
    private final View.OnClickListener radioButtonAndroidViewViewOnClickListener;

    public FontEditPhotoTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FontEditPhotoTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the visibility LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (RadioButton) bindings[1]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            );
        this.containerLayout.setTag(null);
        this.radioButton.setTag(null);
        this.vividRadio = (RadioButton) bindings[2];
        this.vividRadio.setTag(null);
        this.warmRadio = (RadioButton) bindings[3];
        this.warmRadio.setTag(null);
        this.rosyRadio = (RadioButton) bindings[4];
        this.rosyRadio.setTag(null);
        this.bwRadio = (RadioButton) bindings[5];
        this.bwRadio.setTag(null);
        setRootTag(root);
        // listeners
        this.vividRadioAndroidViewViewOnClickListener = new ClickHandler(this, 2);
        this.radioButtonAndroidViewViewOnClickListener = new ClickHandler(this, 1);
        this.bwRadioAndroidViewViewOnClickListener = new ClickHandler(this, 5);
        this.warmRadioAndroidViewViewOnClickListener = new ClickHandler(this, 3);
        this.rosyRadioAndroidViewViewOnClickListener = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; it lies inside the 0x7 mask, so a full invalidation also
                // re-reads visibility, and it alone reinstalls the click listeners.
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
    public void setViewModel(@Nullable FontEditViewModel ViewModel) {
        // Bit 0x2 makes the next pass re-fetch and re-register the visibility LiveData from the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a value change (fieldId 0) sets bit 0x1 and returns true to request
        // a rebind, and anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onPhotoTypeDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onPhotoTypeDataChanged(LiveData<Boolean> PhotoTypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // With no model set the click is dropped; otherwise the case's PhotoType goes to
        // setPhotoType. Example: tapping the warm button arrives as sourceId 3 and sets
        // PhotoType.WARM.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FontEditViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPhotoType(PhotoType.ORIGINAL);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FontEditViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPhotoType(PhotoType.VIVID);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FontEditViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPhotoType(PhotoType.WARM);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FontEditViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPhotoType(PhotoType.ROSEY);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FontEditViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPhotoType(PhotoType.BW);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so changes arriving mid-bind
            // land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        FontEditViewModel viewModel = this.viewModel;
        // 0x7 covers the LiveData, the model and full invalidation, each of which can change
        // visibility.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        // inverted value of viewModel.getPhotoTypeVisible()
        boolean photoTypeHidden = false;

        if (viewModelDirtyFlags != 0) {
            // field currentViewModelPhotoTypeData
            LiveData<Boolean> currentViewModelPhotoTypeData;
            if (viewModel != null) {
                currentViewModelPhotoTypeData = viewModel.getPhotoTypeVisible();
            } else {
                currentViewModelPhotoTypeData = null;
            }
            // Re-registering slot 0 moves observation to the current model's LiveData, or drops it
            // when the model is null.
            updateLiveDataRegistration(0, currentViewModelPhotoTypeData);
            // The flag is negated because setGone takes a hidden value: a true LiveData value
            // gives false here, while a null model, LiveData or value unboxes to false and is
            // negated to true.
            photoTypeHidden = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                    currentViewModelPhotoTypeData != null ? currentViewModelPhotoTypeData.getValue() : null));
        }
        // The listener objects are final, so they are handed over only on full invalidation, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.vividRadio, vividRadioAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.warmRadio, warmRadioAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.rosyRadio, rosyRadioAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.bwRadio, bwRadioAndroidViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.radioButton, radioButtonAndroidViewViewOnClickListener, null);
        }
        if (viewModelDirtyFlags != 0) {
            BindingAdapters.setGone(this.containerLayout, photoTypeHidden);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable here; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
