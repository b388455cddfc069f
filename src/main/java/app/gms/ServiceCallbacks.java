/*
 * Binder callback interface through which a service reports a connection, with a session id and
 * binder plus extras or info, or a status with a result bundle.
 */
package app.gms;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.zzk;

public interface ServiceCallbacks extends IInterface {
    void onConnectedWithBinder(int sessionId, IBinder binder, Bundle extra);

    void onConnectedWithInfo(int sessionId, IBinder binder, zzk info);

    void onResultBundle(int status, Bundle bundle);
}
