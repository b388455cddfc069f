package app.fontedit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Y_2;

import dagger.hilt.android.internal.managers.f_2;

import q5.a_2;

import v5.b_2;
import v5.c_2;
import v5.d_2;

/**
 * Hilt base fragment: wraps the context, builds the component lazily and injects once on attach.
 */
public abstract class BaseFontEditFragment extends Fragment implements b_2 {
  private ContextWrapper hiltContext;
  private boolean disableGetContextFix;
  private volatile f_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  BaseFontEditFragment() {}

  private void initializeComponentContext() {
    // The wrapper is built only once; later calls keep the first one.
    if (this.hiltContext == null) {
      this.hiltContext = f_2.b(super.z(), this);
      this.disableGetContextFix = a_2.a(super.z());
    }

  }

  @Override
  public LayoutInflater G0(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.G0(savedInstanceState);
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  public final f_2 getComponentManager() {
    // Double-checked locking on a volatile field makes the manager get created once even across
    // threads.
    if (this.componentManager == null) {
      Object lock = this.componentLock;
      synchronized(lock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    // Both attach callbacks call this, so the flag keeps injection to a single run.
    if (!this.injected) {
      this.injected = true;
      ((FontEditComponent)this.d()).inject((FontEditInjectable)d_2.a(this));
    }

  }

  @Override
  public final Object d() {
    return this.getComponentManager().d();
  }

  @Override
  public Y_2.b_2 h() {
    return t5.a_2.b(this, super.h());
  }

  @Override
  public void t0(Activity activity) {
    super.t0(activity);
    ContextWrapper existingContext = this.hiltContext;
    // Reattaching to a different activity would leave the fragment with a context wrapper bound to
    // the old one.
    c_2.c(existingContext == null || f_2.e(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public void u0(Context context) {
    super.u0(context);
    this.initializeComponentContext();
    this.inject();
  }

  @Override
  public Context z() {
    // Returns null only when the base fragment has no context and the fix is not disabled.
    // Otherwise it returns the wrapper.
    if (super.z() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.hiltContext;
    }
  }

}
