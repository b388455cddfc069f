/*
 * Recycles resources either at once on the calling thread or by posting them to a handler on the
 * main looper, which recycles them when it handles the message.
 */
package engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 不同线程之间进行 resource 的 recycle 切换
 */
class ResourceReleaser {

    private final Handler handler = new Handler(Looper.getMainLooper(), new HandlerCallback());

    private boolean isReleasing;

    synchronized void release(Resource resource, boolean forceBgThread) {
        // isReleasing is set when a recycle on this path calls release again (the lock is
        // reentrant), so nested releases are posted instead of running inside another recycle.
        if (isReleasing || forceBgThread) {
            handler.obtainMessage(1, resource).sendToTarget();
        } else {
            isReleasing = true;
            resource.recycle();
            isReleasing = false;
        }
    }

    private static final class HandlerCallback implements Handler.Callback {

        HandlerCallback() {}

        @Override
        public boolean handleMessage(Message message) {
            // Handles only code 1, the code that release sends.
            if (message.what == 1) {
                ((Resource) message.obj).recycle();
                return true;
            }
            return false;
        }
    }
}
