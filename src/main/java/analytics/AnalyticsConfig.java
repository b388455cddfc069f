/*
 * Holds the settings for an analytics client and checks that they are usable. The constructor
 * rejects nulls for the API key, instance name, storage and logger providers, server zone and
 * identify storage provider, then stores every argument. Except for the API key, values are read
 * back only through abstract getters that subclasses supply, so isValid and
 * isSessionTimeoutEnabled see what a subclass returns, not necessarily the stored fields. A config
 * is valid only with a non-blank key, a positive flush size and interval, and a session timeout
 * that is null or positive.
 */
package analytics;

import com.amplitude.core.events.IngestionMetadata;
import com.amplitude.core.events.Plan;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class AnalyticsConfig {

    public static final Companion Companion = new Companion(null);

    private final String apiKey;
    private int flushQueueSize;
    private int flushIntervalMillis;
    private String instanceName;
    private boolean optOut;
    private final StorageProvider storageProvider;
    private final LoggerProvider loggerProvider;
    private Integer sessionTimeoutMillis;
    private String userId;
    private Function3 identityPlugin;
    private int maxRetries;
    private boolean batchingEnabled;
    private ServerZone serverZone;
    private String planName;
    private Plan partnerConfig;
    private IngestionMetadata trackingPlan;
    private long minTimeBetweenSessionsMillis;
    private StorageProvider identifyStorageProvider;
    /**
     * Parameters not checked below (session timeout, user id, identity plugin, plan name, partner
     * config, tracking plan) may be null; each checked one throws at once when null.
     */
    public AnalyticsConfig(String apiKey, int flushQueueSize, int flushIntervalMillis, String instanceName, boolean optOut, StorageProvider storageProvider, LoggerProvider loggerProvider,
                           Integer sessionTimeoutMillis, String userId, Function3 identityPlugin, int maxRetries, boolean batchingEnabled, ServerZone serverZone,
                           String planName, Plan partnerConfig, IngestionMetadata trackingPlan, long minTimeBetweenSessionsMillis, StorageProvider identifyInterceptStorageProvider) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(instanceName, "instanceName");
        Intrinsics.checkNotNullParameter(storageProvider, "storageProvider");
        Intrinsics.checkNotNullParameter(loggerProvider, "loggerProvider");
        Intrinsics.checkNotNullParameter(serverZone, "serverZone");
        Intrinsics.checkNotNullParameter(identifyInterceptStorageProvider, "identifyInterceptStorageProvider");
        this.apiKey = apiKey;
        this.flushQueueSize = flushQueueSize;
        this.flushIntervalMillis = flushIntervalMillis;
        this.instanceName = instanceName;
        this.optOut = optOut;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
        this.sessionTimeoutMillis = sessionTimeoutMillis;
        this.userId = userId;
        this.identityPlugin = identityPlugin;
        this.maxRetries = maxRetries;
        this.batchingEnabled = batchingEnabled;
        this.serverZone = serverZone;
        this.planName = planName;
        this.partnerConfig = partnerConfig;
        this.trackingPlan = trackingPlan;
        this.minTimeBetweenSessionsMillis = minTimeBetweenSessionsMillis;
        this.identifyStorageProvider = identifyInterceptStorageProvider;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public abstract int getFlushIntervalMillis();
    public abstract int getFlushQueueSize();
    public abstract Function3 getIdentityPlugin();
    public abstract long getMinTimeBetweenSessionsMillis();
    public abstract Plan getPartnerConfig();
    public abstract String getPlanName();
    public abstract StorageProvider getStorageProvider();
    public abstract ServerZone getServerZone();
    public abstract String getInstanceName();
    public abstract boolean isOptOut();
    public abstract LoggerProvider getLoggerProvider();
    public abstract boolean isBatchingEnabled();
    public abstract Integer getSessionTimeoutMillis();
    public abstract String getUserId();
    public abstract StorageProvider getIdentifyStorageProvider();
    public abstract IngestionMetadata getTrackingPlan();


    /**
     * A null timeout counts as enabled; otherwise the timeout must be above zero. For example null
     * gives true, 0 or -1 gives false, and 300000 gives true.
     */
    public final boolean isSessionTimeoutEnabled() {
        Boolean valueOf;
        Number number = getSessionTimeoutMillis();
        // Default result for a null timeout, since valueOf then stays null and does not replace
        // it.
        Boolean bool = true;
        if (number == null) {
            valueOf = null;
        } else {
            valueOf = Boolean.valueOf(number.intValue() > 0);
        }
        if (valueOf != null) {
            bool = valueOf;
        }
        return bool.booleanValue();
    }


    public final boolean isValid() {

        // All four tests must pass, and they short-circuit in this order. Example: key "abc",
        // queue size 30, interval 1000 and timeout 0 fails only on the last test, so the config is
        // invalid. The key is read from the field, the others through the abstract getters.
        if ((!StringsKt.isBlank(this.apiKey)) && getFlushQueueSize() > 0 && getFlushIntervalMillis() > 0 && isSessionTimeoutEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Holder with no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }

}
