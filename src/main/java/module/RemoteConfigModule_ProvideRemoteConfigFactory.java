package module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

/**
 * Calls ApplicationModule.provideRemoteConfig for the component; a null result is an error.
 */
public final class RemoteConfigModule_ProvideRemoteConfigFactory {
    private RemoteConfigModule_ProvideRemoteConfigFactory() {
    }

    public static FirebaseRemoteConfig provideRemoteConfig(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
    }
}
