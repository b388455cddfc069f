package module;

import util.DeviceUtil;
import util.NetworkUtil;

import dagger.internal.Preconditions;

/**
 * Calls RetainedModule.provideCache for the component; a null result is an error.
 */
public final class CacheModule_ProvideCacheFactory {
    private CacheModule_ProvideCacheFactory() {
    }

    public static NetworkUtil provideCache(RetainedModule instance, DeviceUtil deviceUtil) {
        return Preconditions.checkNotNullFromProvides(instance.provideCache(deviceUtil));
    }
}
