package like;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files LikeDetailViewModel under: its class name.
 */
public abstract class LikeDetailViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.likedetail.LikeDetailViewModel";
    }
}
