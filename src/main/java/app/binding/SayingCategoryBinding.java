/*
 * Declares the two bindable variables of a saying-category item, a Category and a SayingViewModel,
 * with no public view fields. The concrete subclass keeps its own view references and implements
 * both setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.saying.SayingViewModel;
import com.evnovia.tour.model.Category;

abstract public class SayingCategoryBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected Category category;
    @Bindable
    protected SayingViewModel viewModel;

    @SuppressWarnings("unchecked")
    protected SayingCategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCategory(@Nullable Category category);

    public abstract void setViewModel(@Nullable SayingViewModel viewModel);

}
