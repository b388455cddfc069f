/*
 * Declares a data-binding base for a layout bound to one nullable Category, kept in a protected
 * field that setCategory implementations assign.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.model.Category;

public abstract class CategoryBinding extends ViewDataBinding {

    protected Category category;

    protected CategoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCategory(@Nullable Category category);

}
