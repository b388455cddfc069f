/*
 * Abstract binding base that exposes a title, a radio button, a subtitle and a container layout
 * from one layout, and holds the view model for a subclass to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditViewModel;

public abstract class FontEditRadioBinding extends ViewDataBinding {
  public final TextView titleView;
  public final RadioButton radioButton;
  public final TextView subtitleView;
  public final LinearLayout containerLayout;
  protected FontEditViewModel viewModel;
  /**
   * Views are stored in parameter order: title, radio button, subtitle, container. Callers must
   * pass them in that order.
   */
  protected FontEditRadioBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, RadioButton radioButton, TextView subtitleView,
      LinearLayout containerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.radioButton = radioButton;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
  }
  public abstract void setViewModel(FontEditViewModel viewModel);
}
