package myfeed;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files MyViewModel under: its class name.
 */
public abstract class MyViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.my.MyViewModel";
    }
}
