package fontedit;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files FontEditViewModel under: its class name.
 */
public abstract class FontEditViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.feature.fontEdit.FontEditViewModel";
    }
}
