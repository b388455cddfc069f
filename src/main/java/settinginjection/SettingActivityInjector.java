package settinginjection;

import com.evnovia.tour.feature.setting.SettingActivity;

/**
 * Implemented by the activity component; the Hilt base of SettingActivity calls it once to inject.
 */
public interface SettingActivityInjector {
    void injectSettingActivity(SettingActivity activity);
}
