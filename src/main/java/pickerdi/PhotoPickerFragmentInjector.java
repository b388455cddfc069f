package pickerdi;

import com.evnovia.feature.photoPicker.PhotoPickerFragment;

/**
 * Implemented by the fragment component; the Hilt base of PhotoPickerFragment calls it once to inject.
 */
public interface PhotoPickerFragmentInjector {
    void inject(PhotoPickerFragment fragment);
}
