package notification.ui;

import di.ServiceLocator;
import di.ServiceProvider;

public abstract class NotificationViewModelClassResolver implements ServiceProvider {
    /**
     * A service stored under that name that is not a String makes this cast throw.
     */
    public static java.lang.String resolveViewModelClassName() {
        Object service = ServiceLocator.get(NotificationViewModelClassName.getViewModelClassName());
        return (String) service;
    }
}
