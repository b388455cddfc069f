/*
 * Connects a profile-edit activity to Dagger Hilt's activity component and injects its
 * dependencies. The constructor registers a context listener that calls injectActivity.
 * injectActivity takes the component from a lazily built ActivityComponentManager, casts it to
 * ProfileEditActivityInjector and injects the running ProfileEditActivity once. After
 * super.onCreate, injectIfNeeded fetches the manager's SavedStateHandleHolder and gives it
 * view-model creation extras when the holder reports invalid; onDestroy clears that holder.
 * ViewModels requested through the default factory are routed through Hilt's activity factory.
 */
package com.evnovia.tour.feature.profileedit;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import profileeditinjection.ProfileEditActivityInjector;

import app.ui.BaseBindingActivity;

public abstract class ProfileEditBaseActivity extends BaseBindingActivity implements GeneratedComponentManager {
    /**
     * Built on first use by getComponentManager. It is volatile so that the unlocked null check
     * there sees a fully constructed manager written by another thread.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder componentManager;
    /**
     * Set before injecting, so a repeated context-available callback skips the second injection.
     */
    private boolean injected = false;

    ProfileEditBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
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
        // The holder is fetched only when the application implements GeneratedComponentManager.
        // Otherwise componentManager stays null, and onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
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
        if (!injected) {
            injected = true;
            ProfileEditActivityInjector generatedComponent = ((ProfileEditActivityInjector) generatedComponent());
            // The explicit cast succeeds only when the running instance is a ProfileEditActivity.
            // Any other subclass throws ClassCastException here.
            ProfileEditActivity profileEditActivity = (ProfileEditActivity) UnsafeCasts.unsafeCast(this);
            generatedComponent.injectProfileEditActivity(profileEditActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory, with the inherited one passed in
        // as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity's default creation extras exist before they
        // are handed to the holder.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied to a local and null-checked because the field is never set when injectIfNeeded
        // skipped the holder.
        SavedStateHandleHolder holder = componentManager;
        if (holder != null) {
            holder.clear();
        }
    }
}
