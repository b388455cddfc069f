package postdetail;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files PostDetailViewModel under: its class name.
 */
public abstract class PostDetailViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.postdetail.PostDetailViewModel";
    }
}
