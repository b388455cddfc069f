package profileeditinjection;

import com.evnovia.tour.feature.profileedit.ProfileEditActivity;

/**
 * Implemented by the activity component; the Hilt base of ProfileEditActivity calls it once to inject.
 */
public interface ProfileEditActivityInjector {
    void injectProfileEditActivity(ProfileEditActivity activity);
}
