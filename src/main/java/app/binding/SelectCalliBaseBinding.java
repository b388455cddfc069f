/*
 * Declares the binding contract for a selectable image item: it exposes the item's ImageView and
 * holds the image entity and view model that a subclass sets.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.content.ImageEntity;

import com.evnovia.tour.feature.selectcalli.SelectCalliViewModel;

public abstract class SelectCalliBaseBinding extends ViewDataBinding {

    // views
    public final ImageView iconView;
    // variables
    protected ImageEntity item;
    protected SelectCalliViewModel viewModel;

    /**
     * viewCount is passed straight to ViewDataBinding, and iconView is kept as given.
     */
    protected SelectCalliBaseBinding(Object _bindingComponent, View _root, int viewCount,
            ImageView iconView) {
        super(_bindingComponent, _root, viewCount);
        this.iconView = iconView;
    }

    public abstract void setItem(ImageEntity Item);

    public abstract void setViewModel(SelectCalliViewModel ViewModel);
}
