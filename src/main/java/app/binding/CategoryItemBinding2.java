/*
 * Declares the binding contract for a category row. A subclass keeps the current Category and
 * SelectCalliViewModel in the two protected fields and refreshes the row's views whenever either
 * setter is called.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.selectcalli.SelectCalliViewModel;
import com.evnovia.tour.model.Category;

public abstract class CategoryItemBinding2 extends ViewDataBinding {
    protected CategoryItemBinding2(Object _bindingComponent, View _root,
                                  int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected Category mCategory;

    public abstract void setCategory(@Nullable Category category);

    protected SelectCalliViewModel mViewModel;

    public abstract void setViewModel(@Nullable SelectCalliViewModel viewModel);

}
