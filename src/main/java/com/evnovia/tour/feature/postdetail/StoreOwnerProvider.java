package com.evnovia.tour.feature.postdetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback to provide Activity's View Model store.
 */
public final class StoreOwnerProvider extends Lambda implements Function0 {
    /**
     * Holds the activity rather than its store, so the store is read only when invoke() is called.
     */
    final ComponentActivity activity;

    public StoreOwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
