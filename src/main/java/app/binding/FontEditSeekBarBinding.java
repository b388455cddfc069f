/*
 * Abstract binding base for a layout with a seek bar inside a constraint layout. It holds two
 * variables, an editor-state fragment and the view model, which a subclass binds and reads on
 * clicks.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.evnovia.feature.fontEdit.FontEditFragment;

public abstract class FontEditSeekBarBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final SeekBar seekBar;
  /**
   * Typed as the fragment, and the implementation calls dismiss() on it from both button clicks.
   */
  protected FontEditFragment editorState;
  protected FontEditViewModel viewModel;
  protected FontEditSeekBarBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, SeekBar seekBar) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
  }
  public abstract void setEditorState(FontEditFragment editorState);
  public abstract void setViewModel(FontEditViewModel viewModel);
}
