package module;

import android.content.Context;

import util.DeviceUtil;

import dagger.internal.Preconditions;

/**
 * Calls RetainedModule.provideDeviceUtil for the component; a null result is an error.
 */
public final class DeviceUtilModule_ProvideDeviceUtilFactory {
    private DeviceUtilModule_ProvideDeviceUtilFactory() {
    }

    public static DeviceUtil provideDeviceUtil(RetainedModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceUtil(context));
    }
}
