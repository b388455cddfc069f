package com.evnovia.tour.feature.postdetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Y_2;

import f6.o_2;

/**
 * Callback to provide Activity's View Model factory.
 */
public final class FactoryProvider extends o_2 implements e6.a_2 {
    /**
     * Holds the activity, so the factory is read only when b() is called.
     */
    final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Y_2.b_2 b() {
        // For PostDetailActivity this is the h() override in PostDetailActivityBase.
        return activity.h();
    }
}
