/*
 * Base resource that holds a non-null object supplied by subclasses.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import engine.Resource;

public abstract class ObjectResource implements Resource {
    protected final Object value;

    public ObjectResource(Object value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final int getSize() {
        // Always reports a size of 1, whatever the object, and recycle does nothing.
        return 1;
    }

    @Override
    public void recycle() {
    }
    
    @Override
    public Class getResourceClass(){
        // Uses the runtime class of the held value.
        return value.getClass();
    }
}
