/*
 * Connects UnsplashActivity to a Dagger Hilt activity component and to Hilt's view model factory.
 * The constructor registers a context-available listener, so inject() runs when the activity first
 * has a context. That is before the injectIfNeeded call, which onCreate makes only after
 * super.onCreate. inject() reaches the component through getComponentManager, which builds a
 * single ActivityComponentManager under double-checked locking. onCreate then prepares the
 * component's SavedStateHandleHolder, and onDestroy clears it.
 */
package com.evnovia.tour.feature.unsplash;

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

import app.gallery.UnsplashActivityInjector;

public abstract class BaseUnsplashActivity extends BaseBindingActivity implements GeneratedComponentManager {

    /**
     * resId is passed unchanged to BaseBindingActivity. The listener is registered here so that
     * injection is tied to the first moment a context exists, with no help needed from subclasses.
     */
    BaseUnsplashActivity(int resId) {
        super(resId);
        registerContextListener();
    }

    // Injects the members of UnsplashActivity through the component, only once.
    protected void inject() {
        // The flag makes injection happen at most once, even if the listener fires again or a
        // subclass calls inject() itself.
        if (!injected) {
            injected = true;
            // The component returned by generatedComponent() must implement
            // UnsplashActivityInjector, or this cast throws ClassCastException.
            UnsplashActivityInjector unsplashActivityInjector = (UnsplashActivityInjector) generatedComponent();
            // UnsafeCasts.unsafeCast does an unchecked cast, so the runtime object must really be
            // an UnsplashActivity for the injector call to work.
            unsplashActivityInjector.inject(
                    (UnsplashActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    private void registerContextListener() {
        // The anonymous listener only forwards to inject(); the context argument is not needed
        // because the component comes from this activity.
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
        // When the application does not implement GeneratedComponentManager, stateManager stays
        // null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            // getComponentManager() creates the manager on first use. Extras are handed over only
            // while the holder reports itself invalid, so a holder that already has them is left
            // alone.
            stateManager = getComponentManager().getSavedStateHandleHolder();
            if (stateManager.isInvalid()) {
                stateManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * volatile lets the unlocked null check in getComponentManager see a fully built manager that
     * another thread published.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder stateManager;

    /**
     * Called at most once per instance, from inside the lock in getComponentManager; subclasses
     * may override it to supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from building two managers.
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
     * Used only to guard the creation of componentManager.
     */
    private final Object componentLock = new Object();

    private boolean injected;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models requested without an explicit factory go
        // through Hilt's activity factory, which falls back to the wrapped one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has injected and the
        // component manager exists.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs first, and only then is the holder cleared.
        super.onDestroy();
        if (stateManager != null) {
            stateManager.clear();
        }
    }
}
