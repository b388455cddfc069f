package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.evnovia.R;
import callback.ClickHandler;
import adapter.BindingAdapters;

import com.evnovia.feature.fontEdit.FontEditViewModel;

/**
 * Binds secondSelected to the alpha of the second and third layouts, and routes the clicks on
 * those two layouts to the view model.
 */
public class FontEditButtonsBindingImpl extends FontEditButtonsBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.firstIconView, 3);
        sViewsWithIds.put(R.id.fourthLayout, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final android.view.View.OnClickListener callback1;

    @NonNull
    private final android.view.View.OnClickListener callback2;

    // ---------------------------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------------------------
    public FontEditButtonsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }
    private FontEditButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, index 0. It is used by updateLiveDataRegistration(0, ...) in
        // executeBindings() and by case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
        );
        this.secondLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new ClickHandler(this, 1);
        this.callback2 = new ClickHandler(this, 2);
        // Replaces the all-ones start value with the full-rebind bit 0x4. Only invalidateAll() sets that bit,
        // so the first executeBindings() is the pass that attaches the click listeners.
        invalidateAll();
    }

    // ---------------------------------------------------------------
    // FIELDS
    // ---------------------------------------------------------------
    // bit 0x1: live data changed, bit 0x2: view model set, bit 0x4: full rebind
    private long dirtyFlags = -1;

    // ---------------------------------------------------------------
    // VIEWMODEL SETTERS
    // ---------------------------------------------------------------
    @Override
    public void setViewModel(@Nullable FontEditViewModel viewModel) {
        // The field is set before the flag so the next executeBindings() reads the new model. Null is accepted.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // ---------------------------------------------------------------
    // DIRTY FLAG CALCULATION
    // ---------------------------------------------------------------
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 start value before invalidateAll() runs in the
            // constructor.
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object o, int rebindIndex) {
        switch (index) {
            case 0 : return onChangeLiveData((LiveData) o, rebindIndex);
        }
        return false;
    }

    // ---------------------------------------------------------------
    // ON CHANGE HANDLERS
    // ---------------------------------------------------------------
    private boolean onChangeLiveData(LiveData ldata, int rebindIndex) {
        // Only rebind index 0 marks the binding dirty. Any other index reports no change.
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
        // The flags are read and cleared under the same lock the setters use. A change arriving
        // during binding sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            // Caches the flags and clean them up.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FontEditViewModel viewModel = this.viewModel;
        float secondLayoutAlpha;
        float thirdLayoutAlpha;
        // Mask 0x7 covers a live data change, a new view model and a full rebind. Any of them
        // re-reads secondSelected.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData ldata = null;
            // With no view model, null is still passed to updateLiveDataRegistration(0, ...).
            if (viewModel != null) { ldata = viewModel.getSecondSelected(); }
            this.updateLiveDataRegistration(0, ldata);
            boolean booleanOfViewModelGetValue = ViewDataBinding.safeUnbox(ldata != null ? (Boolean) ldata.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= booleanOfViewModelGetValue ? 80L : 40L;
            }
            // Exactly one layout is highlighted. True gives second 1.0 and third 0.2, and false
            // gives the reverse.
            secondLayoutAlpha = booleanOfViewModelGetValue ? 1.0f : 0.2f;
            thirdLayoutAlpha = booleanOfViewModelGetValue ? 0.2f : 1.0f;
        } else {
            // These zeros are never applied, since the alpha setter below uses the same 0x7 mask.
            secondLayoutAlpha = 0.0f;
            thirdLayoutAlpha = 0.0f;
        }
        // setter for secondLayout and thirdLayout
        if ((dirtyFlags & 0x7L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.secondLayout.setAlpha(secondLayoutAlpha);
            this.thirdLayout.setAlpha(thirdLayoutAlpha);
        }
        // callbacks setter
        if ((dirtyFlags & 0x4L) != 0) {
            // Click behaviors
            BindingAdapters.setOnClick(this.secondLayout, this.callback2, null);
            // callback2 is on secondLayout and callback1 on thirdLayout, and onClick maps
            // states 2 and 1 to match. Renumbering one side means renumbering the other.
            BindingAdapters.setOnClick(this.thirdLayout, this.callback1, null);
        }
    }
    @Override
    public final void onClick(int state, View view) {
        // call implementation
        switch (state) {
            case 1: {
                // The view model is read at click time, so a later setViewModel takes effect
                // without rebinding. With none set, the click does nothing.
                FontEditViewModel viewModelV0 = this.viewModel;
                if (viewModelV0 != null) { viewModelV0.onThirdLayoutClick(); }
                break;
            }
            case 2: {
                FontEditViewModel viewModelV0 = this.viewModel;
                if (viewModelV0 != null) { viewModelV0.onSecondLayoutClick(); }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
