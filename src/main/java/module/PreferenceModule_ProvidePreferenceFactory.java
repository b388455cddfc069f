/*
 * Static bridge: the component supplies the module instance, the context and the device util, and
 * gets the preference back unchanged when it is not null.
 */
package module;

import android.content.Context;

import app.preference.AccountPreference;
import util.DeviceUtil;

import dagger.internal.Preconditions;

/**
 * Calls ApplicationModule.providePreference for the component; a null result is an error.
 */
public final class PreferenceModule_ProvidePreferenceFactory {
    private PreferenceModule_ProvidePreferenceFactory() {
    }

    public static AccountPreference providePreference(ApplicationModule instance, Context context, DeviceUtil deviceUtil) {
        return Preconditions.checkNotNullFromProvides(instance.providePreference(context, deviceUtil));
    }
}
