/*
 * Holds typed references to the main screen's views (a floating action button, an included photo
 * tool layout, a pager, tabs and a toolbar) plus a MainViewModel variable, while a concrete
 * subclass supplies setViewModel and the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evnovia.tour.feature.main.MainViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final PhotoToolBinding navigationBar;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Protected so a subclass's setViewModel can store the value and read it while binding; it
     * starts null.
     */
    protected MainViewModel viewModel;

    /**
     * Only passes the binding component, the root and the local field count to ViewDataBinding and
     * stores each view as given; no binding happens here.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fab, PhotoToolBinding navigationBar, ViewPager2 viewPager, TabLayout tabLayout, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.navigationBar = navigationBar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MainViewModel ViewModel);

}
