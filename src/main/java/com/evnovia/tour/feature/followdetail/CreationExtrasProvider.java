/*
 * Supplies the CreationExtras for the lazily built view model, choosing them only when the lazy
 * value is first resolved rather than when the activity is constructed.
 */
package com.evnovia.tour.feature.followdetail;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

// Uses the given extras producer if it yields a value, else the activity's default extras
public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        // A null producer and a producer that returns null are handled the same way, so
        // FollowDetailActivity, which passes null, always gets the activity's default extras.
        CreationExtras invoke = producer == null ? null : (CreationExtras) producer.invoke();
        if (invoke == null) {
            invoke = this.activity.getDefaultViewModelCreationExtras();
        }
        return invoke;
    }

    public CreationExtrasProvider(Function0 producer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = componentActivity;
    }
}
