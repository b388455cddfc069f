/*
 * Turns MediaStore external-image change callbacks into a shared flow of Unit signals that
 * collectors can use to reload. The platform observer is registered in the constructor and
 * unregistered only when onDestroy runs from the lifecycle this object is added to. The other
 * lifecycle callbacks just forward to the interface defaults.
 */
package com.evnovia.feature.photoPicker.paging;

import android.content.Context;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ContentObserver implements DefaultLifecycleObserver {
    private final Context context;
    private final android.database.ContentObserver mediaObserver;
    private final MutableSharedFlow changes;

    public ContentObserver(Context context) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        // new Handler() binds to the constructing thread's Looper, so onChange is delivered on
        // that thread, and the constructor must run on a thread that has one.
        Handler handler = new Handler();
        // Emits into the change flow whenever external images change.
        this.mediaObserver = new android.database.ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                channelOf(ContentObserver.this).tryEmit(Unit.INSTANCE);
            }
        };

        // Registered here and unregistered only in onDestroy; true also reports changes to individual
        // items under the images URI.
        this.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this.mediaObserver);
        // No replay and a one-slot buffer that drops the oldest value, so tryEmit never suspends
        // or fails; a burst of changes leaves at most one pending signal for a slow collector, and
        // signals sent with no collector are lost.
        this.changes = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    }

    /**
     * Lets the anonymous observer reach the flow; returns the same object as getChanges.
     */
    public static final MutableSharedFlow channelOf(ContentObserver observer) {
        return observer.changes;
    }

    private final void unregisterObserver() {
        this.context.getContentResolver().unregisterContentObserver(this.mediaObserver);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Unregisters before the default callback so no change notifications arrive after
        // destruction.
        this.unregisterObserver();
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    public final MutableSharedFlow getChanges() {
        return this.changes;
    }

}
