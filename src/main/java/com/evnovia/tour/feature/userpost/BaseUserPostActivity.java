/*
 * Connects UserPostActivity to a Dagger Hilt activity component. The constructor adds a
 * context-available listener whose only job is to call inject(), which injects once through the
 * component cast to UserPostActivityInjector. The component comes from an ActivityComponentManager
 * that is built lazily with double-checked locking. onCreate, after its super call, supplies
 * default creation extras to the saved state holder if it lacks them, and onDestroy clears the
 * holder.
 */
package com.evnovia.tour.feature.userpost;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.BaseBindingActivity;

import userpostdi.UserPostActivityInjector;

public abstract class BaseUserPostActivity extends BaseBindingActivity implements GeneratedComponentManager {

    /**
     * The layout id is passed to BaseBindingActivity. The injection listener is attached during
     * construction, so it is in place for the first context.
     */
    BaseUserPostActivity(int resId) {
        super(resId);
        registerContextListener();
    }

    // Injects the members of UserPostActivity through the component, only once.
    protected void inject() {
        // Guarded by the injected flag, so injection happens once per activity instance however
        // many times inject() is called.
        if (!injected) {
            injected = true;
            // generatedComponent() must return a component implementing UserPostActivityInjector,
            // or this cast throws ClassCastException.
            UserPostActivityInjector userPostActivityInjector = (UserPostActivityInjector) generatedComponent();
            // The unchecked cast from UnsafeCasts requires that this instance really is a
            // UserPostActivity.
            userPostActivityInjector.inject(
                    (UserPostActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    private void registerContextListener() {
        // Forwards the context callback to inject(); the supplied context is not used.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    // Hands the default creation extras to the saved state holder when it asks for them.
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Getting the holder creates the component manager if needed. Extras are set only when
            // the holder says it is invalid.
            stateManager = getComponentManager().getSavedStateHandleHolder();
            if (stateManager.isInvalid()) {
                stateManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * volatile is needed for the lock-free first read in getComponentManager to be correct.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder stateManager;

    /**
     * Hook for subclasses to supply a manager. It is called only once, from within the locked
     * block.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: a cheap unlocked check, then a second check under componentLock,
        // so only one manager is ever assigned.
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
     * Guards only the lazy creation of componentManager.
     */
    private final Object componentLock = new Object();

    private boolean injected;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped by Hilt's activity factory, which handles Hilt
        // view models and falls back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, by which point injection through the context listener is
        // done.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only after the superclass has finished its own destruction.
        super.onDestroy();
        // Null unless onCreate ran with an application implementing GeneratedComponentManager.
        if (stateManager != null) {
            stateManager.clear();
        }
    }
}
