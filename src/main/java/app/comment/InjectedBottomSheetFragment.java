package app.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Y_2;

import com.google.android.material.bottomsheet.b_2;

import dagger.hilt.android.internal.managers.f_2;

import v5.c_2;
import v5.d_2;

public abstract class InjectedBottomSheetFragment extends b_2 implements v5.b_2 {
    private ContextWrapper componentContext;

    private boolean contextValidated;

    private volatile f_2 componentManager;

    // A lock on the component to guarantee thread safety
    private final Object componentLock = new Object();

    // Boolean to ensure injection happens only once (initialized to false).
    private boolean injected = false;

    private void initContext() {
        // Runs only once; later calls keep the first wrapped context.
        if (componentContext == null) {
            componentContext = f_2.b(super.z(), this);
            contextValidated = q5.a_2.a(super.z());
        }
    }

    @Override
    public LayoutInflater G0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.G0(savedInstanceState);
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
        // Double-checked locking: the volatile field and the lock together ensure only one manager
        // is created, even with concurrent callers.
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
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    // Hilt Implementation Details

    /**
     * Inject the Fragment when the Fragment is attached to the parent Activity.
     */
    protected void injectIfNeeded() {
        // The flag is set before subscribing, so a repeated attach or a re-entrant call does not
        // subscribe twice.
        if (!injected) {
            injected = true;
            ((CommentsDataSource) d()).subscribe((CommentsActivity) d_2.a(this));
        }
    }

    @Override
    public void t0(Activity activity) {
        super.t0(activity);
        ContextWrapper contextWrapper = componentContext;
        // The condition holds on the first attach, or when attaching again to the same activity
        // that was wrapped earlier.
        c_2.c(
                contextWrapper == null || f_2.e(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Initiate context and fragment injection.
        initContext();
        injectIfNeeded();
    }

    @Override
    public void u0(Context context) {
        super.u0(context);
        // Initiate context and fragment injection.
        initContext();
        injectIfNeeded();
    }

    @Override
    public Context z() {
        // When the base context is null and no validated context was recorded, returns null
        // instead of building a wrapper.
        if (super.z() == null && !contextValidated) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
