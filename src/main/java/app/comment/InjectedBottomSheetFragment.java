/*
 * Hooks a bottom sheet dialog fragment into Hilt. On attach it wraps the host context in a
 * component-aware wrapper and calls the subclass's inject once. That wrapper backs getContext and
 * the layout inflater. A lazily built FragmentComponentManager serves generatedComponent.
 */
package app.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;

    private boolean contextValidated;

    private volatile FragmentComponentManager componentManager;

    // A lock on the component to guarantee thread safety
    private final Object componentLock = new Object();

    // Boolean to ensure injection happens only once (initialized to false).
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            // Created at most once. Later calls, including those from getContext, reuse the same
            // wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextValidated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper makes views inflated for this sheet see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so view models can be created from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked read skip the lock once the
        // manager is set, and the second check under the lock stops two threads from each creating
        // a manager.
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
     * Creates the ComponentManager that handles Component retrieval for the fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Hilt Implementation Details

    /**
     * Inject the Fragment when the Fragment is attached to the parent Activity.
     */
    protected void injectIfNeeded() {
        // The flag makes injection run once, even if both onAttach overloads fire or the fragment
        // attaches again.
        if (!injected) {
            injected = true;
            inject();
        }
    }

    /** Hands the sheet to its injector on the component. */
    protected abstract void inject();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A non-null wrapper means an earlier attach. Re-attaching to a different activity fails
        // here, because the wrapper and the injected objects belong to the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Initiate context and fragment injection.
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Initiate context and fragment injection.
        initContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Before attach, with the flag false, null is returned instead of building a wrapper over
        // a null base context.
        if (super.getContext() == null && !contextValidated) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
