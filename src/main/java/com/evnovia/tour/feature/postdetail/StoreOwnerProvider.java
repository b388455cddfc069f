package com.evnovia.tour.feature.postdetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.b0_2;

import f6.o_2;

/**
 * Callback to provide Activity's View Model store.
 */
public final class StoreOwnerProvider extends o_2 implements e6.a_2 {
    /**
     * Holds the activity rather than its store, so the store is read only when b() is called.
     */
    final ComponentActivity activity;

    public StoreOwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final b0_2 b() {
        return activity.m();
    }
}
