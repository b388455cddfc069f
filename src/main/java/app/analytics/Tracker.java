/*
 * Keeps a process-wide registry of trackers keyed by instance name, each with its own EventRouter
 * as sender. Companion.getInstance is the entry point and guards the shared map with a static
 * lock.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Tracker {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final Object LOCK = new Object();
    /**
     * getInstance reads and writes this map only while holding LOCK.
     */
    private static final Map instances = (Map) (new LinkedHashMap());

    private final EventSender sender;

    public Tracker() {
        // Each tracker gets a fresh router, so queues are not shared between named instances.
        this.sender = (EventSender) (new EventRouter());
    }

    public final EventSender getSender() {
        return this.sender;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
        // Returns the tracker registered under the given name, creating it on first use.
        public final Tracker getInstance(String instanceName) {
            Intrinsics.checkNotNullParameter(instanceName, "instanceName");
            Tracker tracker;

            // The check and the create happen under the lock, so repeated calls with the same
            // name, even concurrent ones, return the same Tracker.
            synchronized(Tracker.getLock()) {
                Map registry = Tracker.getInstances();
                Object instance = registry.get(instanceName);
                if (instance == null) {
                    instance = new Tracker();
                    registry.put(instanceName, instance);
                }

                tracker = (Tracker) instance;
            }
            return tracker;
        }

    }

    public static final Map getInstances() {
        return instances;
    }

    public static final Object getLock() {
        return LOCK;
    }
}
