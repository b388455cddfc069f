package com.evnovia.tour.feature.postdetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback to provide View Model creation extras, falling back to the Activity's defaults.
 */
public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 defaultProvider;
    final ComponentActivity activity;

    public ExtrasProvider(Function0 defaultProvider, ComponentActivity activity) {
        super(0);
        this.defaultProvider = defaultProvider;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // A null defaultProvider, or one returning null, falls back to the activity's
        // getDefaultViewModelCreationExtras().
        // PostDetailActivity passes null, so it always falls back.
        Function0 extrasProvider = this.defaultProvider;
        if (extrasProvider != null) {
            CreationExtras extras = (CreationExtras) extrasProvider.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
