/*
 * Holds the single image view of an image item together with the UnsplashImage it shows and a
 * SearchQueryListener-typed imageItem variable. A subclass implements both setters and fills the
 * view from them; the constructor only stores the view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.model.UnsplashImage;

import app.gallery.SearchQueryListener;

public abstract class UnsplashImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected UnsplashImage unsplashImage;

  @Bindable
  protected SearchQueryListener imageItem;

  protected UnsplashImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setUnsplashImage(@Nullable UnsplashImage unsplashImage);

  public abstract void setImageItem(@Nullable SearchQueryListener imageItem);
}
