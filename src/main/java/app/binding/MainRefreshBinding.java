/*
 * Abstract base for a layout with a swipe refresh layout and a list. It holds both views in public
 * final fields and keeps the MainViewModel in a protected field that subclasses assign in
 * setViewModel().
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainRefreshBinding extends ViewDataBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected com.evnovia.tour.feature.main.MainViewModel viewModel;

    public abstract void setViewModel(com.evnovia.tour.feature.main.MainViewModel ViewModel);

    protected MainRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout MainSwipeRefreshLayout
            , androidx.recyclerview.widget.RecyclerView MainRecyclerView) {
        // _localFieldCount goes to ViewDataBinding unchanged and must cover the observed slots the
        // subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = MainSwipeRefreshLayout;
        this.recyclerView = MainRecyclerView;
    }

}
