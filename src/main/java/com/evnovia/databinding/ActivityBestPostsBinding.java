/*
 * Binds activity_best_posts by hand. The constructor looks up the views, and setViewModel marks
 * the binding dirty. executeBindings then re-registers the view model's loading and refreshing
 * LiveData in slots 0 and 1 and sets the loading/empty layout's visibility from them. A change in
 * either LiveData calls onFieldChange, which marks the binding dirty again, so visibility follows
 * both values.
 */
package com.evnovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.BR;
import com.evnovia.R;
import com.evnovia.tour.feature.best.BestPostsViewModel;

/**
 * Binding of activity_best_posts: the toolbar, the month's post list and the loading/empty layout,
 * shown while the view model's refreshing or loading (no posts) value is true.
 */
public class ActivityBestPostsBinding extends ViewDataBinding {
    public final RecyclerView rv;
    public final Toolbar toolbar;
    public final FrameLayout loadingEmptyLayout;
    protected BestPostsViewModel viewModel;
    private boolean dirty = true;

    public ActivityBestPostsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed slots, one for loading and one for refreshing.
        super(bindingComponent, root, 2);
        this.rv = root.findViewById(R.id.rv);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.loadingEmptyLayout = root.findViewById(R.id.loadingEmptyLayout);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable BestPostsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading, slot 1 refreshing; either change rebinds the layout's visibility.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        BestPostsViewModel viewModel = this.viewModel;
        LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
        LiveData<Boolean> refreshing = viewModel != null ? viewModel.getRefreshing() : null;
        // Passing null here drops the slot's old observer, so switching or clearing the view model
        // stops the old updates.
        updateLiveDataRegistration(0, loading);
        updateLiveDataRegistration(1, refreshing);
        // safeUnbox turns a null value into false. For example, loading null and refreshing true
        // makes the layout VISIBLE, while both false makes it GONE.
        boolean visible = (loading != null && safeUnbox(loading.getValue()))
                || (refreshing != null && safeUnbox(refreshing.getValue()));
        loadingEmptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings, which re-reads the view model.
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BestPostsViewModel) variable);
            return true;
        }
        return false;
    }
}
