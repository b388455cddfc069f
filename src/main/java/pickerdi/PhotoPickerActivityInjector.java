package pickerdi;

import com.evnovia.feature.photoPicker.PhotoPickerActivity;

/**
 * Implemented by the activity component; the Hilt base of PhotoPickerActivity calls it once to inject.
 */
public interface PhotoPickerActivityInjector {
    void inject(PhotoPickerActivity activity);
}
