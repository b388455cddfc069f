/*
 * The two server zones, US and EU, that AnalyticsConfig requires.
 */
package analytics;

public enum ServerZone {
    US,
    EU
}
