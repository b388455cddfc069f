/*
 * Wraps an activity's default view model factory as a zero-argument Kotlin function, so a
 * ViewModelLazy can fetch the factory only when it first builds its view model.
 */
package com.evnovia.tour.feature.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    private final ComponentActivity activity;

    public DefaultViewModelFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
