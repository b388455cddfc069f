/*
 * Binds an edit screen's eraser view and image view to EditViewModel state held in three Boolean
 * LiveData values: busy, erase mode and drawing. Setting the model, or a change in one of those
 * LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots the bits and updates only the views whose inputs changed. Erase mode chooses which
 * view carries the checker drawable, while busy and drawing together decide whether the image view
 * is clickable, and clicks reach the model's onIconClick through onClick.
 */
package app.binding;

import com.evnovia.BR;
import adapter.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.feature.edit.EditViewModel;
import com.evnovia.util.EraserView;

import callback.ClickHandler;

public class EditEraserBindingImpl extends EditFragmentBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    public EditEraserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three tagged views into an array indexed 0 root, 1
        // image view, 2 eraser view. No included layouts or id-only views are mapped, because both
        // tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EditEraserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (EraserView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.eraserView.setTag(null);
        this.root.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x10 is the full-rebind bit and is part of every mask
            // that executeBindings tests, so the next pass recomputes and reapplies everything.
            mDirtyFlags = 0x10L;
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

    private boolean onChangeSecondLiveData(LiveData<Boolean> SecondLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeThirdLiveData(LiveData<Boolean> ThirdLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeFirstLiveData(LiveData<Boolean> FirstLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Routes a LiveData change to the handler for its slot. Each handler ORs one bit (slot 0 busy
     * 0x1, slot 1 erase mode 0x2, slot 2 drawing 0x4) when fieldId is 0, meaning the whole value
     * changed, and returns true so a rebind is scheduled. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeFirstLiveData((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeSecondLiveData((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeThirdLiveData((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EditViewModel viewmodel) {
        this.viewModel = viewmodel;
        synchronized(this) {
            // 0x8 is the model bit. It belongs to both the 0x1d and 0x1a masks, so a new model
            // refreshes both the drawables and the click state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel
        EditViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is ignored because the only callback has id 1. The model is read at click time,
        // so a click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onIconClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands while this pass runs sets its
        // bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        boolean viewModelBusyValue = false;
        boolean viewModelIsDrawingValue = false;
        boolean imageViewClickable = false;
        Drawable imageViewDrawable = null;
        Drawable eraserViewDrawable = null;
        EditViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x1d is full 0x10, model 0x8, drawing 0x4 and busy 0x1, which are all the inputs
                // to clickability. For example, a drawing-only change (0x4) still enters here,
                // because busy is needed for the result.
                if ((dirtyFlags & 0x1dL) != 0) {
                        LiveData viewModelBusy = null;
                        if (viewModel != null) {
                            // read viewModel.isBusy
                            viewModelBusy = viewModel.isBusy();
                        }
                        // Points slot 0 at the model's current busy LiveData, so its later changes
                        // reach onChangeFirstLiveData. With no model, null is passed and the slot
                        // stops observing.
                        updateLiveDataRegistration(0, viewModelBusy);

                        // read viewModel.isBusy.getValue()
                        viewModelBusyValue = ViewDataBinding.safeUnbox(viewModelBusy != null ? (Boolean) viewModelBusy.getValue() : null);
                    if((dirtyFlags & 0x1dL) != 0) {
                        // 0x20 marks busy as false, and drawing is read below only in that case,
                        // since a busy view is unclickable whatever drawing holds.
                        if(viewModelBusyValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                // 0x1a is full, model and erase mode 0x2, the only inputs to the drawables, so a
                // busy or drawing change leaves both images untouched.
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData viewModelEraseMode = null;
                        if (viewModel != null) {
                            // read viewModel.eraseMode
                            viewModelEraseMode = viewModel.isEraseMode();
                        }
                        updateLiveDataRegistration(1, viewModelEraseMode);

                        // read viewModel.eraseMode.getValue()
                        boolean viewModelEraseModeValue = ViewDataBinding.safeUnbox(viewModelEraseMode != null ? (Boolean) viewModelEraseMode.getValue() : null);
                    // The unboxed value is false when the model, the LiveData or its value is
                    // null. With no model, the image view therefore gets the checker and the
                    // eraser view gets none.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelEraseModeValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // the icon sits on the eraser view in erase mode, on the image view otherwise
                    imageViewDrawable = viewModelEraseModeValue ? null : AppCompatResources.getDrawable(this.imageView.getContext(), com.evnovia.R.drawable.bg_checker);
                    eraserViewDrawable = viewModelEraseModeValue ? AppCompatResources.getDrawable(this.eraserView.getContext(), com.evnovia.R.drawable.bg_checker) : null;
                }
        }
        // When busy was true, this read is skipped and viewModelIsDrawingValue stays false, which
        // cannot change the result.
        if ((dirtyFlags & 0x20L) != 0) {
                LiveData viewModelIsDrawing = null;
                if (viewModel != null) {
                    // read viewModel.isDrawing
                    viewModelIsDrawing = viewModel.isDrawing();
                }
                updateLiveDataRegistration(2, viewModelIsDrawing);

                // read viewModel.isDrawing.getValue()
                viewModelIsDrawingValue = ViewDataBinding.safeUnbox(viewModelIsDrawing != null ? (Boolean) viewModelIsDrawing.getValue() : null);
        }
        // Example: busy false and drawing true give !(false || true) = false, so the image view is
        // not clickable, while both false give true.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read !(viewModel.isBusy.getValue() || viewModel.isDrawing.getValue())
                imageViewClickable = !(viewModelBusyValue ? true : viewModelIsDrawingValue);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setImageDrawable(this.eraserView, eraserViewDrawable);
            BindingAdapters.setImageDrawable(this.imageView, imageViewDrawable);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.imageView, this.clickListener, imageViewClickable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id changes nothing and returns
        // false, so the caller knows the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
