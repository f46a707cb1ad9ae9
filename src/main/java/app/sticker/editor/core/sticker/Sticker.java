/*
 * Base for everything placed on the logo canvas: subclasses supply the size and the drawing, and
 * matrix places the sticker's own box on the canvas. getBoundPoints turns that box into its four
 * on-canvas corners. The public arrays are reused scratch buffers, so the values in them last only
 * until the next call that fills them.
 */
package app.sticker.editor.core.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * A sticker on the canvas. matrix maps the sticker's own box (0, 0, width, height) to canvas
 * units. The arrays and points below are scratch state that CanvasView fills while it hit-tests.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();
    public boolean isHidden;
    /**
     * Only locked stickers are drawn and hit-tested, so a new sticker starts locked.
     */
    public boolean isLocked = true;

    public final PointF centerPoint = new PointF();
    public final float[] centerSrc = new float[2];
    public final float[] centerDst = new float[2];
    public final PointF mappedCenter = new PointF();
    /**
     * Nine entries, the size Matrix.getValues writes.
     */
    public final float[] matrixValues = new float[9];
    /**
     * The four corners of the sticker's own box, as x, y pairs.
     */
    public final float[] boundPoints = new float[8];
    /**
     * boundPoints mapped through matrix, filled by getBoundPoints.
     */
    public final float[] corners = new float[8];
    public final float[] mappedCorners = new float[8];
    /**
     * mappedCorners as four points, filled by ActivityLauncher.toPointList(mappedCorners, mappedBounds).
     */
    public final PointF[] mappedBounds = {new PointF(), new PointF(), new PointF(), new PointF()};
    public final float[] touchPoints = new float[2];
    public final float[] mappedTouch = new float[2];
    public final PointF mappedTouchPoint = new PointF();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /**
     * Text stickers have no drawable.
     */
    public Drawable getDrawable() {
        return null;
    }

    /**
     * Puts the box corners (top left, top right, bottom right, bottom left) into points, or into
     * boundPoints when points is null, maps them through matrix into corners and returns the
     * mapped corners as points.
     */
    public PointF[] getBoundPoints(float[] points) {
        if (points == null) {
            points = boundPoints;
        }
        // Sizes are read afresh on each call, so a text sticker whose text changed gets its new
        // box.
        float width = getWidth();
        float height = getHeight();
        points[0] = 0f;
        points[1] = 0f;
        points[2] = width;
        points[3] = 0f;
        points[4] = width;
        points[5] = height;
        points[6] = 0f;
        points[7] = height;
        // corners is overwritten on every call, so its contents belong to the latest call, while
        // the returned points are new objects the caller may keep. Example: width 100, height 50
        // and a matrix that only translates by (10, 20) give (10, 20), (110, 20), (110, 70) and
        // (10, 70).
        matrix.mapPoints(corners, points);
        PointF[] result = new PointF[4];
        for (int i = 0; i < 4; i++) {
            result[i] = new PointF(corners[i * 2], corners[i * 2 + 1]);
        }
        return result;
    }
}
