/*
 * Binds activity_select_calli.xml by looking up its toolbar, anchor view and recycler view, and
 * keeps a view model and a click handler without evaluating any expressions. Each setter stores
 * its value, sets a dirty bit, notifies property observers and requests a rebind; executeBindings
 * then only clears the bits. Unlike the photo-picker binding, it extends ViewDataBinding directly
 * and declares its view and variable fields itself.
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

/** Binds activity_select_calli.xml: its views are found by id; the variables have no expressions in the layout. */
public class ActivitySelectCalliBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are found by these ids and slot 0 is the root, for 4 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.anchorView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View anchorView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    protected com.evnovia.tour.feature.selectcalli.SelectCalliViewModel viewModel;
    @Nullable
    protected com.evnovia.tour.feature.selectcalli.SelectCalliActivity clickHandler;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivitySelectCalliBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySelectCalliBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.anchorView = (android.view.View) bindings[2];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then points it at this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; only hasPendingBindings looks at it.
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
        // Two ids are accepted; any other returns false, telling the caller the variable was not
        // taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.tour.feature.selectcalli.SelectCalliViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.evnovia.tour.feature.selectcalli.SelectCalliActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evnovia.tour.feature.selectcalli.SelectCalliViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Here bit 0x1 is for the view model and 0x2 for the click handler; executeBindings
            // clears both without reading them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.evnovia.tour.feature.selectcalli.SelectCalliViewModel getViewModel() {
        // Returns the stored view model, or null before one is set.
        return viewModel;
    }

    public void setClickHandler(@Nullable com.evnovia.tour.feature.selectcalli.SelectCalliActivity ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Nullable
    public com.evnovia.tour.feature.selectcalli.SelectCalliActivity getClickHandler() {
        return clickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole binding pass; hasPendingBindings then reports false until
        // a setter or invalidateAll runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
