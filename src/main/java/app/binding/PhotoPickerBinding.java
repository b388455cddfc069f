/*
 * Abstract binding for a picker layout. Its constructor stores the views that a concrete subclass
 * resolves: root layout, image, container, nested header binding, fragment container, list, title
 * and toolbar. The listener and view model variables are declared here, but only the subclass's
 * setters assign them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.feature.photoPicker.PhotoPickerViewModel;

import picker.PhotoPickerListener;

public abstract class PhotoPickerBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final FragmentContainerView fragmentContainer;

    /**
     * The header is a nested binding typed only as ViewDataBinding, so reaching its specific views
     * requires a cast to its concrete binding class.
     */
    public final ViewDataBinding header;

    public final ImageView imageView;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final Toolbar toolbar;

    /**
     * Left for the concrete subclass's setListener and setViewModel to assign, and for its
     * bindings and handlers to read.
     */
    protected PhotoPickerListener listener;

    protected PhotoPickerViewModel viewModel;

    protected PhotoPickerBinding(Object component, View root,
            int localFieldCount, ConstraintLayout rootLayout, ImageView imageView, FrameLayout container,
            ViewDataBinding header, FragmentContainerView fragmentContainer, RecyclerView recyclerView,
            TextView titleText, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.container = container;
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
    
    public abstract void setListener(PhotoPickerListener Listener) ;
    
    public abstract void setViewModel(PhotoPickerViewModel ViewModel) ;
}
