/*
 * Binds four LinearLayouts to an EditViewModel. Two of them fade in opposite directions according
 * to the model's secondaryToggle LiveData, and their clicks go to the model. The toggle LiveData
 * is registered as local field 0, so its changes reach onFieldChange and set bit 0x1; setViewModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings re-reads the toggle when any of these bits
 * is set, updates both alphas, and attaches click listeners only on full invalidation.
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

public class FadeEditBinding extends EditLayoutBinding implements ClickHandler.ClickListener {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two views found by id go to slots 3 and 4; slots 0 to 2 are filled without this map.
        sViewsWithIds.put(R.id.rotationLayout, 3);
        sViewsWithIds.put(R.id.text_size_label, 4);
    }
    // views
    private final android.widget.LinearLayout primaryLayout;
    private final android.view.View.OnClickListener clickListenerA;
    private final android.view.View.OnClickListener clickListenerB;

    public FadeEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FadeEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the toggle LiveData. Slots 3, 2, 1 and 4 become
        // firstLayout, secondLayout, thirdLayout and fourthLayout, in that order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.secondLayout.setTag(null);
        this.primaryLayout = (android.widget.LinearLayout) bindings[0];
        this.primaryLayout.setTag(null);
        this.thirdLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerA = new ClickHandler(this, 2);
        this.clickListenerB = new ClickHandler(this, 1);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidation bit, which mask 0x7 covers, so the toggle is re-read and
            // the listeners are attached.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAlphaFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onAlphaFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlphaFlag, int fieldId) {
        // Only field id 0, a whole-value change, marks the toggle dirty and returns true to
        // request a rebind.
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
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are snapshotted and cleared under the lock, so a change during the pass sets
            // fresh bits for the next one.
            this.dirtyFlags = 0;
        }
        com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAlphaFlag = null;
        // ternaryResult goes to thirdLayout and ternary2Result to secondLayout. Both stay 0 only
        // when no bit in 0x7 is set, and then the alphas are not touched.
        float ternaryResult = 0;
        float ternary2Result = 0;
        java.lang.Boolean viewModelAlphaFlagViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaFlagViewModel = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondaryToggle
                    viewModelAlphaFlag = viewModel.getSecondaryToggle();
                }
                // Keeps local field 0 observing whichever LiveData the current model returns.
                updateLiveDataRegistration(0, viewModelAlphaFlag);


                if (viewModelAlphaFlag != null) {
                    // read viewModel.secondaryToggle.getValue()
                    viewModelAlphaFlagViewModel = viewModelAlphaFlag.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryToggle.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaFlagViewModel = ViewDataBinding.safeUnbox(viewModelAlphaFlagViewModel);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaFlagViewModel) {
                        dirtyFlags |= 80L;
                }
                else {
                        dirtyFlags |= 40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryToggle.getValue()) ? 0.2f : 1.0f
                ternaryResult = (androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaFlagViewModel) ? (0.2f) : (1.0f);



                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondaryToggle.getValue()) ? 1.0f : 0.2f
                ternary2Result = (androidxDatabindingViewDataBindingSafeUnboxViewModelAlphaFlagViewModel) ? (1.0f) : (0.2f);
        }
        // View.setAlpha needs API 11
        if ((dirtyFlags & 0x7L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {

            // Worked example: toggle true gives secondLayout 1.0 and thirdLayout 0.2; false or
            // null gives secondLayout 0.2 and thirdLayout 1.0. The two layouts therefore always
            // have opposite emphasis.
            this.secondLayout.setAlpha(ternary2Result);
            this.thirdLayout.setAlpha(ternaryResult);
        }
        // The listeners are fixed at construction, so they are attached only when the invalidation
        // bit is set.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.secondLayout, this.clickListenerA, null);
            BindingAdapters.setOnClick(this.thirdLayout, this.clickListenerB, null);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each ClickHandler. The model is read at click time, and a
        // null model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                if (viewModel != null) {
                    // viewModel.showHintText()



                    viewModel.showHintText();
                }
                break;
            }
            case 2: {
                // viewModel
                com.evnovia.feature.edit.EditViewModel viewModel = this.viewModel;


                if (viewModel != null) {
                    // viewModel.editText()



                    viewModel.editText();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.feature.edit.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
