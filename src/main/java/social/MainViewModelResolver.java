package social;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files MainViewModel under: its class name.
 */
public abstract class MainViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.main.MainViewModel";
    }
}
