/*
 * Binder interface with a single call that requests a service and reports back through
 * ServiceCallbacks.
 */
package app.gms;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GetServiceBroker extends IInterface {
    void getService(ServiceCallbacks callbacks, GetServiceRequest request);
}
