/*
 * inject passes this fragment to the component as a MyFragment; the cast fails unless the instance
 * is one.
 */
package myfeed;

import app.di.InjectedFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MyFragment.
 */
public abstract class BaseMyFragment extends InjectedFragment {
    @Override
    protected void inject() {
        ((MyFragmentInjector) generatedComponent()).injectMyFragment((MyFragment) UnsafeCasts.unsafeCast(this));
    }
}
