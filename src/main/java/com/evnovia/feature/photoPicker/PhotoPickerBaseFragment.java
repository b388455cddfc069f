/*
 * Base dialog fragment that routes its context through a Hilt component wrapper and injects the
 * subclass when attached. Either onAttach overload builds the ContextWrapper on first use and then
 * calls inject, which takes the component from the lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups from the fragment and
 * from views it inflates reach the same component.
 */
package com.evnovia.feature.photoPicker;

import pickerdi.PhotoPickerFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PhotoPickerBaseFragment extends DialogFragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and kept afterwards; the Activity overload of onAttach checks it
     * still belongs to the activity being attached.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of the get-context fix flag check; getContext uses it to decide whether a
     * missing base context yields null.
     */
    private boolean hasHiltParent;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    PhotoPickerBaseFragment() {}

    private void injectContextIfNeeded() {
        // Only the first call builds the wrapper, so later attaches keep the original one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context rather than the fragment's, then clones the inflater
        // around it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Same double-checked locking as the activity bases: the outer check skips the lock, the
        // inner one prevents a second manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PhotoPickerFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper from an earlier attach points at a different activity, because the
        // kept wrapper would still refer to the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // Example: when detached (base context null) and the flag check gave false, this returns
        // null; when the flag check gave true, the previously built wrapper is returned.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }
}
