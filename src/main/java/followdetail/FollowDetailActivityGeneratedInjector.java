package followdetail;

import com.evnovia.tour.feature.followdetail.FollowDetailActivity;

/**
 * Implemented by the activity component; the Hilt base of FollowDetailActivity calls it once to inject.
 */
public interface FollowDetailActivityGeneratedInjector {
    void injectActivity(FollowDetailActivity activity);
}
