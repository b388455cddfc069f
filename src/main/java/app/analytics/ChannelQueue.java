/*
 * Holds events for one channel in a bounded FIFO queue, and enqueue takes the instance lock before
 * offering each event, so concurrent callers add events one at a time.
 */
package app.analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ArrayBlockingQueue;

public final class ChannelQueue {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * This is the fixed capacity, so an event offered while 512 are already held is not stored.
     */
    private static final int QUEUE_SIZE = 512;

    private final Channel channel;
    private final Object lock;

    private final ArrayBlockingQueue queue;

    public ChannelQueue(Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");

        this.channel = channel;
        this.lock = new Object();
        this.queue = new ArrayBlockingQueue(QUEUE_SIZE);

    }

    public final void enqueue(Event event) {
        // A null event throws before the lock is taken.
        Intrinsics.checkNotNullParameter(event, "event");

        synchronized(this.lock) {
            // Events are dropped silently once the queue is full.
            this.queue.offer(event);

        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
