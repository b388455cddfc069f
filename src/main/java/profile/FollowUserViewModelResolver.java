package profile;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files FollowUserViewModel under: its class name.
 */
public abstract class FollowUserViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.followdetail.FollowUserViewModel";
    }
}
