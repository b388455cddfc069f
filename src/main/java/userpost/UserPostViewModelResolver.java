package userpost;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files UserPostViewModel under: its class name.
 */
public abstract class UserPostViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.userpost.UserPostViewModel";
    }
}
