/*
 * Builds the client object for the telemetry API defined in TelemetryClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import api.ApiDefinition;

import app.gms.ClientSettings;
import app.gms.TelemetryOptions;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

final class TelemetryClientFactory extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.Client createClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        // The options must be a TelemetryOptions. Any other type throws ClassCastException here.
        TelemetryOptions telemetryOptions = (TelemetryOptions) options;
        return new TelemetryServiceClient(context, looper, settings, telemetryOptions, callbacks, failedListener);
    }
}
