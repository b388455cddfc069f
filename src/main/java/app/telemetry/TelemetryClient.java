/*
 * Client connection that sends TelemetryData to a remote service. The static block builds the API
 * definition from a client key and TelemetryClientFactory, which creates the
 * TelemetryServiceClient used for the connection. sendTelemetry wraps a TelemetryRequestExecutor
 * in a TaskApiCall and returns the Task from submitCall.
 */
package app.telemetry;

import android.content.Context;

import api.ApiConnection;
import api.ApiDefinition;

import app.gms.TelemetryLogger;
import app.gms.TelemetryOptions;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import features.TelemetryFeatures;

public final class TelemetryClient extends ApiConnection implements TelemetryLogger {
    public static final int DEFAULT_FLAGS;
    private static final ApiDefinition API;
    private static final ApiDefinition.ClientKey CLIENT_KEY;
    private static final ApiDefinition.ClientBuilder CLIENT_FACTORY;

    static {
        DEFAULT_FLAGS = 0;
        CLIENT_KEY = new ApiDefinition.ClientKey();
        CLIENT_FACTORY = new TelemetryClientFactory();
        // Static fields are set in source order, so the key and factory must be assigned above
        // this line, or null would be passed in.
        API = new ApiDefinition("ClientTelemetry.API", CLIENT_FACTORY, CLIENT_KEY);
    }

    public TelemetryClient(Context context, TelemetryOptions options) {
        super(context, API, options, ApiConnection.Settings.DEFAULT);
    }

    @Override
    public final Task sendTelemetry(TelemetryData data) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryFeatures.FEATURES);
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryRequestExecutor(data));
        return submitCall(builder.build());
    }
}
