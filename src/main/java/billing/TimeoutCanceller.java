/*
 * When run, cancels a future that has not finished, interrupting it, and then runs the optional
 * onTimeout action.
 */
package billing;

import java.util.concurrent.Future;

public final class TimeoutCanceller implements Runnable {
    public final Future future;
    public final Runnable onTimeout;

    public TimeoutCanceller(Future future, Runnable onTimeout) {
        this.future = future;
        this.onTimeout = onTimeout;
    }

    @Override
    public final void run() {
        Future future = this.future;
        // A future that is already done or cancelled is left alone, and onTimeout is not called.
        if (!future.isDone() && !future.isCancelled()) {
            Runnable runnable = this.onTimeout;
            future.cancel(true);
            com.google.android.gms.internal.play_billing.B_2.h("BillingClient", "Async task is taking too long, cancel it!");
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
