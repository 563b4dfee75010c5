/*
 * Holds a fixed pair of integer attribute identifiers in one shared static array.
 */
package app.gif;

public final class Attributes {
    public static final int[] attrs = {2130969029, 2130969227};
}
