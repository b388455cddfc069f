package com.evnovia.tour.feature.postdetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback to provide Activity's View Model factory.
 */
public final class FactoryProvider extends Lambda implements Function0 {
    /**
     * Holds the activity, so the factory is read only when invoke() is called.
     */
    final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // For PostDetailActivity this is the getDefaultViewModelProviderFactory() override in
        // PostDetailActivityBase.
        return activity.getDefaultViewModelProviderFactory();
    }
}
