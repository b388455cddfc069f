/*
 * Declares the views of one notification row: a title, body text, three image views, a layout and
 * a thumbnail frame. It also declares two variables, the notification shown and the view model
 * that supplies shared state. Subclasses pass the views to the constructor and implement both
 * setters, which store into the protected fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.notification.NotificationViewModel;
import com.evnovia.tour.model.Notification;

public abstract class NotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  protected Notification mNotification;

  protected NotificationViewModel mViewModel;

  /**
   * The views are stored exactly as passed, in parameter order, with no checks.
   */
  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView bodyText, ImageView leftIcon, ImageView middleIcon,
      ImageView rightIcon, ConstraintLayout rootLayout, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.container = container;
  }

  public abstract void setNotification(@Nullable Notification notification);

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
