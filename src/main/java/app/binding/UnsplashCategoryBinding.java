/*
 * Abstract binding base with no view fields. It holds a category and a view model for a subclass
 * to bind, and leaves both setters to that subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.unsplash.UnsplashViewModel;
import com.evnovia.tour.model.Category;

public abstract class UnsplashCategoryBinding extends ViewDataBinding {
  protected Category mCategory;
  protected UnsplashViewModel mViewModel;
  protected UnsplashCategoryBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setCategory(Category category);
  public abstract void setViewModel(UnsplashViewModel viewModel);
}
