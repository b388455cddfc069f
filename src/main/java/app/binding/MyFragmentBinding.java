/*
 * Abstract binding that exposes a floating add button, a RecyclerView and a Toolbar as public
 * final fields. The constructor only stores the views a concrete subclass passes in, and the
 * subclass implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.my.MyViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MyFragmentBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Read and written by the concrete subclass through its setViewModel implementation.
     */
    protected MyViewModel viewModel;

    protected MyFragmentBinding(Object component, View root,
            int localFieldCount, FloatingActionButton addButton, RecyclerView recyclerView,
            Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    
    public abstract void setViewModel(MyViewModel ViewModel) ;
}
