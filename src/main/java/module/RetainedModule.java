package module;

import android.content.Context;

import util.DeviceUtil;
import util.NetworkUtil;

/**
 * Device facts and the user agent built from them.
 */
public final class RetainedModule {

    public DeviceUtil provideDeviceUtil(Context context) {
        return new DeviceUtil(context);
    }

    public NetworkUtil provideNetworkUtil(DeviceUtil deviceUtil) {
        return new NetworkUtil(deviceUtil);
    }
}
