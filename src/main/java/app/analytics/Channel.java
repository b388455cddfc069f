/*
 * Names the two channels an event can be routed on.
 */
package app.analytics;

public enum Channel {
    EVENT,
    IDENTIFY
}
