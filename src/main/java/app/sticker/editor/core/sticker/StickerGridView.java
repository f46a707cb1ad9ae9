/*
 * A drawing surface that turns touch gestures into smoothed strokes and keeps them in two stacks
 * for undo and redo. The stroke in progress lives in currentPath and is drawn live with the paint
 * of the current mode; on finger up it is stored with that paint. erasing chooses between
 * brushPaint and eraserPaint, and setBrushSize and setEraserSize switch it.
 */
package app.sticker.editor.core.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.edit.tool.PaintedPath;

/**
 * The view the freehand drawing happens on. Each finger stroke becomes a PaintedPath, drawn with
 * the brush or, after an eraser size is set, with the eraser, which clears what is under it.
 * Undo moves the last stroke to the redo list and redo moves it back.
 */
public class StickerGridView extends View {
    private final ArrayList<PaintedPath> paths = new ArrayList<>();
    private final ArrayList<PaintedPath> undonePaths = new ArrayList<>();
    private final Path currentPath = new Path();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean erasing;
    private float lastX;
    private float lastY;

    public StickerGridView(Context context) {
        super(context);
        brushPaint.setColor(Color.BLACK);
        brushPaint.setStrokeWidth(50f);
        eraserPaint.setStrokeWidth(50f);
        // CLEAR wipes the pixels under the stroke instead of painting them.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (Paint paint : new Paint[] {brushPaint, eraserPaint}) {
            // Round joins and caps keep stroke ends and sharp turns from showing corners.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    public void setDrawColor(int color) {
        brushPaint.setColor(color);
    }

    public void setBrushSize(float size) {
        brushPaint.setStrokeWidth(size);
        erasing = false;
    }

    public void setEraserSize(float size) {
        eraserPaint.setStrokeWidth(size);
        erasing = true;
    }

    public void undo() {
        if (!paths.isEmpty()) {
            // The most recent stroke moves to undonePaths; with no strokes the call does nothing.
            undonePaths.add(paths.remove(paths.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            invalidate();
        }
    }

    public void clear() {
        paths.clear();
        undonePaths.clear();
        invalidate();
    }

    /**
     * Forgets the drawing and goes back to the brush.
     */
    public void reset() {
        clear();
        // Also empties the stroke in progress.
        currentPath.reset();
        erasing = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The strokes go to their own layer, so the eraser clears only the drawing.
        int saveCount = canvas.saveLayer(null, null);
        for (PaintedPath paintedPath : paths) {
            canvas.drawPath(paintedPath.path, paintedPath.paint);
        }
        // The stroke being drawn is painted last, above the stored ones, with the paint of the
        // current mode.
        canvas.drawPath(currentPath, erasing ? eraserPaint : brushPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath.reset();
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The curve uses the previous point as its control and ends midway to the new
                // point, which smooths jitter: last (0, 0) and new (10, 20) end the segment at (5,
                // 10).
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(x, y);
                paths.add(new PaintedPath(currentPath, erasing ? eraserPaint : brushPaint));
                // Any new stroke discards the redo stack, so redo only works right after undo.
                undonePaths.clear();
                currentPath.reset();
                break;
            default:
                // Other actions, such as cancel, change nothing and keep lastX and lastY.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
