package engine;

/**
 * A decoded value with its class and size, released through recycle when no longer used.
 */
public interface Resource {
    /** Returns the {@link java.lang.Class} of the wrapped resource. */
    Class getResourceClass();

    /** Returns the wrapped resource. */
    Object get();

    /** Returns the size of the wrapped resource. */
    int getSize();

    /** Recycles the resource. */
    void recycle();
}
