/*
 * Holds the views of a font editing panel, including a color wheel, two gradient seek bars, a
 * plain seek bar, several labels and two side panels inside a constraint layout, together with the
 * color settings and font edit view model it binds. The constructor only stores the views it is
 * given. A subclass implements the two setters and decides which view each variable reaches.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditViewModel;
import com.github.antonpopoff.colorwheel.ColorWheel;
import com.github.antonpopoff.colorwheel.gradientseekbar.GradientSeekBar;

import color.ColorSettings;

public abstract class FontEditBinding3 extends ViewDataBinding {
  @NonNull
  public final GradientSeekBar hueSeekBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ColorWheel colorWheel;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final GradientSeekBar alphaSeekBar;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @Bindable
  protected ColorSettings colorSettings;

  @Bindable
  protected FontEditViewModel fontEditViewModel;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the
   * binding's life; the local field count sets how many observable slots the base class tracks.
   */
  protected FontEditBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      GradientSeekBar hueSeekBar, TextView titleView, ConstraintLayout panelLayout, View divider,
      TextView valueView, ColorWheel colorWheel, TextView labelView, GradientSeekBar alphaSeekBar,
      SeekBar opacitySeekBar, TextView sizeView, LinearLayout leftPanel, LinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hueSeekBar = hueSeekBar;
    this.titleView = titleView;
    this.panelLayout = panelLayout;
    this.divider = divider;
    this.valueView = valueView;
    this.colorWheel = colorWheel;
    this.labelView = labelView;
    this.alphaSeekBar = alphaSeekBar;
    this.opacitySeekBar = opacitySeekBar;
    this.sizeView = sizeView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  public abstract void setColorSettings(@Nullable ColorSettings colorSettings);

  public abstract void setFontEditViewModel(@Nullable FontEditViewModel fontEditViewModel);
}
