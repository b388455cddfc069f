package com.evnovia.view.activity;

import android.util.Log;

import com.google.firebase.iid.r;

import e.b.a.b.f.d_2;
import e.b.a.b.f.i_2;

// Logs the Firebase instance id result once the task has succeeded.
final class InstanceIdLogger implements d_2<r> {
    /**
     * Stateless, so one shared instance serves every listener registration.
     */
    public static final InstanceIdLogger instance = new InstanceIdLogger();

    @Override
    public final void a(i_2<r> task) {
        // Nothing is logged when o() is false. A null result logs the text "null".
        if (!task.o()) {
            return;
        }

        r result = task.k();
        Log.i("hi", "=====> " + (result != null ? result.a() : null));
    }
}
