/*
 * The remote step of a telemetry call. It receives the connected client and the task's completion
 * source as plain objects, casts them, and passes the stored data to the service's logTelemetry.
 * It then completes the task with a null result. Any throwable is rethrown as is.
 */
package app.telemetry;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import connection.RemoteCall;

public final class TelemetryRequestExecutor implements RemoteCall {
    public final TelemetryData telemetryData;

    public TelemetryRequestExecutor(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void execute(Object client, Object completionSource) {
        try {
            TelemetryServiceClient serviceClient = (TelemetryServiceClient) client;
            TaskCompletionSource taskSource = (TaskCompletionSource) completionSource;
            int flags = TelemetryClient.DEFAULT_FLAGS;
            ((TelemetryService) serviceClient.getService()).logTelemetry(this.telemetryData);
            // This runs only after logTelemetry returns. If that call throws, the task is not
            // completed here.
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only ends this path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the service call without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable
        // goes out unchanged.
        throw (T) thrown;
    }
}
