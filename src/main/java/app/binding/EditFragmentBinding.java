/*
 * Declares the edit screen's eraser view, image view and a ConstraintLayout, plus a bindable
 * EditViewModel whose setter a concrete subclass must provide. The constructor only stores the
 * views it is handed; locating them is left to the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.edit.EditViewModel;
import com.evnovia.util.EraserView;

abstract public class EditFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EraserView eraserView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    // variables
    @Bindable
    protected EditViewModel viewModel;

    @SuppressWarnings("unchecked")
    protected EditFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                  EraserView eraserView,
                                  ConstraintLayout rootLayout,
                                  ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.eraserView = eraserView;
        // root stores the rootLayout argument. The root view given to super arrives as a separate
        // parameter.
        this.root = rootLayout;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable EditViewModel viewModel);

}
