package feature;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files PhotoPickerViewModel under: its class name.
 */
public abstract class PhotoPickerViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.feature.photoPicker.PhotoPickerViewModel";
    }
}
