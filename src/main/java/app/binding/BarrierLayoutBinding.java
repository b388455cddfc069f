/*
 * Holds typed references to eight views of a layout that has no binding variables: a barrier, a
 * content column, a container frame, three text labels, a spacer and a badge. A subclass finds the
 * views and passes them to the constructor, which stores each one in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView badge;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments are stored as
   * given, with no null checks here.
   */
  protected BarrierLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LinearLayout contentLayout, FrameLayout container, TextView title,
      TextView subtitle, TextView caption, Space spacer, TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.spacer = spacer;
    this.badge = badge;
  }
}
