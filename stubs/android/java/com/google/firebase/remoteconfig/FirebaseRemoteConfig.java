// Stand-in for Firebase Remote Config (not served here): one process-wide instance holding no fetched values.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }
}
