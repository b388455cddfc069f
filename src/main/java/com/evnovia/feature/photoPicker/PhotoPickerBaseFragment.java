package com.evnovia.feature.photoPicker;

import pickerdi.PhotoPickerFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Y_2;

import dagger.hilt.android.internal.managers.f_2;

public abstract class PhotoPickerBaseFragment extends androidx.fragment.app.c_2 implements v5.b_2 {
    private ContextWrapper contextWrapper;
    private boolean hasHiltParent;
    private volatile f_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    PhotoPickerBaseFragment() {}

    private void injectContextIfNeeded() {
        if (contextWrapper == null) {
            // Built once; later calls reuse the same wrapper, so every caller gets the same
            // context.
            contextWrapper = f_2.b(super.z(), this);
            hasHiltParent = q5.a_2.a(super.z());
        }
    }

    @Override
    public LayoutInflater G0(Bundle bundle) {
        LayoutInflater inflater = super.G0(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Y_2.b_2 h() {
        return t5.a_2.b(this, super.h());
    }

    public final f_2 getComponentManager() {
        // Double-checked locking on a volatile field; at most one instance is created even with
        // concurrent first calls.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // Both attach overloads call this, and the flag keeps injection to the first call.
        if (!injected) {
            injected = true;
            ((PhotoPickerFragmentInjector) d())
                    .inject(v5.d_2.a(this));
        }
    }

    @Override
    public void t0(Activity activity) {
        super.t0(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach must come from the same Activity the wrapper was built for, as the
        // message states.
        v5.c_2.c(
                wrapper == null || f_2.e(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        inject();
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        injectContextIfNeeded();
        inject();
    }

    @Override
    public Context z() {
        // Returns null only when the superclass has no context and hasHiltParent is false;
        // otherwise the wrapper is created on demand.
        if (super.z() == null && !hasHiltParent) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }
}
