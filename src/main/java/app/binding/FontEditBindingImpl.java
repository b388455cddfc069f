/*
 * Binds an editing panel to a FontEditViewModel and a sheet controller. Three integer LiveData
 * values drive the views: OffsetX fills redText and sizeSeekBar, Outline fills greenText and
 * opacitySeekBar, and StyleIndex tints the divider. Setters and LiveData changes OR bits into
 * dirtyFlags and request a rebind, and executeBindings takes the bits and rewrites only the views
 * whose inputs changed. Three click targets go through onClick, which calls the controller as it
 * stands at click time.
 */
package app.binding;

import com.evnovia.BR;
import adapter.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.github.antonpopoff.colorwheel.ColorWheel;
import com.github.antonpopoff.colorwheel.gradientseekbar.GradientSeekBar;

import seek.SeekSheetController;

public class FontEditBindingImpl extends FontEditSeekBinding implements callback.ClickHandler.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bindings, mapped to slots 9 to 16 so the constructor can pass
        // them to the superclass. Slots 0 to 8 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.opacityRow, 9);
        sViewsWithIds.put(com.evnovia.R.id.valueText, 10);
        sViewsWithIds.put(com.evnovia.R.id.colorWheel, 11);
        sViewsWithIds.put(com.evnovia.R.id.sizeRow, 12);
        sViewsWithIds.put(com.evnovia.R.id.labelText, 13);
        sViewsWithIds.put(com.evnovia.R.id.alphaSeekBar, 14);
        sViewsWithIds.put(com.evnovia.R.id.titleText, 15);
        sViewsWithIds.put(com.evnovia.R.id.hueSeekBar, 16);
    }

    @NonNull
    private final LinearLayout panel;
    @NonNull
    private final TextView redText;
    @NonNull
    private final TextView greenText;
    @NonNull
    private final TextView blueText;
    @NonNull
    private final AppCompatImageView dismissButton;
    @NonNull
    private final AppCompatImageView blueButton;
    /**
     * Click forwarders built in the constructor: mCallback7 carries id 1, mCallback8 id 2 and
     * mCallback9 id 3.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;

    /**
     * Bit 0x1 means OffsetX changed, 0x2 Outline, 0x4 StyleIndex, 0x8 a view model was set, 0x10 a
     * sheet controller was set, and 0x20 a full refresh. The constructor's invalidateAll replaces
     * the initial -1 with 0x20.
     */
    private long dirtyFlags = -1L;

    public FontEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the highest index used, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FontEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per observed LiveData (ids 0 to 2). The order of the casted
        // slots must match the superclass constructor's parameter order. Otherwise a cast fails or
        // a field ends up holding the wrong view.
        super(bindingComponent, root, 3, (GradientSeekBar) bindings[16]
            , (TextView) bindings[15]
            , (View) bindings[6]
            , (TextView) bindings[10]
            , (ColorWheel) bindings[11]
            , (TextView) bindings[13]
            , (GradientSeekBar) bindings[14]
            , (SeekBar) bindings[2]
            , (LinearLayout) bindings[12]
            , (SeekBar) bindings[4]
            , (LinearLayout) bindings[9]
        );
        // Tagged views, whether held here or in the superclass, drop the binding tag mapBindings
        // used to find them.
        this.divider.setTag(null);
        this.panel = (LinearLayout) bindings[0];
        this.panel.setTag(null);
        this.redText = (TextView) bindings[1];
        this.redText.setTag(null);
        this.greenText = (TextView) bindings[3];
        this.greenText.setTag(null);
        this.blueText = (TextView) bindings[5];
        this.blueText.setTag(null);
        this.dismissButton = (AppCompatImageView) bindings[7];
        this.dismissButton.setTag(null);
        this.blueButton = (AppCompatImageView) bindings[8];
        this.blueButton.setTag(null);
        this.sizeSeekBar.setTag(null);
        this.opacitySeekBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new callback.ClickHandler(this, 3);
        mCallback7 = new callback.ClickHandler(this, 1);
        mCallback8 = new callback.ClickHandler(this, 2);
        // Sets 0x20 so the first pass binds every view and attaches the three click listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and reset under the lock, so changes made while views are
        // being written start a new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelOffsetXToString = null;
        java.lang.String viewModelOutlineToString = null;
        int viewModelOffsetXValue = 0;
        int viewModelOutlineValue = 0;
        int viewModelStyleIndexValue = 0;

        FontEditViewModel viewModel = mViewModel;

        // 0x2f is the union of the three masks below. A lone 0x10, a controller change, skips all
        // of them because no view shows controller state.
        if ((dirtyFlags & ((long) 0x2fL)) != 0) {

            // 0x29 is 0x20 | 0x8 | 0x1, so OffsetX is re-read on a full refresh, on a new view
            // model or on its own change, never on an Outline or StyleIndex change.
            if ((dirtyFlags & ((long) 0x29L)) != 0) {
                LiveData<java.lang.Integer> viewModelOffsetX = null;

                if(viewModel != null) {
                    // read viewModel.OffsetX
                    viewModelOffsetX = viewModel.getOffsetX();
                }
                // Slot 0 now tracks the current OffsetX LiveData, and registering null for a null
                // view model stops watching the previous one. safeUnbox turns a missing LiveData
                // or a null value into 0, so the text shows "0" and the bar sits at 0. A value of
                // 12 shows "12" with progress 12.
                updateLiveDataRegistration(0, viewModelOffsetX);

                // read safeUnbox(viewModel.OffsetX.getValue())
                viewModelOffsetXValue = safeUnbox(((viewModelOffsetX) != (null)) ? (viewModelOffsetX.getValue()) : (null));
                // read String.valueOf(safeUnbox(viewModel.OffsetX.getValue()))
                viewModelOffsetXToString = String.valueOf(viewModelOffsetXValue);
            }
            // 0x2a is 0x20 | 0x8 | 0x2, the same pattern for Outline in slot 1.
            if ((dirtyFlags & ((long) 0x2aL)) != 0) {
                LiveData<java.lang.Integer> viewModelOutline = null;

                if(viewModel != null) {
                    // read viewModel.Outline
                    viewModelOutline = viewModel.getOutline();
                }
                // A missing Outline LiveData or a null value also becomes 0 through safeUnbox,
                // giving "0" and progress 0.
                updateLiveDataRegistration(1, viewModelOutline);

                // read safeUnbox(viewModel.Outline.getValue())
                viewModelOutlineValue = safeUnbox(((viewModelOutline) != (null)) ? (viewModelOutline.getValue()) : (null));
                // read String.valueOf(safeUnbox(viewModel.Outline.getValue()))
                viewModelOutlineToString = String.valueOf(viewModelOutlineValue);
            }
            // 0x2c is 0x20 | 0x8 | 0x4. StyleIndex in slot 2 feeds only the divider tint, so it
            // needs no string form.
            if ((dirtyFlags & ((long) 0x2cL)) != 0) {
                LiveData<java.lang.Integer> viewModelStyleIndex = null;

                if(viewModel != null) {
                    // read viewModel.StyleIndex
                    viewModelStyleIndex = viewModel.getStyleIndex();
                }
                updateLiveDataRegistration(2, viewModelStyleIndex);

                // read safeUnbox(viewModel.StyleIndex.getValue())
                viewModelStyleIndexValue = safeUnbox(((viewModelStyleIndex) != (null)) ? (viewModelStyleIndex.getValue()) : (null));
            }
        }
        // batch finished
        if ((dirtyFlags & ((long) 0x2cL)) != 0) {
            // setTint receives the StyleIndex integer itself, which is 0 when the value is absent.
            BindingAdapters.setTint(this.divider, viewModelStyleIndexValue);
        }
        // Text and progress come from the same value, so after each pass that runs this block the
        // label matches the bar position.
        if ((dirtyFlags & ((long) 0x29L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redText, viewModelOffsetXToString);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sizeSeekBar, viewModelOffsetXValue);
        }
        if ((dirtyFlags & ((long) 0x2aL)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greenText, viewModelOutlineToString);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.opacitySeekBar, viewModelOutlineValue);
        }
        // Runs only on a full refresh, because the listeners read mSheetController at click time
        // and a new controller (0x10) needs no rebinding. blueText gets id 1, dismissButton id 2
        // and blueButton id 3.
        if ((dirtyFlags & ((long) 0x20L)) != 0) {
            BindingAdapters.setOnClick(this.blueText, this.mCallback7, null);
            BindingAdapters.setOnClick(this.dismissButton, this.mCallback8, null);
            BindingAdapters.setOnClick(this.blueButton, this.mCallback9, null);
        }
    }
    // callback impls
    @Override
    public final void onClick(int _internalCallbackId, android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Ids come from the ClickHandler instances built in the constructor. Id 1 calls
        // applyChanges, and ids 2 and 3 both call dismiss. A null controller drops the click.
        switch(_internalCallbackId) {
            // Cases 3 and 2 read the controller through its BottomSheetDialogFragment type to call
            // dismiss, while case 1 uses the SeekSheetController type for applyChanges.
            case 3: {
                // listener
                com.google.android.material.bottomsheet.BottomSheetDialogFragment listener = mSheetController;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.dismiss();
                }
                break;
            }
            case 1: {
                // listener
                SeekSheetController listener = mSheetController;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.applyChanges();
                }
                break;
            }
            case 2: {
                // listener
                com.google.android.material.bottomsheet.BottomSheetDialogFragment listener = mSheetController;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.dismiss();
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, meaning a rebind has been requested but
            // executeBindings has not yet consumed it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x20 outright, because every mask in executeBindings contains it and other
            // pending bits would add nothing.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids given to updateLiveDataRegistration: 0 is OffsetX, 1 Outline
        // and 2 StyleIndex.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOffsetX(((LiveData) object), fieldId);
            case 1 :
                return onChangeViewModelOutline(((LiveData) object), fieldId);
            case 2 :
                return onChangeViewModelStyleIndex(((LiveData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOffsetX(LiveData viewModelOffsetX, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-value LiveData change. Setting 0x1 reruns only the OffsetX
            // block and its two view writes.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOutline(LiveData viewModelOutline, int fieldId) {
        switch (fieldId) {
            // Setting 0x2 reruns only the Outline block, refreshing greenText and opacitySeekBar.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStyleIndex(LiveData viewModelStyleIndex, int fieldId) {
        switch (fieldId) {
            // Setting 0x4 reruns only the StyleIndex block, refreshing the divider tint.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSheetController(@Nullable SeekSheetController SheetController) {
        this.mSheetController = SheetController;
        synchronized(this) {
            // 0x10 opens no block in executeBindings, and the new controller is picked up at the
            // next click.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.sheetController);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FontEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 opens all three LiveData blocks, so each slot is registered again against the
            // new view model's LiveData.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout lacks. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.sheetController == variableId) {
            setSheetController((SeekSheetController) variable);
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
