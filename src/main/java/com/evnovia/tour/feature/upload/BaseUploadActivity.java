/*
 * Connects UploadActivity to a Dagger Hilt activity component and to Hilt's view model factory. A
 * listener registered in the constructor calls inject() once the activity has a context. inject()
 * casts the lazily built component to UploadActivityInjector and injects this instance. After
 * super.onCreate, onCreate gives the component's SavedStateHandleHolder its default view model
 * creation extras, and onDestroy clears that holder.
 */
package com.evnovia.tour.feature.upload;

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

import uploaddi.UploadActivityInjector;

public abstract class BaseUploadActivity extends BaseBindingActivity implements GeneratedComponentManager {
    /**
     * resId goes straight to BaseBindingActivity. Registering the listener in the constructor ties
     * injection to the first availability of a context rather than to a subclass step.
     */
    BaseUploadActivity(int resId) {
        super(resId);
        registerContextListener();
    }

    // Injects the members of UploadActivity through the component, only once.
    protected void inject() {
        // The injected flag keeps a repeated listener call, or a direct call from a subclass, from
        // injecting twice.
        if(!injected){
            injected = true;
            // generatedComponent() must return a component implementing UploadActivityInjector,
            // otherwise this cast throws ClassCastException.
            UploadActivityInjector uploadActivityInjector = (UploadActivityInjector)generatedComponent();
            // unsafeCast is an unchecked cast, so this object must actually be an UploadActivity.
            uploadActivityInjector.inject(
                    (UploadActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    private void registerContextListener() {
        // The listener ignores the context it receives and simply triggers inject().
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
            // The holder comes from the component manager, which is created here if inject() has
            // not already created it. Extras are set only while isInvalid() is true.
            stateManager = getComponentManager().getSavedStateHandleHolder();
            if (stateManager.isInvalid()) {
                stateManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * volatile makes the double-checked read outside the lock see a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder stateManager;

    /**
     * Overridable hook for the manager. getComponentManager calls it at most once, while holding
     * componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // First null test avoids locking after creation; second test inside the lock prevents a
        // duplicate manager when two threads race.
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
     * Lock object used only for creating componentManager.
     */
    private final Object componentLock = new Object();

    private boolean injected;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory from the superclass, so Hilt-aware
        // view models can be built, with the wrapped factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ordered after super.onCreate, when injection from the context listener has already run.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Superclass teardown completes before the holder is cleared.
        super.onDestroy();
        // Null unless onCreate ran with an application implementing GeneratedComponentManager.
        if (stateManager != null) {
            stateManager.clear();
        }
    }
}
