/*
 * Drives EditorActivity under Robolectric with native graphics, starting it from the intents other
 * screens send. It checks the canvas, the bottom panel fragments, the undo and redo buttons, the
 * layers panel, and draft saving and restoring. The MY_SHARED_PREF preferences carry state both
 * ways: tests seed them before start and read back what the editor wrote. Helpers build the
 * activity and idle its looper, make small solid-colour PNGs and stickers, and poll for work that
 * Glide finishes on other threads.
 */
package com.velnonor.logomaker.screens.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.photo_lab.logo_maker.R;
import com.velnonor.libraries.sticker.features.CanvasView;
import com.velnonor.logomaker.data.model.Draft;
import com.velnonor.logomaker.data.model.SaveBackground;
import com.velnonor.logomaker.data.model.SaveDrawableSticker;
import com.velnonor.logomaker.data.model.SaveTextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.background.BackgroundFragment;
import app.dialog.ExitDialogFragment;
import app.editor.jobs.EditorDetailsFragment;
import app.editor.text.TextDetailsFragment;
import app.graphics.ui.GraphicsDetailsFragment;
import app.sticker.editor.core.sticker.ImageSticker;
import app.sticker.editor.core.sticker.Sticker;
import app.sticker.editor.core.sticker.TextSticker;

/**
 * The editor as the app starts it: a new design, a picked image, the panel tabs, undo/redo, the
 * layers panel, the exit dialog with its draft, and a draft opened from my drafts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
    }

    /**
     * setup runs create, start, resume and the first layout; the extra idle runs work those steps
     * posted, so callers see the first panel already attached.
     */
    private EditorActivity start(Intent intent) {
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private EditorActivity start() {
        return start(new Intent(context(), EditorActivity.class));
    }

    /**
     * Idles the main looper until the condition holds; Glide loads on its own threads.
     */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /**
     * Writes a 40 by 40 PNG of one colour into the cache and returns its absolute path. The name
     * comes from the colour's hex, so Color.BLUE always maps to test_ff0000ff.png and a second
     * call overwrites the same file.
     */
    private String pngFile(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context().getCacheDir(), "test_" + Integer.toHexString(color) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * A red 40 by 40 bitmap sticker built without touching the file system, for tests that only
     * need layer order.
     */
    private ImageSticker imageSticker(EditorActivity activity) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return new ImageSticker(new BitmapDrawable(activity.getResources(), bitmap));
    }

    /**
     * Drawables inflated from the same resource share one ConstantState, so an identity check
     * tells which icon the ImageView holds, e.g. the grey undo icon versus the active one.
     */
    private boolean shows(EditorActivity activity, View view, int drawableId) {
        Drawable.ConstantState expected = ContextCompat.getDrawable(activity, drawableId).getConstantState();
        return ((android.widget.ImageView) view).getDrawable().getConstantState() == expected;
    }

    /**
     * The bottom panel is whatever fragment currently fills layout_editor_frame; tests reread it
     * after every switch instead of keeping a reference.
     */
    private Fragment panel(EditorActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_editor_frame);
    }

    // A new design starts from the defaults, with nothing to undo.
    @Test
    public void newDesignStartsFromDefaults() {
        // Stale text and opacity are stored first, so the assertions prove that start resets them
        // rather than reading untouched values.
        prefs().edit().putString("CURRENT_TEXT", "old").putInt("_CurrentTextOpacity", 10).commit();
        EditorActivity activity = start();
        assertEquals("Logo Maker", prefs().getString("CURRENT_TEXT", null));
        assertEquals(255, prefs().getInt("_CurrentTextOpacity", 0));
        CanvasView canvasView = EditorActivity.getBinding(activity).canvasView;
        assertTrue(canvasView.getStickerArrayList().isEmpty());
        assertTrue(shows(activity, activity.binding.undoButton, R.drawable.ic_undo_grey));
        assertTrue(shows(activity, activity.binding.redoButton, R.drawable.ic_redo_grey));
        assertTrue(panel(activity) instanceof EditorDetailsFragment);
    }

    // An image picked on the main or "see all" screen becomes the background.
    @Test
    public void pickedImageBecomesTheBackground() throws Exception {
        Intent intent = new Intent(context(), EditorActivity.class);
        intent.putExtra(EditorActivity.EXTRA_IMAGE_PATH, pngFile(Color.BLUE));
        EditorActivity activity = start(intent);
        CanvasView canvasView = activity.binding.canvasView;
        // The picked file is decoded off the main thread, so the background becomes a
        // BitmapDrawable only after some polling rounds.
        waitFor(() -> canvasView.getBackground() instanceof BitmapDrawable);
        Bitmap background = ((BitmapDrawable) canvasView.getBackground()).getBitmap();
        // Any pixel inside the 40 by 40 source works, because a solid colour survives scaling.
        assertEquals(Color.BLUE, background.getPixel(5, 5));
    }

    // The canvas is square from the first frame, as the saved logo is.
    @Test
    public void canvasIsSquareFromTheStart() throws Exception {
        Intent intent = new Intent(context(), EditorActivity.class);
        intent.putExtra(EditorActivity.EXTRA_IMAGE_PATH, pngFile(Color.BLUE));
        CanvasView canvasView = start(intent).binding.canvasView;
        // A width above zero shows that layout already ran; without it, zero equal to zero would
        // pass trivially.
        assertTrue(canvasView.getWidth() > 0);
        assertEquals(canvasView.getWidth(), canvasView.getHeight());
    }

    // The three tabs open the graphics, text and background tools.
    @Test
    public void tabsSwitchTheBottomPanel() {
        EditorActivity activity = start();
        View details = panel(activity).requireView();
        // Each click is followed by a 400 ms idle so the panel transition finishes before the
        // fragment is checked; the assertion requires txt_bg to lead to the graphics panel.
        details.findViewById(R.id.txt_bg).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(panel(activity) instanceof GraphicsDetailsFragment);

        // Leaves the graphics panel so that the next tab id is looked up in the panel that
        // replaces it.
        activity.onDownClicked();
        ShadowLooper.idleMainLooper();
        panel(activity).requireView().findViewById(R.id.txt_graphics).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(panel(activity) instanceof TextDetailsFragment);

        // onDismissed closes the text panel before the third tab is tried.
        activity.onDismissed();
        ShadowLooper.idleMainLooper();
        panel(activity).requireView().findViewById(R.id.layout_bg_item).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(panel(activity) instanceof BackgroundFragment);
    }

    // A tab or tool tapped just before the editor closes does nothing once it is gone.
    @Test
    public void tapJustBeforeClosingDoesNothingAfterwards() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions escaping posted main-thread work land in this handler instead of aborting the
        // test, so every delayed crash is collected.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Each row is one tap sequence on a fresh editor, e.g. txt_bg then txt_draw taps a
            // tool inside the panel that the first tap opened.
            int[][] taps = {{R.id.txt_bg}, {R.id.txt_bg, R.id.txt_draw}, {R.id.txt_graphics, R.id.txt_text_add},
                    {R.id.layout_bg_item, R.id.txt_bg_color}};
            for (int[] tap : taps) {
                ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class).setup();
                ShadowLooper.idleMainLooper();
                for (int i = 0; i < tap.length; i++) {
                    // The 400 ms idle lets the panel from the previous tap appear before its views
                    // are clicked; the last tap gets no idle, so its work is still pending at
                    // destroy.
                    if (i > 0) ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
                    editor.get().findViewById(tap[i]).performClick();
                }
                editor.pause().stop().destroy();
                // Idling after destroy runs the delayed tab and tool work against the finished
                // editor, which is the case under test.
                ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            }
        } finally {
            // Restored in finally so that a failure here cannot leave later tests collecting their
            // exceptions into this list.
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        // Comparing against an empty list makes a failure print the collected exceptions.
        assertEquals(Collections.emptyList(), crashes);
    }

    // Undo hides a new sticker again, redo brings it back; the icons follow.
    @Test
    public void undoAndRedo() {
        EditorActivity activity = start();
        TextSticker sticker = new TextSticker(activity);
        sticker.setText("Hello");
        // onTextCreated adds the sticker and records one undo step, so the undo icon turns active.
        activity.onTextCreated(sticker);
        assertTrue(shows(activity, activity.binding.undoButton, R.drawable.ic_undo));

        // Undo hides the sticker rather than removing it, which is why the test checks isHidden.
        activity.binding.undoButton.performClick();
        assertTrue(sticker.isHidden);
        assertTrue(shows(activity, activity.binding.undoButton, R.drawable.ic_undo_grey));
        assertTrue(shows(activity, activity.binding.redoButton, R.drawable.ic_redo));

        activity.binding.redoButton.performClick();
        assertFalse(sticker.isHidden);
        assertTrue(shows(activity, activity.binding.redoButton, R.drawable.ic_redo_grey));

        // an edit made after an undo drops the undone one: redo brings back only the new edit
        activity.binding.undoButton.performClick();
        TextSticker second = new TextSticker(activity);
        second.setText("World");
        activity.onTextCreated(second);
        // Trace: the earlier undo already took back the first sticker, so this undo hides the
        // second and the next one finds nothing left; the single redo then brings back only the
        // second.
        activity.binding.undoButton.performClick();
        activity.binding.undoButton.performClick();
        activity.binding.redoButton.performClick();
        assertFalse(second.isHidden);
        assertTrue(sticker.isHidden);
    }

    /**
     * Both timestamps are the current uptime and the meta state is zero, which is all the canvas's
     * touch handling reads here.
     */
    private void touch(CanvasView canvasView, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        canvasView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // A plain tap on a sticker changes nothing, so the undone drag can still be redone.
    @Test
    public void tapKeepsRedo() {
        EditorActivity activity = start();
        CanvasView canvasView = activity.binding.canvasView;
        TextSticker sticker = new TextSticker(activity);
        sticker.setText("Hello");
        activity.onTextCreated(sticker);
        // The canvas is square, so its half width is the centre on both axes, which is where the
        // drag must start to hit the new sticker.
        float centre = canvasView.getWidth() / 2f;
        touch(canvasView, MotionEvent.ACTION_DOWN, centre, centre);
        // A 30 pixel move to the right turns the touch into a drag, which records an undoable
        // move.
        touch(canvasView, MotionEvent.ACTION_MOVE, centre + 30, centre);
        touch(canvasView, MotionEvent.ACTION_UP, centre + 30, centre);
        float[] moved = new float[9];
        // Index 2 of the nine matrix values is the x translation, captured after the drag.
        sticker.matrix.getValues(moved);

        activity.binding.undoButton.performClick();
        // A down and up at the same point is a plain tap; if it recorded a step, it would clear
        // the redo history and the redo below could not restore the drag.
        touch(canvasView, MotionEvent.ACTION_DOWN, centre, centre);
        touch(canvasView, MotionEvent.ACTION_UP, centre, centre);
        activity.binding.redoButton.performClick();
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        // Redo restoring the dragged x translation shows that the tap left the redo history
        // intact.
        assertEquals(moved[2], values[2], 0.01f);
    }

    // The layers panel lists the stickers top first, moves and deletes them.
    @Test
    public void layersPanel() {
        EditorActivity activity = start();
        CanvasView canvasView = activity.binding.canvasView;
        ImageSticker bottom = imageSticker(activity);
        ImageSticker top = imageSticker(activity);
        // Added bottom first, so the canvas order is bottom then top, and the layers list, which
        // shows the topmost first, starts with top.
        canvasView.addSticker(bottom);
        canvasView.addSticker(top);

        activity.binding.layerButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.editorLayerLayout.getVisibility());
        assertEquals(2, activity.adapter.stickers.size());
        assertSame(top, activity.adapter.stickers.get(0));

        // Moving the first list entry down swaps the two: on the canvas top becomes index 0, the
        // lowest layer, and the list now starts with bottom.
        activity.onStickerMovedDown(0, top);
        assertSame(top, canvasView.getStickerArrayList().get(0));
        assertSame(bottom, activity.adapter.stickers.get(0));

        // Removing from the layers panel hides the sticker and drops it from the list, so undo can
        // show it again.
        activity.onStickerRemoved(bottom);
        assertTrue(bottom.isHidden);
        assertEquals(1, activity.adapter.stickers.size());

        activity.binding.undoButton.performClick();
        assertFalse(bottom.isHidden);

        // The layer button toggles the panel, so a second click hides it.
        activity.binding.layerButton.performClick();
        assertEquals(View.GONE, activity.binding.editorLayerLayout.getVisibility());
    }

    // Back asks; Save stores the design as a draft and leaves.
    @Test
    public void backSavesDraft() {
        // Clearing the list first makes the saved draft the only entry, so index 0 is this design.
        prefs().edit().remove("DRAFT_LIST").commit();
        EditorActivity activity = start();
        TextSticker sticker = new TextSticker(activity);
        sticker.setText("Draft text");
        activity.onTextCreated(sticker);
        // A solid yellow background, read back from the draft's background properties below.
        activity.onGradientChanged(Color.YELLOW);

        // Back does not leave directly; it shows the exit dialog tagged Exit.
        activity.binding.imgBackPress.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Exit") instanceof ExitDialogFragment);

        // onConfirm is the dialog's save choice: it appends the draft to DRAFT_LIST and finishes
        // the editor.
        activity.onConfirm();
        assertTrue(activity.isFinishing());
        List<Draft> drafts = new Gson().fromJson(prefs().getString("DRAFT_LIST", "[]"),
                new EditorActivityDraftListTypeToken().getType());
        assertEquals(1, drafts.size());
        assertEquals("Draft text", drafts.get(0).getTextStickers().get(0).getText());
        assertEquals(Color.YELLOW, drafts.get(0).getBgProperties().getColor());
        // The draft also keeps a preview image written to a file, and that file must exist.
        assertTrue(new File(drafts.get(0).getImage()).exists());
    }

    // A draft opened from my drafts is rebuilt on the canvas.
    @Test
    public void draftIsRebuilt() throws Exception {
        // An identity matrix translated by 30 in x and 40 in y; the x value is checked after the
        // restore.
        float[] matrix = {1f, 0f, 30f, 0f, 1f, 40f, 0f, 0f, 1f};
        SaveTextSticker text = new SaveTextSticker("Restored", matrix, Color.RED, 0, 60f, Color.BLACK,
                0f, 0f, 200, 0f, Color.BLACK, 0f, 0f, "", true, true, 0f, 5f, 0f, false, "ALIGN_CENTER");
        // The image sticker points at a real PNG so that its load can complete, and it uses
        // opacity 128.
        SaveDrawableSticker image = new SaveDrawableSticker(pngFile(Color.GREEN), 128, matrix, 0, false);
        Draft draft = new Draft(null, new SaveBackground(Color.CYAN, null, null, 128),
                Collections.singletonList(text), Collections.singletonList(image));
        // Started with the draft extra, the editor reads the design to open from the DRAFT key, as
        // the my drafts screen sets it.
        prefs().edit().putString("DRAFT", new Gson().toJson(draft)).commit();

        Intent intent = new Intent(context(), EditorActivity.class);
        intent.putExtra("draft", "draft");
        intent.putExtra("position", 0);
        EditorActivity activity = start(intent);
        CanvasView canvasView = activity.binding.canvasView;

        // A colour-only background is restored as a ColorDrawable during start, with no waiting.
        assertEquals(Color.CYAN, ((ColorDrawable) canvasView.getBackground()).getColor());
        // Text stickers are rebuilt at once, so the text sticker sits at index 0 right after
        // start.
        TextSticker restored = (TextSticker) canvasView.getStickerArrayList().get(0);
        assertEquals("Restored", restored.text);
        assertEquals(60f, restored.getTextSize(), 0.01f);
        // The opacity sets the paint's alpha, so only the colour's RGB is compared.
        assertEquals(Color.RED & 0xFFFFFF, restored.innerPaint.getColor() & 0xFFFFFF);
        assertEquals(200, restored.getOpacity());
        assertTrue(restored.isBold());
        float[] values = new float[9];
        restored.matrix.getValues(values);
        assertEquals(30f, values[2], 0.01f);

        // Image stickers load asynchronously and are added after the text, so the image ends up at
        // index 1 once polling sees two stickers.
        waitFor(() -> canvasView.getStickerArrayList().size() == 2);
        ImageSticker restoredImage = (ImageSticker) canvasView.getStickerArrayList().get(1);
        assertEquals(image.getPath(), restoredImage.path);
        assertEquals(128, restoredImage.opacity);
        // The layers adapter picks up both restored stickers, not only the text sticker that
        // existed right after start.
        List<Sticker> layers = new ArrayList<>(activity.adapter.stickers);
        assertEquals(2, layers.size());
        assertNotNull(layers.get(0));
    }
}
