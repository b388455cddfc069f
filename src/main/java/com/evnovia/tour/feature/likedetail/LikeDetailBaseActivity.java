/*
 * Hilt base for LikeDetailActivity: it builds one component manager on first use, injects the
 * activity through the generated injector, and supplies Hilt's view-model factory. Injection is
 * started by a context-available listener added in the constructor, so it runs during
 * super.onCreate, ahead of any subclass onCreate code. After that, injectOnCreate attaches the
 * retained saved-state holder, which onDestroy later clears.
 */
package com.evnovia.tour.feature.likedetail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseBindingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import likedetail.LikeDetailActivityGeneratedInjector;

// Hilt base: injects the activity once its context is available
public abstract class LikeDetailBaseActivity extends BaseBindingActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder retainedComponentManager;
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector is called, so a repeated context-available callback does not inject
     * the activity a second time.
     */
    private boolean injected = false;

    LikeDetailBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LikeDetailBaseActivity.this.inject();
            }
        });
    }

    private void injectOnCreate() {
        // Without a Hilt application the holder is never fetched, which leaves
        // retainedComponentManager null; the null check in onDestroy relies on that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder retainedComponentManager2 = getComponentManager().getSavedStateHandleHolder();
            this.retainedComponentManager = retainedComponentManager2;
            if (retainedComponentManager2.isInvalid()) {
                this.retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field plus the recheck under componentLock means concurrent first callers
        // end up sharing one manager instead of each building their own.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The unchecked cast requires this object to be a LikeDetailActivity, the only type
        // injectLikeDetailActivity takes.
        if (!this.injected) {
            this.injected = true;
            ((LikeDetailActivityGeneratedInjector) generatedComponent()).injectLikeDetailActivity((LikeDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory, so view models this activity requests through
        // the default factory go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.retainedComponentManager;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
