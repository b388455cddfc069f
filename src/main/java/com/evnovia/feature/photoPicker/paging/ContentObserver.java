package com.evnovia.feature.photoPicker.paging;

import S5.Unit;

import android.content.Context;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.g_2;

import f6.Intrinsics;

import q6.BufferOverflow;

import r6.MutableSharedFlow;
import r6.SharedFlowKt;

public final class ContentObserver implements DefaultLifecycleObserver {
    private final Context context;
    private final android.database.ContentObserver mediaObserver;
    private final MutableSharedFlow changes;

    public ContentObserver(Context context) {
        super();

        Intrinsics.f(context, "context");
        this.context = context;

        // The no-argument Handler binds to the calling thread's Looper, so construction must
        // happen on a thread that has one or it throws; onChange runs on that thread.
        Handler handler = new Handler();
        // Emits into the change flow whenever external images change.
        this.mediaObserver = new android.database.ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                channelOf(ContentObserver.this).l(Unit.a);
            }
        };

        // Registered here and unregistered only in g; true also reports changes to individual
        // items under the images URI.
        this.context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this.mediaObserver);
        // DROP_OLDEST means emitting never waits: a burst of changes collapses into the buffered
        // one rather than blocking onChange.
        this.changes = SharedFlowKt.b(0, 1, BufferOverflow.DROP_OLDEST, 1, null);
    }

    public static final MutableSharedFlow channelOf(ContentObserver observer) {
        return observer.changes;
    }

    private final void unregisterObserver() {
        this.context.getContentResolver().unregisterContentObserver(this.mediaObserver);
    }

    @Override
    public void b(LifecycleOwner owner) {
        g_2.d(this, owner);
    }

    @Override
    public void c(LifecycleOwner owner) {
        g_2.a(this, owner);
    }

    @Override
    public void e(LifecycleOwner owner) {
        g_2.c(this, owner);
    }

    @Override
    public void f(LifecycleOwner owner) {
        g_2.f(this, owner);
    }

    @Override
    public void g(LifecycleOwner owner) {
        Intrinsics.f(owner, "owner");
        // After this no further changes are emitted; the flow itself stays usable.
        this.unregisterObserver();
        g_2.b(this, owner);
    }

    @Override
    public void i(LifecycleOwner owner) {
        g_2.e(this, owner);
    }

    public final MutableSharedFlow getChanges() {
        return this.changes;
    }

}
