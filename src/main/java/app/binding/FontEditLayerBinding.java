/*
 * Holds the views of one layer row in the font editor, namely a framed image, a title and a
 * subtitle inside a content layout, and a separate selection frame, plus the layer item and the
 * font edit view model the row binds. The constructor only stores the given views in final fields.
 * A subclass implements both setters, so the row can be pointed at another layer without finding
 * its views again.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditViewModel;

import app.fontedit.FontTypeEntity;

public abstract class FontEditLayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout selectedFrame;

  @Bindable
  protected FontTypeEntity layerItem;

  @Bindable
  protected FontEditViewModel fontEditViewModel;

  protected FontEditLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, TextView titleView, ImageView imageView, ConstraintLayout content,
      TextView subtitleView, FrameLayout selectedFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.titleView = titleView;
    this.imageView = imageView;
    this.content = content;
    this.subtitleView = subtitleView;
    this.selectedFrame = selectedFrame;
  }

  public abstract void setLayerItem(@Nullable FontTypeEntity layerItem);

  public abstract void setFontEditViewModel(@Nullable FontEditViewModel fontEditViewModel);
}
