package di;

import com.evnovia.tour.feature.postdetail.PostDetailActivity;

/**
 * Implemented by the activity component; the Hilt base of PostDetailActivity calls it once to inject.
 */
public interface PostDetailInjector {
    void injectPostDetailActivity(PostDetailActivity activity);
}
