package setting;

import dagger.internal.Factory;

/**
 * Gives the key the Hilt view model map files SettingViewModel under: its class name.
 */
public abstract class SettingViewModelResolver implements Factory {
    public static String resolveViewModel() {
        return "com.evnovia.tour.feature.setting.SettingViewModel";
    }
}
