/*
 * Tests CanvasView on its own, hosted in a plain activity at a fixed 200 by 200 size so getBitmap
 * has real pixels. Stickers are added straight to the view, touch builds multi-pointer
 * MotionEvents and dispatches them, and step applies an undo or redo to the newest history record.
 * Later checks trim undoStack directly to reach older records, so each step acts on whatever entry
 * is now last.
 */
package com.velnonor.libraries.sticker.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import app.edit.tool.EditAction;
import app.sticker.editor.core.sticker.ImageSticker;
import app.sticker.editor.core.sticker.TextSticker;
import app.sticker.history.HistoryEntry;
import app.sticker.history.StickerHistory;

/**
 * The canvas in an activity: stickers are drawn where they are placed, touches drag and
 * pinch-scale the selected one, and the history steps back and forth through each change.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasViewTest {
    /**
     * Used both for the view's size and for pixel positions; (100,100) is the centre that the
     * added red square covers.
     */
    private static final int SIDE = 200;
    private Activity activity;
    private CanvasView canvasView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        canvasView = new CanvasView(activity, null);
        root.addView(canvasView, new FrameLayout.LayoutParams(SIDE, SIDE));
        activity.setContentView(root);
        // Exact measure specs followed by layout give the view its 200 by 200 size before anything
        // is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(SIDE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIDE, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, SIDE, SIDE);
    }

    /**
     * A 40 by 40 solid red bitmap, so any red pixel in a snapshot belongs to this sticker.
     */
    private ImageSticker redSquare() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return new ImageSticker(new BitmapDrawable(activity.getResources(), bitmap));
    }

    private float[] values(ImageSticker sticker) {
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        return values;
    }

    /**
     * xy holds x,y pairs: pointer i gets id i and coordinates xy[2i], xy[2i+1], so four values
     * make two pointers. The event is recycled after dispatch.
     */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i * 2];
            coords[i].y = xy[i * 2 + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The arguments after the coordinates are metaState, buttonState, x and y precision of 1,
        // deviceId, edgeFlags, source and flags, all 0 except the precisions.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        canvasView.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Applies the action to the last undo entry; an empty stack throws IndexOutOfBoundsException.
     */
    private void step(StickerHistory history, EditAction action) {
        ArrayList<HistoryEntry> undoStack = history.undoStack;
        history.applyAction(undoStack.get(undoStack.size() - 1), action);
    }

    @Test
    public void drawsImageAndTextStickersWhereTheyArePlaced() {
        ImageSticker image = redSquare();
        canvasView.addSticker(image);
        Bitmap shot = canvasView.getBitmap();
        assertEquals(Color.RED, shot.getPixel(SIDE / 2, SIDE / 2));
        // Where no sticker is drawn, the snapshot is white.
        assertEquals(Color.WHITE, shot.getPixel(5, 5));

        TextSticker text = new TextSticker(activity);
        text.setText("M");
        canvasView.addSticker(text);
        // applyStickerProperty acts on the current sticker, which is the text just added.
        canvasView.applyStickerProperty("TEXT_COLOR", Color.BLUE);
        canvasView.applyStickerProperty("TEXT_SIZE", 60);
        // Moves the text to the origin, so its box spans (0,0) to its width and height and the
        // pixel scan below covers it.
        text.matrix.setTranslate(0, 0);
        shot = canvasView.getBitmap();
        int blue = 0;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                if (shot.getPixel(x, y) == Color.BLUE) {
                    blue++;
                }
            }
        }
        assertTrue(blue > 50);
        assertEquals(Color.WHITE, shot.getPixel(text.getWidth() + 5, 5));
    }

    @Test
    public void touchesDragAndScaleAndHistoryRestoresEachState() {
        ImageSticker image = redSquare();
        canvasView.addSticker(image);
        float[] start = values(image);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // A drag from (100,100) to (130,120) moves the translation by the same +30, +20.
        touch(MotionEvent.ACTION_MOVE, 130, 120);
        touch(MotionEvent.ACTION_UP, 130, 120);
        float[] moved = values(image);
        assertEquals(start[Matrix.MTRANS_X] + 30, moved[Matrix.MTRANS_X], 0.01f);
        assertEquals(start[Matrix.MTRANS_Y] + 20, moved[Matrix.MTRANS_Y], 0.01f);
        assertSame(image, canvasView.getCurrentSticker());

        touch(MotionEvent.ACTION_DOWN, 130, 120);
        // The pointer index 1 goes in the index bits of the action, marking the second finger as
        // the one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 120, 150, 120);
        // The fingers go from 40 apart (110 to 150) to 80 apart (90 to 170), a ratio of 2, so the
        // scale becomes 2.
        touch(MotionEvent.ACTION_MOVE, 90, 120, 170, 120);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 90, 120, 170, 120);
        touch(MotionEvent.ACTION_UP, 90, 120);
        assertEquals(2f, values(image)[Matrix.MSCALE_X], 0.01f);

        StickerHistory history = canvasView.stickerHistory;
        step(history, EditAction.UNDO);
        assertEquals(1f, values(image)[Matrix.MSCALE_X], 0.01f);
        // Undoing the pinch restores scale 1 but keeps the drag's translation, so each gesture is
        // its own record.
        assertEquals(moved[Matrix.MTRANS_X], values(image)[Matrix.MTRANS_X], 0.01f);
        step(history, EditAction.REDO);
        assertEquals(2f, values(image)[Matrix.MSCALE_X], 0.01f);

        // Dropping the pinch record leaves the drag record last, and undoing it returns to the
        // starting translation.
        history.undoStack.remove(history.undoStack.size() - 1);
        step(history, EditAction.UNDO);
        assertEquals(start[Matrix.MTRANS_X], values(image)[Matrix.MTRANS_X], 0.01f);

        // The first record is the sticker's addition: undoing it hides the sticker.
        history.undoStack.subList(1, history.undoStack.size()).clear();
        step(history, EditAction.UNDO);
        assertTrue(image.isHidden);
        assertEquals(Color.WHITE, canvasView.getBitmap().getPixel(SIDE / 2, SIDE / 2));

        // With the sticker hidden, a touch in the empty corner selects nothing.
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        assertNull(canvasView.getCurrentSticker());
    }

    @Test
    public void secondFingerAfterADragKeepsTheDrag() {
        ImageSticker image = redSquare();
        canvasView.addSticker(image);
        float[] start = values(image);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 120);
        // The second finger lands where the drag ended, and a move that keeps both fingers still
        // leaves the translation at +30, +20.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 120, 170, 120);
        touch(MotionEvent.ACTION_MOVE, 130, 120, 170, 120);
        assertEquals(start[Matrix.MTRANS_X] + 30, values(image)[Matrix.MTRANS_X], 0.01f);
        assertEquals(start[Matrix.MTRANS_Y] + 20, values(image)[Matrix.MTRANS_Y], 0.01f);
    }
}
