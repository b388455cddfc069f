/*
 * Implements EventSender by handing each event to the ChannelQueue for its channel, creating that
 * queue on first use.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventRouter implements EventSender {
    private final Object lock = new Object();

    private final Map queues = (Map) (new LinkedHashMap());

    public EventRouter() {
    }

    @Override
    public void send(Channel channel, Event event) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(event, "event");

        // One queue per channel, created lazily.
        ChannelQueue channelQueue;
        // Lookup and insert happen under one lock, so two threads sending on a new channel share a
        // single queue. enqueue runs after the lock is released.
        synchronized(this.lock) {
            Map queueMap = this.queues;
            Object existing = queueMap.get(channel);
            if (existing == null) {
                existing = new ChannelQueue(channel);
                queueMap.put(channel, existing);
            }

            channelQueue = (ChannelQueue) existing;
        }

        channelQueue.enqueue(event);
    }
}
