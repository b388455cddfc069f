/*
 * Injects the activity from its Hilt component exactly once, from a context-available listener
 * registered in the constructor. The ActivityComponentManager is built lazily behind
 * double-checked locking, and generatedComponent() goes through it. When the application is itself
 * a GeneratedComponentManager, onCreate takes the manager's SavedStateHandleHolder and seeds its
 * extras, and onDestroy clears it. The view model factory is wrapped by Hilt's activity factory.
 */
package app.di;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.BaseBindingActivity;

/**
 * Hilt base of the injected activities: injects the activity once it has a context and owns its component manager.
 */
public abstract class InjectedActivity extends BaseBindingActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a thread reading it outside the lock sees either null or a fully built
     * manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set in onCreate, and only when the application is a GeneratedComponentManager; otherwise it
     * stays null, which onDestroy checks.
     */
    private SavedStateHandleHolder componentManager;
    private boolean injected = false;

    protected InjectedActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so the listener is already in place when the context
        // arrives.
        registerContextListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only on an invalid holder, so a valid holder keeps the ones it
            // already has.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // Second check inside the lock: two threads that both saw null still build only
                // one manager.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag keeps inject() to a single call if the listener fires again.
        if (!injected) {
            injected = true;
            inject();
        }
    }

    /** Hands the activity to its injector on the component. */
    protected abstract void inject();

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
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only a holder that onCreate actually set.
        SavedStateHandleHolder holder = componentManager;
        if (holder != null) {
            holder.clear();
        }
    }
}
