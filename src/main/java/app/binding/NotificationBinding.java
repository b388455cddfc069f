/*
 * Abstract base for a notification row binding that stores a Notification and leaves binding it to
 * a subclass through setNotification.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.model.Notification;

public abstract class NotificationBinding extends ViewDataBinding {

    protected Notification notification;

    protected NotificationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setNotification(Notification notification);
}
