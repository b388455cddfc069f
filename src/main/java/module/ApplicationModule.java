/*
 * Plain factory methods that construct the app-wide objects; the static factory classes call them
 * and null-check the results. The API service is built from the account preference and the network
 * util, so those must be provided first.
 */
package module;

import android.content.Context;

import app.analytics.Tracker;
import app.network.ApiService;
import app.network.AuthApiClient;
import app.preference.AccountPreference;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import util.DeviceUtil;
import util.NetworkUtil;

/**
 * App-wide singletons: preferences, the analytics tracker, the API service and remote config.
 */
public final class ApplicationModule {

    public AccountPreference providePreference(Context context, DeviceUtil deviceUtil) {
        return new AccountPreference(context, deviceUtil);
    }

    // The analytics SDK's default instance name
    public Tracker provideTracker(Context context) {
        return Tracker.Companion.getInstance("$default_instance");
    }

    public ApiService apiService(AccountPreference accountPreference, NetworkUtil networkUtil) {
        return (ApiService) new AuthApiClient(accountPreference, networkUtil).createService(ApiService.class);
    }

    public FirebaseRemoteConfig provideRemoteConfig() {
        // Returns Firebase's default instance rather than a new object on each call.
        return FirebaseRemoteConfig.getInstance();
    }
}
