package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one SavedStateRegistry for one owner. It must be attached while the owner is INITIALIZED,
 * before any restore.
 */
public final class SavedStateController {

    public static final Factory FACTORY = new Factory(null);

    private final SavedStateOwner owner;
    private final SavedStateRegistry savedStateRegistry;
    private boolean isRestored;

    private SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    /**
     * The marker argument is ignored.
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

    /**
     * Throws unless the owner's lifecycle state is INITIALIZED. Setting isRestored stops
     * performRestore from attaching a second time.
     */
    public final void performAttach() {
        Lifecycle lifecycle = this.owner.A();
        if (lifecycle.b() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(this.owner));
        this.savedStateRegistry.e(lifecycle);
        this.isRestored = true;
    }

    /**
     * Attaches first if that has not happened yet, so an early restore still gets a Recreator.
     * Throws when the state satisfies e(STARTED).
     */
    public final void performRestore(Bundle bundle) {
        if (!this.isRestored) {
            performAttach();
        }
        Lifecycle lifecycle = this.owner.A();
        Lifecycle.State state = lifecycle.b();
        if (state.e(Lifecycle.State.STARTED)) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.b()).toString());
        }
        this.savedStateRegistry.f(bundle);
    }

    public final void performSave(Bundle bundle) {
        Intrinsics.f(bundle, "outBundle");
        this.savedStateRegistry.g(bundle);
    }

    /**
     * Every create call builds a new controller. Nothing is cached.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SavedStateController create(SavedStateOwner owner) {
            Intrinsics.f(owner, "owner");
            return new SavedStateController(owner, null);
        }

        private Factory() {
        }
    }
}
