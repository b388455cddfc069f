/*
 * Abstract binding for one item, exposing its FrameLayout container and SquareImageView. A
 * concrete subclass stores the model through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.view.widget.SquareImageView;

import model.SquareImageModel;

public abstract class SquareImageItemBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final SquareImageView image;

    /**
     * Assigned by the subclass's setModel and read when the image is bound.
     */
    protected SquareImageModel model;

    protected SquareImageItemBinding(Object component, View root,
            int localFieldCount, FrameLayout container, SquareImageView image) {
        super(component, root, localFieldCount);
        this.container = container;
        this.image = image;
    }
    
    public abstract void setModel(SquareImageModel Model) ;
}
