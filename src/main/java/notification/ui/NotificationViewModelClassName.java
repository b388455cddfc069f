/*
 * Returns the view-model class name as a fixed string.
 */
package notification.ui;

public abstract class NotificationViewModelClassName {
    public static java.lang.String getViewModelClassName() {
        return "com.evnovia.tour.feature.notification.NotificationViewModel";
    }
}
