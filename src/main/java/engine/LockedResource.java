/*
 * Wraps a Resource so that recycling it can be held back. A wrapper from obtain is locked, and
 * recycle on a locked wrapper only marks it; the real recycle runs when unlock is called. Wrappers
 * are reused from a thread-safe pool of 20, and each goes back to the pool after its inner
 * resource is recycled.
 */
package engine;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

final class LockedResource implements Resource, FactoryPools.Poolable {
    private static final Pool POOL =
            FactoryPools.threadSafe(
                    20,
                    new FactoryPools.Factory() {
                        @Override
                        public LockedResource create() {
                            return new LockedResource();
                        }
                    });

    private final StateVerifier stateVerifier = StateVerifier.newInstance();
    private Resource resource;
    private boolean isLocked;
    private boolean isRecycled;

    /**
     * Resets the flags because a pooled wrapper may still hold state from an earlier use.
     */
    private void setResource(Resource resource) {
        isRecycled = false;
        isLocked = true;
        this.resource = resource;
    }

    static LockedResource obtain(Resource resource) {
        LockedResource result = (LockedResource) Preconditions.checkNotNull((LockedResource) POOL.acquire());
        result.setResource(resource);
        return result;
    }

    /**
     * Drops the reference so a pooled wrapper does not keep the recycled resource alive.
     */
    private void release() {
        resource = null;
        POOL.release(this);
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        // While locked, only the request is recorded; unlock carries it out later.
        if (!isLocked) {
            resource.recycle();
            release();
        }
    }

    @Override
    public Class getResourceClass() {
        return resource.getResourceClass();
    }

    /**
     * Must be locked; a second unlock throws.
     */
    synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        // A recycle was requested while locked, so it runs now that the lock is lifted.
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public Object get() {
        return resource.get();
    }

    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
