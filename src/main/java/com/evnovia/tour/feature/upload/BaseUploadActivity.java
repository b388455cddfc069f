package com.evnovia.tour.feature.upload;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.ui.BaseBindingActivity;

import uploaddi.UploadActivityInjector;

/**
 * Builds this activity's component lazily and injects members once; the constructor registers a
 * callback that triggers the injection.
 */
public abstract class BaseUploadActivity extends BaseBindingActivity implements v5.b_2 {
    BaseUploadActivity(int resId) {
        super(resId);
        // Registered in the constructor, so the callback exists before onCreate runs.
        registerContextListener();
    }

    // Injects the members of UploadActivity through the component, only once.
    protected void inject() {
        // Both the callback and subclasses can call inject(); the flag stops a second pass. It is
        // set first, so a failed injection is not retried.
        if(!injected){
            injected = true;
            // d() must return a component implementing UploadActivityInjector, otherwise this cast
            // throws ClassCastException.
            UploadActivityInjector uploadActivityInjector = (UploadActivityInjector)d();
            uploadActivityInjector.inject(
                    (UploadActivity) v5.d_2.a(this)
            );
        }
    }

    private void registerContextListener() {
        U(
                new c.b_2() {
                    @Override
                    public void a(Context context) {
                        inject();
                    }
                });
    }

    // Hands the default creation extras to the saved state holder when it asks for them.
    private void injectIfNeeded() {
        // For any other application type, stateManager stays null and onDestroy skips it.
        if (getApplication() instanceof v5.b_2) {
            stateManager = getComponentManager().b();
            if (stateManager.b()) {
                stateManager.c(i());
            }
        }
    }

    /**
     * Needs volatile for the double-checked locking below, so readers never see a partly built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder stateManager;

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    /**
     * Double-checked locking: createComponentManager runs at most once per activity, even with
     * concurrent callers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private final Object componentLock = new Object();

    private boolean injected;

    @Override
    public ViewModelProvider.Factory h() {
        return t5.a_2.a(this, super.h());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null unless onCreate ran with an application implementing v5.b_2.
        if (stateManager != null) {
            stateManager.a();
        }
    }
}
