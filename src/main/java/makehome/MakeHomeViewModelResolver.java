package makehome;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files MakeHomeViewModel under: its class name.
 */
public abstract class MakeHomeViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.feature.makehome.MakeHomeViewModel";
    }
}
