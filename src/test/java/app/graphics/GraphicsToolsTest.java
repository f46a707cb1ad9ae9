/*
 * Exercises the editor's graphics tab in Robolectric. openGraphics builds EditorActivity with an
 * explicit intent, tap clicks and idles, and tool returns the fragment in layout_graphics_frame.
 * addPickedSticker goes through the sticker dialog and uses waitFor because its lists fill in over
 * time. stroke feeds a three-point touch gesture to the activity's tool controller view for the
 * draw tests. Tests share the activity and canvas fields, so openGraphics must come first.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;
import com.velnonor.libraries.sticker.features.CanvasView;
import com.velnonor.logomaker.screens.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.color.ColorPickerFragment;
import app.dialog.StickerDialogFragment;
import app.editor.jobs.EditorDetailsFragment;
import app.graphics.draw.GraphicsDrawFragment;
import app.sticker.editor.core.sticker.ImageSticker;

/**
 * The graphics tab of the editor, each tool through its own buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsToolsTest {
    private EditorActivity activity;
    private CanvasView canvas;

    /**
     * Polls up to 100 times, idling the main looper 50 ms and sleeping 50 ms of real time each
     * round, about 5 s at most. The final assert makes a timeout fail here instead of at a later,
     * less clear step.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /** Starts the editor and opens the graphics tab. */
    private void openGraphics() {
        activity = Robolectric.buildActivity(EditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)).setup().get();
        canvas = activity.binding.canvasView;
        tap(R.id.txt_bg);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private Fragment tool() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_graphics_frame);
    }

    private ImageSticker addPickedSticker() throws Exception {
        tap(R.id.txt_add_graphics);
        StickerDialogFragment dialog = (StickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Sticker");
        RecyclerView items = dialog.stickerItemRecyclerView;
        // Waits until the dialog has 12 categories and the first sticker path is non-empty before
        // picking.
        waitFor(() -> dialog.categoryAdapter.getItemCount() == 12 && !dialog.stickerItemAdapter.stickers.get(0).isEmpty());
        // The path is read before the click so the new sticker can be matched against it.
        String path = dialog.stickerItemAdapter.stickers.get(0);
        // Manual measure and layout let findViewHolderForAdapterPosition(0) find a bound holder
        // instead of null.
        items.measure(1000, 1000);
        items.layout(0, 0, 1000, 1000);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_sticker_item).performClick();
        // The canvas starts empty here, so the first list entry is the picked sticker.
        waitFor(() -> canvas.getStickerArrayList().size() == 1);
        ImageSticker sticker = (ImageSticker) canvas.getStickerArrayList().get(0);
        assertEquals(path, sticker.path);
        return sticker;
    }

    /**
     * Sends down at (10,10), a move to (60,80) and up at (120,40), with event times 1 ms apart. It
     * only has an effect while the draw panel shows the tool controller.
     */
    private void stroke() {
        View grid = activity.getToolController();
        long t = SystemClock.uptimeMillis();
        float[][] points = {{10, 10}, {60, 80}, {120, 40}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], points[i][0], points[i][1], 0));
        }
    }

    /**
     * Nine values in row-major order: index 2 is x translation, index 5 is y.
     */
    private float[] matrix(ImageSticker sticker) {
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        return values;
    }

    @Test
    public void pickedStickerIsOnTheCanvas() throws Exception {
        openGraphics();
        addPickedSticker();
        assertTrue(canvas.getCurrentSticker() instanceof ImageSticker);
    }

    @Test
    public void drawingBecomesAStickerOnCommitAndIsDroppedOnCancel() throws Exception {
        openGraphics();
        tap(R.id.txt_draw);
        // Opening draw shows the tool controller that receives the strokes.
        assertEquals(View.VISIBLE, activity.getToolController().getVisibility());
        stroke();
        // Cancel discards the stroke, so the canvas stays empty.
        tap(R.id.txt_cancel_draw);
        assertEquals(0, canvas.getStickerArrayList().size());

        tap(R.id.txt_draw);
        stroke();
        tap(R.id.txt_done_draw);
        assertEquals(1, canvas.getStickerArrayList().size());
        ImageSticker sticker = (ImageSticker) canvas.getStickerArrayList().get(0);
        // The committed drawing becomes an image sticker backed by a png file, and the tool
        // controller is hidden again.
        assertTrue(sticker.path.endsWith(".png"));
        assertEquals(View.GONE, activity.getToolController().getVisibility());
    }

    /** Draws one stroke in the open draw panel, commits it and gives the colour at the stroke's start. */
    private int drawnColour() {
        stroke();
        tap(R.id.txt_done_draw);
        // The drawing just committed is always the last sticker in the list.
        ImageSticker drawing = (ImageSticker) canvas.getStickerArrayList().get(canvas.getStickerArrayList().size() - 1);
        return BitmapFactory.decodeFile(drawing.path).getPixel(10, 10);
    }

    // The colour picked in one draw session is the one the next session draws with.
    @Test
    public void pickedDrawColourDrawsInTheNextSession() throws Exception {
        openGraphics();
        tap(R.id.txt_draw);
        ((GraphicsDrawFragment) tool()).colorAdapter.onColorSelected(Color.RED);
        tap(R.id.txt_done_draw);
        tap(R.id.txt_draw);
        assertEquals(Color.RED, drawnColour());
    }

    // A new draw session starts with the pencil, even after the eraser was used.
    @Test
    public void newDrawSessionStartsWithThePencil() throws Exception {
        openGraphics();
        tap(R.id.txt_draw);
        // The eraser is chosen and the session closed, so the next session must start with the
        // pencil again.
        tool().requireView().findViewById(R.id.img_eraser).performClick();
        tap(R.id.txt_done_draw);
        tap(R.id.txt_draw);
        ((SeekBar) tool().requireView().findViewById(R.id.txt_seekbar)).setProgress(30);
        // Even after moving the panel's seek bar, the stroke must come out black, the pencil's
        // starting colour.
        assertEquals(Color.BLACK, drawnColour());
    }

    // When drawing ends, the Draw label goes back to the idle look.
    @Test
    public void drawLabelIsIdleAfterDrawing() throws Exception {
        openGraphics();
        TextView draw = activity.findViewById(R.id.txt_draw);
        int idle = ContextCompat.getColor(activity, R.color.colorDarkButton);
        tap(R.id.txt_draw);
        assertEquals(ContextCompat.getColor(activity, R.color.activeButtonColor), draw.getCurrentTextColor());
        tap(R.id.txt_cancel_draw);
        assertEquals(idle, draw.getCurrentTextColor());
        tap(R.id.txt_draw);
        // Committing a drawing returns the label to its idle colour, just as cancelling did.
        drawnColour();
        assertEquals(idle, draw.getCurrentTextColor());
    }

    @Test
    public void opacityNudgeAndTintChangeTheStickerAndUndoRestoresThem() throws Exception {
        openGraphics();
        ImageSticker sticker = addPickedSticker();

        tap(R.id.txt_opacity);
        // An extra 200 ms lets the opacity panel finish showing before its seek bar is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        SeekBar seekBar = tool().requireView().findViewById(R.id.seek_bar_graphics);
        SeekBar.OnSeekBarChangeListener drag = Shadows.shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(50);
        drag.onStopTrackingTouch(seekBar);
        // 50 on the bar gives 127, half of full opacity 255 rounded down; the third undo below
        // brings back 255.
        assertEquals(127, sticker.opacity);

        float[] before = matrix(sticker);
        tap(R.id.txt_adjust);
        tool().requireView().findViewById(R.id.txt_move_up).performClick();
        // One tap of move-up lowers MTRANS_Y by exactly 5.
        assertEquals(before[5] - 5, matrix(sticker)[5], 0.01f);

        tap(R.id.txt_color);
        ((ColorPickerFragment) tool()).onColorPicked(Color.BLUE);
        assertEquals(Color.BLUE, sticker.getColor());

        // Undo steps back through tint, nudge and opacity.
        activity.binding.undoButton.performClick();
        // Only checks that the tint is no longer blue, without naming the earlier value.
        assertNotEquals(Color.BLUE, sticker.getColor());
        activity.binding.undoButton.performClick();
        assertEquals(before[5], matrix(sticker)[5], 0.01f);
        activity.binding.undoButton.performClick();
        assertEquals(255, sticker.opacity);

        // The down arrow leaves the graphics tab for the details fragment.
        tap(R.id.img_down_arrow);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_editor_frame) instanceof EditorDetailsFragment);
    }
}
