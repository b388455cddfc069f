/*
 * A single int resource identifier kept as a constant.
 */
package app.resource.ids;

public abstract class ResourceIds {
    public static final int ID = 0x7f040386;
}
