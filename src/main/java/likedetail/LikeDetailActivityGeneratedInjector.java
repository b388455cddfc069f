package likedetail;

import com.evnovia.tour.feature.likedetail.LikeDetailActivity;

/**
 * Implemented by the activity component; the Hilt base of LikeDetailActivity calls it once to inject.
 */
public interface LikeDetailActivityGeneratedInjector {
    void injectLikeDetailActivity(LikeDetailActivity activity);
}
