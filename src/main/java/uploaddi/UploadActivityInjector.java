package uploaddi;

import com.evnovia.tour.feature.upload.UploadActivity;

/**
 * Implemented by the activity component; the Hilt base of UploadActivity calls it once to inject.
 */
public interface UploadActivityInjector {
    void inject(UploadActivity activity);
}
