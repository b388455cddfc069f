/*
 * Connects the text background colour bottom dialog to its FontEditBinding3 base. It maps twelve
 * id'd views plus the root into the base constructor and tracks which of its two variables changed
 * in a bit mask. Each setter stores the value, sets its bit, notifies property observers and
 * requests a rebind. executeBindings then only clears the mask, because no view reads either
 * variable.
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

/** Binds bottom_dialog_text_background.xml: its views are found by id; the variables have no expressions in the layout. */
public class BottomDialogTextBackgroundBinding extends FontEditBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the index its view takes in the bindings array. The index must match the
        // cast at the same position in the private constructor; for example, 1 is a
        // GradientSeekBar and 9 a SeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hueSeekBar, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.panelLayout, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.valueView, 5);
        sViewsWithIds.put(R.id.colorWheel, 6);
        sViewsWithIds.put(R.id.labelView, 7);
        sViewsWithIds.put(R.id.alphaSeekBar, 8);
        sViewsWithIds.put(R.id.opacitySeekBar, 9);
        sViewsWithIds.put(R.id.sizeView, 10);
        sViewsWithIds.put(R.id.leftPanel, 11);
        sViewsWithIds.put(R.id.rightPanel, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks colorSettings, 0x2 marks fontEditViewModel and 0x4 marks a full invalidation.
     * Starting at -1, with every bit set, makes hasPendingBindings true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public BottomDialogTextBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: slot 0 for the root LinearLayout plus the twelve ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BottomDialogTextBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.antonpopoff.colorwheel.gradientseekbar.GradientSeekBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.github.antonpopoff.colorwheel.ColorWheel) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.github.antonpopoff.colorwheel.gradientseekbar.GradientSeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag marks the root view with this binding, which is how
        // DataBindingUtil.getBinding finds it again.
        setRootTag(root);
        // Invalidating in the constructor schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the mask instead of OR-ing it drops any pending variable bits in
                // favour of 0x4. Nothing is lost, because executeBindings reads no bits.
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (BR.colorSettings == variableId) {
            setColorSettings((color.ColorSettings) variable);
        }
        else if (BR.fontEditViewModel == variableId) {
            setFontEditViewModel((com.evnovia.feature.fontEdit.FontEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorSettings(@Nullable color.ColorSettings ColorSettings) {
        this.colorSettings = ColorSettings;
        // The lock guards only mDirtyFlags; notification and the rebind request run outside it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorSettings);
        super.requestRebind();
    }

    @Override
    public void setFontEditViewModel(@Nullable com.evnovia.feature.fontEdit.FontEditViewModel FontEditViewModel) {
        this.fontEditViewModel = FontEditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fontEditViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the entire bind, so hasPendingBindings stays false until a
            // setter or invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
}
