package storage;

import androidx.core.util.Pools.SimplePool;

/**
 * Adds mutual exclusion around release and acquire; only these two overrides take the lock.
 */
public class SynchronizedStorage extends SimplePool {
    /**
     * A private lock keeps outside code that synchronizes on this instance from blocking or
     * joining these calls.
     */
    private final Object lock = new Object();
    public SynchronizedStorage(int size) {
        super(size);
    }

    @Override
    public boolean release(Object instance) {
        synchronized(this.lock) {
            return super.release(instance);
        }
    }

    @Override
    public Object acquire() {
        synchronized(this.lock) {
            return super.acquire();
        }
    }
}
