/*
 * Binds a font-editing screen's views to a FontEditViewModel and a FontEditInjectable item on top
 * of the androidx ViewDataBinding base class. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and applies only the view updates whose masks match. Two LiveData<Boolean> values from the
 * view model switch two containers between visible and gone. Two click callbacks come back through
 * onClick, which reads the view model or the item at the moment of the click.
 */
package app.binding;

import com.evnovia.BR;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;
import callback.ClickHandler;
import app.fontedit.FontEditInjectable;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FontEditBindingImpl3 extends FontEditBinding5 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar and recycler view ids to slots 5 and 6 of the mapped view array; the
     * private constructor hands exactly those two slots to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // toolbar
        sViewsWithIds.put(com.evnovia.R.id.toolbar, 5);
        // recycler view
        sViewsWithIds.put(com.evnovia.R.id.recyclerView, 6);
    }

    // 0x1: viewModel.visibleLive(), 0x2: viewModel.getVisible(), 0x4: viewModel, 0x8: item, 0x10: all
    private long mDirtyFlags = -1L;
    /**
     * LinearLayout at slot 1 whose visibility follows the value of viewModel.visibleLive().
     */
    private final LinearLayout mboundView1;
    /**
     * Attached to mboundView2 with source id 1, which onClick turns into viewModel.clearCache().
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    private final TextView mboundView2;
    /**
     * Attached to the floating action button mboundView4 with source id 2, which onClick turns
     * into item.onSaveClick().
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * FrameLayout at slot 3 whose visibility follows the value of viewModel.getVisible().
     */
    private final FrameLayout mboundView3;
    private final FloatingActionButton mboundView4;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and collects 7 views into indices 0 to 6: the bound views 0 to 4
     * plus the two ids listed in sViewsWithIds.
     */
    public FontEditBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FontEditBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A local field count of 2 reserves the two observer slots that executeBindings fills with
        // updateLiveDataRegistration(0, …) and (1, …) and that onFieldChange dispatches on.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) objects[6]
                , (androidx.appcompat.widget.Toolbar) objects[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) objects[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) objects[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // Replaces the initial all-ones flags with 0x10, so the first executeBindings performs
        // every update, including the click wiring that runs only on that bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a setter call or LiveData change that executeBindings has not yet
        // applied; executeBindings is what zeroes the flags.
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots registered for visibleLive() and getVisible(); any other id is
        // not observed by this binding and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 lies only in mask 0x15, so the next pass recomputes just mboundView1's
                // visibility; returning true tells the base class the change needs a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 lies only in mask 0x16, so the next pass recomputes just mboundView3's
                // visibility.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FontEditInjectable Item) {
        // The item bit 0x8 is outside every view mask (0x17, 0x15, 0x16, 0x10), so a new item
        // changes no view; it only changes what the next save click calls.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FontEditViewModel ViewModel) {
        // Bit 0x4 lies in both 0x15 and 0x16, so both LiveData registrations are redone and both
        // visibilities recomputed; with a null view model both values unbox to false and both
        // containers become gone.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one synchronized block means a change that arrives during
            // binding sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelVisibleGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.evnovia.feature.fontEdit.FontEditViewModel viewModel = mViewModel;

        // 0x17 combines all, view model and both LiveData bits; a pass that carries only the item
        // bit skips every LiveData read.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.visibleLive()
                if (viewModel != null) {
                    viewModelVisible = viewModel.visibleLive();
                }
                // Registering slot 0 on each pass, even with null, keeps the observed LiveData
                // matched to the current view model, so its later emissions reach onFieldChange
                // case 0.
                updateLiveDataRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visibleLive().getValue()
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                }

                // read safeUnbox(viewModel.visibleLive().getValue())
                boolean viewModelVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelVisibleSafeUnbox) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // visible when true, gone otherwise
                viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisibleSafeUnbox) ? (0) : (8));
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // read viewModel.getVisible()
                if (viewModel != null) {
                    // The second observed LiveData comes from getVisible() and is registered in
                    // slot 1; its unboxed value gives 0 (View.VISIBLE) or 8 (View.GONE) for
                    // mboundView3.
                    viewModelLoading = viewModel.getVisible();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getVisible().getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // read safeUnbox(viewModel.getVisible().getValue())
                boolean viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelLoadingSafeUnbox) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // visible when true, gone otherwise
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingSafeUnbox) ? (0) : (8));
            }
        }
        // Example: if only visibleLive() emits, the flags are 0x1, which matches 0x15 but not
        // 0x16, so mboundView3 keeps its current visibility.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView1.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        // Listeners are attached only on full invalidation; since the callbacks read mViewModel
        // and mItem when clicked, replacing either later needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setOnClick(this.mboundView2, mCallback1, null);
            BindingAdapters.setOnClick(this.mboundView4, mCallback2, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView3.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source id 1 comes from the TextView's callback; the click does nothing while no view
            // model is set.
            case 1: {
                // viewModel
                com.evnovia.feature.fontEdit.FontEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearCache();
                }
                break;
            }
            // Source id 2 comes from the floating action button; the click does nothing while no
            // item is set.
            case 2: {
                // item
                app.fontedit.FontEditInjectable item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onSaveClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item or viewModel, so the caller can tell that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((FontEditInjectable) variable);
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
