/*
 * Abstract base for the main navigation binding, holding the content FrameLayout,
 * BottomNavigationView and divider. Its constructor takes the navigation first, then the
 * container, then the divider.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final BottomNavigationView navigation;

    public final View divider;

    protected MainNavBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView navigation, FrameLayout container, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.navigation = navigation;
        this.container = container;
        this.divider = divider;
    }
}
