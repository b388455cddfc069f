package storage;

/**
 * Adds mutual exclusion around add and poll; only these two overrides take the lock.
 */
public class SynchronizedStorage extends Storage {
    /**
     * A private lock keeps outside code that synchronizes on this instance from blocking or
     * joining these calls.
     */
    private final Object lock = new Object();
    public SynchronizedStorage(int size) {
        super(size);
    }

    @Override
    public boolean add(Object instance) {
        synchronized(this.lock) {
            return super.add(instance);
        }
    }

    @Override
    public Object poll() {
        synchronized(this.lock) {
            return super.poll();
        }
    }
}
