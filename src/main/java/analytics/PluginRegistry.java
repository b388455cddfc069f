/*
 * Keeps a list of observer plugins and pushes user and device id changes to them. Adding a plugin
 * and each broadcast lock the same list, so a plugin is not added in the middle of a broadcast.
 */
package analytics;

import com.amplitude.core.Amplitude;
import com.amplitude.core.platform.ObservePlugin;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PluginRegistry {

    private final List plugins = new ArrayList();
    private String userId;
    private String deviceId;

    /**
     * Setup runs under the lock before the plugin joins the list, so it gets no id callbacks until
     * setup returns; the result is that of ArrayList.add, which is true.
     */
    public final boolean addPlugin(ObservePlugin plugin, Amplitude amplitude) {
        Boolean valueOf;
        Intrinsics.checkNotNullParameter(plugin, "plugin");
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        synchronized (this.plugins) {
            plugin.setup(amplitude);
            valueOf = Boolean.valueOf(getPlugins().add(plugin));
        }
        return valueOf.booleanValue();
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Returns the live list that the other methods lock on, not a copy.
     */
    public final List getPlugins() {
        return this.plugins;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Pushes the new id to every registered plugin while holding the lock. A plugin added later
     * is not given the stored id.
     */
    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        synchronized (this.plugins) {
            Iterator it = this.plugins.iterator();
            while (it.hasNext()) {
                ((ObservePlugin) it.next()).onDeviceIdChanged(deviceId);
            }
        }
    }

    public final void setUserId(String userId) {
        this.userId = userId;
        synchronized (this.plugins) {
            Iterator it = this.plugins.iterator();
            while (it.hasNext()) {
                ((ObservePlugin) it.next()).onUserIdChanged(userId);
            }
        }
    }
}
