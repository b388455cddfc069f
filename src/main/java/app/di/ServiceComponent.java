/*
 * Service-scoped component that declares the injection method for the messaging service.
 */
package app.di;

import com.evnovia.MyFirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's ServiceC.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent {

    public abstract void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}
