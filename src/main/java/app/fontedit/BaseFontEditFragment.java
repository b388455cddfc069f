/*
 * Gives a fragment a component-aware context and injects it once when it attaches. The context
 * wrapper is built on first need and reused, the FragmentComponentManager is created lazily under
 * a lock, and inject() passes this fragment to that manager's component.
 */
package app.fontedit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseFontEditFragment extends Fragment implements GeneratedComponentManager {
  private ContextWrapper hiltContext;
  private boolean disableGetContextFix;
  /**
   * Volatile so the unlocked check in getComponentManager() sees a fully built manager published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Needed because one attach can run both onAttach overloads.
   */
  private boolean injected = false;

  BaseFontEditFragment() {}

  private void initializeComponentContext() {
    if (this.hiltContext == null) {
      this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      Object lock = this.componentLock;
      // The second check stops two threads that both saw null from each building a manager.
      synchronized(lock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag is set before injecting, so repeat calls are no-ops; a ClassCastException results
    // if the component is not a FontEditComponent or this fragment is not a FontEditInjectable.
    if (!this.injected) {
      this.injected = true;
      ((FontEditComponent)this.generatedComponent()).inject((FontEditInjectable)UnsafeCasts.unsafeCast(this));
    }

  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper existingContext = this.hiltContext;
    // The first attach passes because hiltContext is null; a later attach passes only with the
    // same activity, otherwise an IllegalStateException is thrown.
    Preconditions.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Context context) {
    // The androidx super call forwards to onAttach(Activity) when a host activity exists, which
    // already initializes and injects, so the next two calls are then no-ops.
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public Context getContext() {
    // When the fix is disabled, the wrapper kept from an earlier attach is returned even after
    // detach.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.hiltContext;
    }
  }

}
