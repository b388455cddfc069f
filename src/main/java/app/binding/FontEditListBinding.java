/*
 * Abstract binding base for a layout with a title, two tappable rows and a list. It exposes those
 * four views and holds two bound variables, a bottom-sheet listener and the view model, which a
 * subclass reads when binding and when handling clicks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fontedit.FontSelectBottomSheet;

import com.evnovia.feature.fontEdit.FontEditViewModel;

public abstract class FontEditListBinding extends ViewDataBinding {
  public final TextView titleView;
  public final LinearLayout topLayout;
  public final LinearLayout bottomLayout;
  public final RecyclerView recyclerView;
  protected FontSelectBottomSheet listener;
  protected FontEditViewModel viewModel;
  /**
   * Arguments come in the order title, top, bottom, list, and the implementation passes its mapped
   * views by slot in that same order.
   */
  protected FontEditListBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, LinearLayout topLayout, LinearLayout bottomLayout,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
  }
  public abstract void setListener(FontSelectBottomSheet listener);
  public abstract void setViewModel(FontEditViewModel viewModel);
}
