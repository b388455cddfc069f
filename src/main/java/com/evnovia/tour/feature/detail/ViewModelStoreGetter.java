/*
 * Wraps an activity's ViewModelStore as a zero-argument Kotlin function, so a lazily created view
 * model is stored in, and lives as long as, that activity's store.
 */
package com.evnovia.tour.feature.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    private final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
