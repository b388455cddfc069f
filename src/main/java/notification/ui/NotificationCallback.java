/*
 * Declares one method that injects into a NotificationActivity.
 */
package notification.ui;

import com.evnovia.tour.feature.notification.NotificationActivity;

public interface NotificationCallback {
    void inject(NotificationActivity activity);
}
