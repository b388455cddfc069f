package userpostdi;

import com.evnovia.tour.feature.userpost.UserPostActivity;

/**
 * Implemented by the activity component; the Hilt base of UserPostActivity calls it once to inject.
 */
public interface UserPostActivityInjector {
    void inject(UserPostActivity activity);
}
