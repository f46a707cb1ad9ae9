/*
 * Pairs a path with the paint used to draw it.
 */
package app.edit.tool;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintedPath {
    public final Paint paint;
    public final Path path;

    /**
     * Copies both arguments, so later changes to the caller's Path or Paint leave this pair
     * unchanged.
     */
    public PaintedPath(Path path, Paint paint) {
        this.paint = new Paint(paint);
        this.path = new Path(path);
    }
}
