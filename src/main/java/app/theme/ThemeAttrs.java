/*
 * Holds a single theme attribute resource ID in an array.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] attrs = {2130968966};
}
