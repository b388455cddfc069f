package edit;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files EditViewModel under: its class name.
 */
public abstract class EditViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.feature.edit.EditViewModel";
    }
}
