package profileedit;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files ProfileEditViewModel under: its class name.
 */
public abstract class ProfileEditViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.profileedit.ProfileEditViewModel";
    }
}
