/*
 * Three consecutive int resource identifiers kept as constants.
 */
package app.resource.ids;

public abstract class DimensionIds {
    public static final int FIRST_ID = 0x7f0700a1;

    public static final int SECOND_ID = 0x7f0700a2;

    public static final int THIRD_ID = 0x7f0700a3;
}
