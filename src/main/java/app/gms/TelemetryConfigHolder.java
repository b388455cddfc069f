package app.gms;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/**
 * Process-wide holder; configuration stays null until the first update.
 */
public final class TelemetryConfigHolder {
    private static final RootTelemetryConfiguration defaultConfig;
    private static TelemetryConfigHolder instance;
    private RootTelemetryConfiguration configuration;

    static {
        defaultConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
    }

    private TelemetryConfigHolder() {
    }

    public static synchronized TelemetryConfigHolder getInstance() {
        if (TelemetryConfigHolder.instance == null)
            TelemetryConfigHolder.instance = new TelemetryConfigHolder();
        return TelemetryConfigHolder.instance;
    }

    public RootTelemetryConfiguration getConfiguration() {
        return configuration;
    }

    // Synchronized update method
    public final synchronized void updateConfiguration(RootTelemetryConfiguration config) {
        // If the new configuration is null, use the default configuration
        if (config == null) {
            // A null always resets to the default, even over a configuration with a greater getVersion().
            this.configuration = defaultConfig;
            return;
        }

        RootTelemetryConfiguration currentConfig = this.configuration;

        // Keep the current configuration unless the new one has a greater getVersion() value
        if (currentConfig != null && currentConfig.getVersion() >= config.getVersion()) {
            // An equal getVersion() also keeps the current one, so the first of equal configurations wins.
            return;
        }

        // Update to the new configuration
        this.configuration = config;
    }
}
