/*
 * Gives ViewModelLazy the activity's ViewModelStore, so the view model is kept in the store that
 * belongs to that activity.
 */
package com.evnovia.tour.feature.followdetail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        // Called when ViewModelLazy resolves its value, not when this object is built.
        return this.activity.getViewModelStore();
    }

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
