package upload;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files UploadViewModel under: its class name.
 */
public abstract class UploadViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.upload.UploadViewModel";
    }
}
