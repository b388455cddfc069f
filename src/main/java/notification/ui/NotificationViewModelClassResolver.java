/*
 * Returns the view-model class name from NotificationViewModelClassName after Dagger's not-null
 * check for provided values, then casts it to String.
 */
package notification.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationViewModelClassResolver implements Factory {
    public static java.lang.String resolveViewModelClassName() {
        Object service = Preconditions.checkNotNullFromProvides(NotificationViewModelClassName.getViewModelClassName());
        return (String) service;
    }
}
