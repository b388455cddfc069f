package com.evnovia.tour.feature.postdetail;

import androidx.activity.ComponentActivity;

import f6.o_2;

/**
 * Callback to provide View Model creation extras, falling back to the Activity's defaults.
 */
public final class ExtrasProvider extends o_2 implements e6.a_2 {
    final e6.a_2 defaultProvider;
    final ComponentActivity activity;

    public ExtrasProvider(e6.a_2 defaultProvider, ComponentActivity activity) {
        super(0);
        this.defaultProvider = defaultProvider;
        this.activity = activity;
    }

    @Override
    public final i0.a_2 b() {
        // A null defaultProvider, or one returning null, falls back to the activity's i().
        // PostDetailActivity passes null, so it always falls back.
        e6.a_2 extrasProvider = this.defaultProvider;
        if (extrasProvider != null) {
            i0.a_2 extras = (i0.a_2) extrasProvider.b();
            if (extras != null) {
                return extras;
            }
        }
        return this.activity.i();
    }
}
