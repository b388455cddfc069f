/*
 * Base for layouts that expose one RecyclerView: the subclass maps the view, and the constructor
 * stores it after setting up ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
            super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
