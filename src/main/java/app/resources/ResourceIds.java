/*
 * Holds two constant tables of raw resource ids in a fixed order: five for presets and six for
 * shapes.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] presetIds = new int[]{
            2130968652,
            2130968653,
            2130968654,
            2130968655,
            2130968656
    };

    public static final int[] shapeIds = new int[]{
            2130968787,
            2130968788,
            2130968789,
            2130968790,
            2130968791,
            2130968792
    };
}
