/*
 * Declares the typed view references and the two bindable variables for the Unsplash screen, an
 * UnsplashActivity and an UnsplashViewModel. The constructor only stores the container, list and
 * toolbar it is handed in final public fields, so callers can reach them directly. Locating those
 * views and reacting to variable changes are left to a concrete subclass, which must implement
 * both setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.unsplash.UnsplashActivity;
import com.evnovia.tour.feature.unsplash.UnsplashViewModel;

abstract public class ActivityUnsplashBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    protected UnsplashActivity activity;
    @Bindable
    protected UnsplashViewModel viewModel;

    /**
     * localFieldCount is the number of observable values the subclass will register;
     * ActivityUnsplashBindingImpl passes 2.
     */
    @SuppressWarnings("unchecked")
    protected ActivityUnsplashBinding(Object bindingComponent, View root, int localFieldCount,
                                      FrameLayout container,
                                      RecyclerView recyclerView,
                                      Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * ActivityUnsplashBindingImpl stores the value, marks it dirty and requests a rebind. Null is
     * accepted.
     */
    public abstract void setActivity(@Nullable UnsplashActivity activity);

    public abstract void setViewModel(@Nullable UnsplashViewModel viewModel);

}
