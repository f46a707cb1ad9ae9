/*
 * Wraps one drawable as a sticker sized by the drawable's intrinsic dimensions. Opacity lives in
 * drawPaint and tint in a PorterDuff filter on the drawable. Each time draw paints under matrix,
 * it first pushes the paint's alpha into the drawable.
 */
package app.sticker.editor.core.sticker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * A sticker that draws a drawable at its intrinsic size, with the alpha of drawPaint and an
 * optional tint. path is the file or asset the drawable came from.
 */
public class ImageSticker extends Sticker {
    private final Drawable drawable;
    public final Paint drawPaint = new Paint();
    public int opacity = 255;
    public String path;
    /**
     * The tint; 0 means none.
     */
    private int color;

    public ImageSticker(Drawable drawable) {
        // mutate gives this sticker its own drawable state, so its filter and alpha do not spread
        // to other drawables from the same resource.
        this.drawable = drawable.mutate();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public int getColor() {
        return color;
    }

    public void applyOpacity(int alpha) {
        opacity = alpha;
        drawPaint.setAlpha(alpha);
    }

    public void applyColor(int color) {
        this.color = color;
        // SRC_IN keeps the drawable's shape and alpha but paints every visible pixel in the tint
        // colour.
        drawable.setColorFilter(color == 0 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    public void setAlpha(int alpha) {
        applyOpacity(alpha);
    }

    public void setTint(int color) {
        applyColor(color);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        // Sets the drawable's filter directly and leaves color as it was.
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(drawPaint.getAlpha());
        drawable.draw(canvas);
        canvas.restore();
    }
}
