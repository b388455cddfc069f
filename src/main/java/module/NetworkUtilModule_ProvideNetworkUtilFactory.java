package module;

import util.DeviceUtil;
import util.NetworkUtil;

import dagger.internal.Preconditions;

/**
 * Calls RetainedModule.provideNetworkUtil for the component; a null result is an error.
 */
public final class NetworkUtilModule_ProvideNetworkUtilFactory {
    private NetworkUtilModule_ProvideNetworkUtilFactory() {
    }

    public static NetworkUtil provideNetworkUtil(RetainedModule instance, DeviceUtil deviceUtil) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtil(deviceUtil));
    }
}
