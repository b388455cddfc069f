/*
 * Abstract binding base that exposes four linear layouts from one layout and holds a
 * FontEditViewModel. A subclass supplies the views and binds the model.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditViewModel;

public abstract class FontEditButtonsBinding extends ViewDataBinding {
  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;
  public final LinearLayout thirdLayout;
  public final LinearLayout fourthLayout;
  protected FontEditViewModel viewModel;
  /**
   * The four layouts are final and set only here, so a subclass must resolve its views before it
   * calls this constructor.
   */
  protected FontEditButtonsBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      LinearLayout fourthLayout) {
    super(bindingComponent, root, localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
  }
  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(FontEditViewModel viewModel);
}
