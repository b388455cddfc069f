// Stand-in for Fabric (a crash-reporting service, shut down, not served): a kit is a plain marker.
package io.fabric.sdk.android;

public abstract class Kit {
}
