/*
 * Defines the typed references for the font-editing screen. Four of the fields are themselves
 * bindings of included layouts (body, font tool, navigation bar, photo tool) rather than plain
 * views. The constructor stores these along with two containers and the fragment host. Subclasses
 * implement setters for the view model and the activity, whose values sit in protected fields for
 * use when binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.fontEdit.FontEditViewModel;

public abstract class FontEditBinding4 extends ViewDataBinding {
  @NonNull
  public final FontEditHeaderBinding bodyBinding;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FontEditActivityBaseBinding fontToolBinding;

  @NonNull
  public final FrameLayout toolContainer;

  @NonNull
  public final FontEditButtonsBinding naviBarBinding;

  @NonNull
  public final FontEditRadioBinding photoToolBinding;

  protected FontEditViewModel mViewModel;

  protected FontEditActivity mActivity;

  /**
   * The included bindings arrive already built, so a subclass must create them before calling this
   * constructor. The parameter order does not follow the layout's slot order.
   */
  protected FontEditBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FontEditHeaderBinding bodyBinding, FrameLayout bodyContainer,
      FragmentContainerView fragmentContainer, FontEditActivityBaseBinding fontToolBinding,
      FrameLayout toolContainer, FontEditButtonsBinding naviBarBinding,
      FontEditRadioBinding photoToolBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyBinding = bodyBinding;
    this.bodyContainer = bodyContainer;
    this.fragmentContainer = fragmentContainer;
    this.fontToolBinding = fontToolBinding;
    this.toolContainer = toolContainer;
    this.naviBarBinding = naviBarBinding;
    this.photoToolBinding = photoToolBinding;
  }

  public abstract void setViewModel(@Nullable FontEditViewModel viewModel);

  public abstract void setActivity(@Nullable FontEditActivity activity);
}
