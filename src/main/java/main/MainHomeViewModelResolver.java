package main;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files MainHomeViewModel under: its class name.
 */
public abstract class MainHomeViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.feature.main.MainHomeViewModel";
    }
}
