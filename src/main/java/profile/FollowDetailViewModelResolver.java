package profile;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files FollowDetailViewModel under: its class name.
 */
public abstract class FollowDetailViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.followdetail.FollowDetailViewModel";
    }
}
