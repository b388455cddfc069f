package com.evnovia.feature.saying;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.BaseBindingActivity;

import dagger.hilt.android.internal.managers.g_2;

import saying.ui.SayingActivityInjector;

public abstract class SayingBaseActivity extends BaseBindingActivity implements v5.b_2 {
    private g_2 contextHelper;
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    SayingBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so inject runs once a context is available, before
        // subclass code uses injected fields.
        registerContextListener();
    }

    private void registerContextListener() {
        U(new c.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Without an application implementing v5.b_2, contextHelper stays null, which onDestroy
        // checks for.
        if (!(getApplication() instanceof v5.b_2)) {
            return;
        }

        contextHelper = getComponentManager().b();
        if (contextHelper.b()) {
            contextHelper.c(i());
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking; the volatile field makes the unlocked read safe to publish, and
        // only one instance is ever created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        // One-shot guard so repeated context callbacks never inject twice.
        if (!injected) {
            injected = true;
            ((SayingActivityInjector) d())
                    .inject(v5.d_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Y_2.b_2 h() {
        return t5.a_2.a(this, super.h());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contextHelper != null) {
            contextHelper.a();
        }
    }
}
