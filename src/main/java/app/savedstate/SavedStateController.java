/*
 * Ties a SavedStateRegistry to a SavedStateOwner's lifecycle. performAttach adds a Recreator
 * observer and attaches the registry to the lifecycle. performRestore loads a Bundle into the
 * registry before the owner starts, and performSave writes the registry's state into an outgoing
 * Bundle. Instances come from create or FACTORY, which reject a null owner.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateController {

    public static final Factory FACTORY = new Factory(null);

    private final SavedStateOwner owner;
    private final SavedStateRegistry savedStateRegistry;
    /**
     * Set to true by performAttach, and performRestore checks it to decide whether to attach
     * first.
     */
    private boolean isRestored;

    private SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    /**
     * The marker argument is ignored; this only forwards to the private constructor so that
     * Factory can build instances.
     */
    public SavedStateController(SavedStateOwner savedStateOwner, DefaultConstructorMarker defaultConstructorMarker) {
        this(savedStateOwner);
    }

    public static final SavedStateController create(SavedStateOwner savedStateOwner) {
        return FACTORY.create(savedStateOwner);
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    public final void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Any later state, for example CREATED, throws, so attaching has to happen while the owner
        // is still being initialized.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.owner));
        this.savedStateRegistry.performAttach$savedstate_release(lifecycle);
        this.isRestored = true;
    }

    /**
     * Attaches first if that has not happened yet, so an early restore still gets a Recreator.
     * Throws when the state satisfies isAtLeast(STARTED).
     */
    public final void performRestore(Bundle bundle) {
        if (!this.isRestored) {
            performAttach();
        }
        Lifecycle lifecycle = this.owner.getLifecycle();
        Lifecycle.State state = lifecycle.getCurrentState();
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.getCurrentState()).toString());
        }
        this.savedStateRegistry.performRestore$savedstate_release(bundle);
    }

    public final void performSave(Bundle bundle) {
        // outBundle must be non-null; the registry writes its saved entries into it.
        Intrinsics.checkNotNullParameter(bundle, "outBundle");
        this.savedStateRegistry.performSave(bundle);
    }

    /**
     * Holds no state; in the code shown, only the FACTORY instance is used, through create.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SavedStateController create(SavedStateOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            return new SavedStateController(owner, null);
        }

        private Factory() {
        }
    }
}
