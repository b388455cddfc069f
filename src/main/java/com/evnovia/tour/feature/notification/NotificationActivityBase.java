package com.evnovia.tour.feature.notification;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Y_2;

import dagger.hilt.android.internal.managers.g_2;

import notification.ui.NotificationCallback;

import app.ui.BaseBindingActivity;

/**
 * Base activity that creates its component manager lazily and injects the concrete
 * PostDetailActivity at most once per instance.
 */
public abstract class NotificationActivityBase extends BaseBindingActivity implements v5.b_2 {
    private g_2 savedComponentManager;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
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
        U(new c.b_2() {
            @Override
            public void a(Context context) {
                injectComponent();
            }
        });
    }

    /**
     * Setup hilt component.
     */
    private void setupComponent() {
        // Only when the application implements v5.b_2. Otherwise savedComponentManager stays null
        // and onDestroy skips it.
        if (getApplication() instanceof v5.b_2) {
            savedComponentManager = getComponentManager().b();
            if (savedComponentManager.b()) {
                savedComponentManager.c(i());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Inject dependencies to this view.
     */
    protected void injectComponent() {
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the objects returned are a
            // NotificationActivity and a NotificationCallback.
            NotificationActivity notificationActivity = (NotificationActivity) v5.d_2.a(this);
            NotificationCallback component = (NotificationCallback) d();
            component.inject(notificationActivity);
        }
    }

    /**
     * @return the Hilt generated component.
     */
    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Y_2.b_2 h() {
        return t5.a_2.a(this, super.h());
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
        // v5.b_2.
        if (savedComponentManager != null) {
            savedComponentManager.a();
        }
    }
}
