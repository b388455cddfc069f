/*
 * Static setters that hand a built navigator and content observer to a PhotoPickerActivity by
 * writing its fields directly, so both fields must stay visible to this package.
 */
package feature;

import com.evnovia.feature.photoPicker.PhotoPickerActivity;
import com.evnovia.feature.photoPicker.paging.ContentObserver;

/**
 * Sets PhotoPickerActivity's injected fields.
 */
public final class PhotoPickerInjector {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private PhotoPickerInjector() {
    }

    public static void injectNavigator(PhotoPickerActivity instance, PhotoPickerNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectContentObserver(PhotoPickerActivity instance, ContentObserver contentObserver) {
        instance.contentObserver = contentObserver;
    }
}
