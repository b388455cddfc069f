package com.evnovia.tour.feature.notification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import notification.ui.NotificationCallback;

import app.ui.BaseBindingActivity;

/**
 * Base activity that creates its component manager lazily and injects the concrete
 * NotificationActivity at most once per instance.
 */
public abstract class NotificationActivityBase extends BaseBindingActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder savedComponentManager;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so later calls of the listener skip the injection.
     */
    private boolean injected = false;

    NotificationActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor, so the listener exists before onCreate runs.
        registerContextListener();
    }

    /**
     * Registers the context listener.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectComponent();
            }
        });
    }

    /**
     * Setup hilt component.
     */
    private void setupComponent() {
        // Only when the application implements GeneratedComponentManager. Otherwise
        // savedComponentManager stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            if (savedComponentManager.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile read skips the lock once the field is set, and the
        // second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ComponentManager. This method can be overridden to provide a custom ComponentManager.
     *
     * @return The ComponentManager used by this Activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Inject dependencies to this view.
     */
    protected void injectComponent() {
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the objects returned are a
            // NotificationActivity and a NotificationCallback.
            NotificationActivity notificationActivity = (NotificationActivity) UnsafeCasts.unsafeCast(this);
            NotificationCallback component = (NotificationCallback) generatedComponent();
            component.inject(notificationActivity);
        }
    }

    /**
     * @return the Hilt generated component.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setupComponent never assigned it, for example when the application is not a
        // GeneratedComponentManager.
        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }
}
