/*
 * Binds activity_tour_main by hand, exposing the toolbar and the post list. It has no observed
 * fields and binds nothing, so setViewModel only stores the model for getViewModel.
 */
package com.evnovia.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.BR;
import com.evnovia.R;
import com.evnovia.tour.feature.main.MainViewModel;

/**
 * Binding of activity_tour_main (the older feed screen): the toolbar and the post list. The view
 * model is only held; the layout binds no value.
 */
public class MainBinding extends ViewDataBinding {
    public final RecyclerView rv;
    public final Toolbar toolbar;
    private MainViewModel viewModel;

    public MainBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, so onFieldChange is never used for rebinding.
        super(bindingComponent, root, 0);
        this.rv = root.findViewById(R.id.rv);
        this.toolbar = root.findViewById(R.id.toolbar);
        root.setTag(null);
        setRootTag(root);
    }

    public MainViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings never has work here.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false so the caller knows the variable
     * is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }
}
