package com.evnovia.view.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

// Logs the Firebase instance id result once the task has succeeded.
final class InstanceIdLogger implements OnCompleteListener<InstanceIdResult> {
    /**
     * Stateless, so one shared instance serves every listener registration.
     */
    public static final InstanceIdLogger instance = new InstanceIdLogger();

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        // Nothing is logged when isSuccessful() is false. A null result logs the text "null".
        if (!task.isSuccessful()) {
            return;
        }

        InstanceIdResult result = task.getResult();
        Log.i("hi", "=====> " + (result != null ? result.getToken() : null));
    }
}
