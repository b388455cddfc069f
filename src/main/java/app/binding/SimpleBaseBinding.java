/*
 * Base for a layout with no exposed views; it only forwards its constructor arguments to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    protected SimpleBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
            super(bindingComponent, root, localFieldCount);
    }

}
