/*
 * Looks up a main layout's views and hands them to the MainBinding constructor. The static table
 * sends four view ids to slots 2 to 5 of the six-slot array that mapBindings fills. Slot 0 is the
 * root ConstraintLayout and slot 1 the toolbar. mDirtyFlags is set by invalidateAll(), cleared by
 * executeBindings() and reported by hasPendingBindings().
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds views only. There are no observed values, and the view model is stored without marking
 * anything dirty, so executeBindings() changes no view.
 */
public class MainContentBinding extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(com.evnovia.R.id.navigationBar, 2);
        sViewsWithIds.put(com.evnovia.R.id.viewPager, 3);
        sViewsWithIds.put(com.evnovia.R.id.tabLayout, 4);
        sViewsWithIds.put(com.evnovia.R.id.fab, 5);
    }

    public MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the navigation bar. When it was found it is wrapped with
        // PhotoToolBinding.bind; otherwise null is passed, so code reading that field must allow
        // null.
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
                , bindings[2] != null ? PhotoToolBinding.bind((android.view.View) bindings[2]) : null
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );

        ConstraintLayout rootLayoutObj = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayoutObj;
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        switch (localFieldID) {
        }
        return false;
    }

    @Override
    public void setViewModel(com.evnovia.tour.feature.main.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. After it runs, hasPendingBindings() returns false
        // until invalidateAll() sets 0x2 again.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.tour.feature.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
