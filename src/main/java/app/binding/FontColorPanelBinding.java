/*
 * Paints the divider with the view model's selected colour, and turns taps on the reset text and
 * on two close icons into colour sheet controller calls. The variable setters and the LiveData
 * callback set bits in dirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock before updating views. The selected-colour LiveData is registered as
 * observable slot 0 during each pass that needs it, which is how later colour changes reach
 * onFieldChange. The click listeners never change and are attached only on the pass after
 * invalidateAll.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.github.antonpopoff.colorwheel.ColorWheel;
import com.github.antonpopoff.colorwheel.gradientseekbar.GradientSeekBar;

import color.ColorSheetController;
import callback.ClickHandler;
import adapter.BindingAdapters;

public class FontColorPanelBinding extends FontColorBaseBinding implements ClickHandler.ClickListener {

    /**
     * Bits used: 0x1 means the selected colour changed, 0x2 the view model was set, 0x4 the sheet
     * controller was set and 0x8 a full invalidation. Begins with all bits set until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id take indexes 5 to 12, and indexes 0 to 4 are tagged views, for
        // thirteen slots in all.
        sViewsWithIds.put(com.evnovia.R.id.valueText, 5);
        sViewsWithIds.put(com.evnovia.R.id.colorContentLayout, 6);
        sViewsWithIds.put(com.evnovia.R.id.colorWheel, 7);
        sViewsWithIds.put(com.evnovia.R.id.sizeRow, 8);
        sViewsWithIds.put(com.evnovia.R.id.labelText, 9);
        sViewsWithIds.put(com.evnovia.R.id.alphaSeekBar, 10);
        sViewsWithIds.put(com.evnovia.R.id.titleText, 11);
        sViewsWithIds.put(com.evnovia.R.id.hueSeekBar, 12);
    }

    private final LinearLayout container;

    private final AppCompatImageView closeBottomIcon;

    private final AppCompatImageView closeTopIcon;

    private final View.OnClickListener closeTopListener;

    private final View.OnClickListener pickListener;

    private final View.OnClickListener closeBottomListener;

    public FontColorPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private boolean onPickDataChanged(LiveData<Integer> radio, int fieldId) {
        // Only fieldId 0 counts as a change of the observed value; anything else is reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onPickDataChanged((LiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setSheetController(ColorSheetController sheetController) {
        this.sheetController = sheetController;
        synchronized (this) {
            // 0x4 lies outside the 0xb mask, so a new controller triggers no view update. It is
            // read only when a click arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sheetController);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FontEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Id 1 is the reset text, 2 the bottom close icon and 3 the top close icon, matching the
        // constructor. With no controller set, the click is dropped.
        switch(sourceId) {
            case 1: {
                ColorSheetController bs1 = this.sheetController;
                if (bs1 != null) {
                    bs1.pickColor();
                }
                break;
            }
            case 2: {
                ColorSheetController bs2 = this.sheetController;
                if (bs2 != null) {
                    bs2.dismiss();
                }
                break;
            }
            case 3: {
                ColorSheetController bs0 = this.sheetController;
                if (bs0 != null) {
                    bs0.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bits raised during the update for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorWheelViewModelPickDataGetIntegerNonnull0 = 0;
        FontEditViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelPickData = null;
        Integer viewModelPickDataGet = null;

        // 0xb is 0x1, 0x2 and 0x8: the colour changed, the view model was replaced, or everything
        // was invalidated.
        if ((0xbL & dirtyFlags) != 0) {


                if (viewModel != null) {
                    viewModelPickData = viewModel.getSelectedColor();
                }


            // With no view model this passes null and stops observing any earlier colour LiveData.
            updateLiveDataRegistration(0, viewModelPickData);


            if (viewModelPickData != null) {
                viewModelPickDataGet = viewModelPickData.getValue();
            }


            // safeUnbox turns a null Integer into 0. A missing view model or unset colour
            // therefore gives colour 0, which is fully transparent in ARGB.
            colorWheelViewModelPickDataGetIntegerNonnull0 = ViewDataBinding.safeUnbox(viewModelPickDataGet);
        }
        if ((0xbL & dirtyFlags) != 0) {
            BindingAdapters.setBackgroundColor(this.divider, colorWheelViewModelPickDataGetIntegerNonnull0);
        }
        // The listeners depend on no variable, so they are attached once, after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.closeBottomIcon, this.closeBottomListener, null);
            BindingAdapters.setOnClick(this.closeTopIcon, this.closeTopListener, null);
            BindingAdapters.setOnClick(this.resetText, this.pickListener, null);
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
                // Overwrites the pending bits with 0x8, which alone still passes every mask in
                // executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private FontColorPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves slot 0 for the colour LiveData. The views are handed to the
        // base in its parameter order, so bindings[8] becomes rootLayout and bindings[1] becomes
        // resetText.
        super(bindingComponent, root, 1
            , (GradientSeekBar) bindings[12]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[2]
            , (TextView) bindings[5]
            , (ColorWheel) bindings[7]
            , (TextView) bindings[9]
            , (GradientSeekBar) bindings[10]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            );
        this.divider.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.closeBottomIcon = (AppCompatImageView) bindings[3];
        this.closeBottomIcon.setTag(null);
        this.closeTopIcon = (AppCompatImageView) bindings[4];
        this.closeTopIcon.setTag(null);
        this.resetText.setTag(null);

        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        this.closeTopListener = new ClickHandler(this, 3);
        this.pickListener = new ClickHandler(this, 1);
        this.closeBottomListener = new ClickHandler(this, 2);
        // Must come after the fields and listeners are set, because the rebind it requests reads
        // them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (BR.sheetController == variableId) {
            setSheetController((ColorSheetController) variable);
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
