/*
 * Hands the activity's ViewModel factory to ViewModelLazy when it is needed, rather than reading
 * it at construction time.
 */
package com.evnovia.tour.feature.followdetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the activity's default ViewModel factory to the lazy ViewModel
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // For FollowDetailActivity this returns the Hilt-wrapped factory from
        // FollowDetailBaseActivity's override.
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
