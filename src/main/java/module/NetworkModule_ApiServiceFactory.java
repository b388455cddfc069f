package module;

import app.network.ApiService;
import app.preference.AccountPreference;
import util.NetworkUtil;

import dagger.internal.Preconditions;

/**
 * Calls ApplicationModule.apiService for the component; a null result is an error.
 */
public final class NetworkModule_ApiServiceFactory {
    private NetworkModule_ApiServiceFactory() {
    }

    public static ApiService apiService(ApplicationModule instance, AccountPreference accountPreference, NetworkUtil networkUtil) {
        return Preconditions.checkNotNullFromProvides(instance.apiService(accountPreference, networkUtil));
    }
}
