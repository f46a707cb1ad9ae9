/*
 * Drives the editor's text tab with Robolectric the way a user would. addText builds the activity,
 * opens the text tab and adds a "Hello" sticker through the text dialog. Each test then opens one
 * tool with tool, changes the sticker through that tool's own widgets, and checks the change with
 * changesAndUndoes. Every UI step is followed by idle, so posted work and fragment transactions
 * settle before the next assertion. addText sets the shared fields controller, activity and
 * sticker, so it must run first in any test that uses them.
 */
package app.editor.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;
import com.velnonor.logomaker.screens.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.color.ColorPickerFragment;
import app.dialog.ColorPickerDialogFragment;
import app.dialog.TextPickerDialog;
import app.editor.jobs.EditorDetailsFragment;
import app.font.picker.TextFontFragment;
import app.sticker.editor.core.sticker.TextSticker;
import app.ui.textshadow.BackgroundEffectHelper;
import app.ui.textstroke.TextStrokeFragment;

/**
 * The text tab of the editor: each tool changes the selected text sticker, and undo
 * puts back what the tool recorded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolsTest {
    /**
     * Kept so strokeAndShadowClosedAtOnce can drive this activity through pause, stop and destroy
     * itself.
     */
    private ActivityController<EditorActivity> controller;
    private EditorActivity activity;
    private TextSticker sticker;

    /**
     * Advances the main looper by 400 ms. Anything posted with a longer delay stays queued.
     */
    private void idle() {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /**
     * The id must be in the layout shown right now; otherwise findViewById gives null and the
     * click throws NullPointerException.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Looked up by tag on every call, so this returns null until the dialog has been shown.
     */
    private TextPickerDialog textDialog() {
        return (TextPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Tag_Text_Input_Dialog");
    }

    /**
     * The dialog must already be open: both the edit text and the add button are read from it.
     */
    private void typeAndAdd(String text) {
        textDialog().textPickerEditTextView.setText(text);
        textDialog().requireDialog().findViewById(R.id.txt_add).performClick();
        idle();
    }

    /** Starts the editor, opens the text tab and adds "Hello" through its dialog. */
    private void addText() {
        controller = Robolectric.buildActivity(EditorActivity.class).setup();
        activity = controller.get();
        idle();
        tap(R.id.txt_graphics);
        tap(R.id.txt_text_add);
        typeAndAdd("Hello");
        sticker = (TextSticker) activity.getCurrentSticker();
    }

    /**
     * Returns whatever fragment fills layout_text_frame after the tap; callers cast it to the type
     * they expect.
     */
    private Fragment tool(int button) {
        tap(button);
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_text_frame);
    }

    /**
     * The listener comes from the Robolectric shadow and is called around setProgress. The tool
     * then sees the start and stop of a whole drag, as it would from a finger, not just a bare
     * progress change.
     */
    private void drag(int seekBar, int progress) {
        SeekBar bar = activity.findViewById(seekBar);
        SeekBar.OnSeekBarChangeListener listener = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        idle();
    }

    /** The change alters the property, and undo brings the old value back. */
    private <T> void changesAndUndoes(Supplier<T> property, Runnable change) {
        T before = property.get();
        change.run();
        idle();
        assertNotEquals(before, property.get());
        activity.binding.undoButton.performClick();
        assertEquals(before, property.get());
        // Undo clears the selection; the sticker is selected again, as a tap on it does.
        activity.binding.canvasView.selectedSticker = sticker;
    }

    /**
     * Index 5 of Matrix.getValues is MTRANS_Y in the row-major 3 by 3 layout.
     */
    private float translateY() {
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        return values[5];
    }

    @Test
    public void addTextAndRefuseEmpty() {
        addText();
        assertEquals("Hello", sticker.text);
        assertTrue(activity.binding.canvasView.getStickerArrayList().contains(sticker));
        // Undoing the addition hides the sticker but leaves it in the canvas list.
        activity.binding.undoButton.performClick();
        assertTrue(sticker.isHidden);

        // With the tab already open, a second add with empty text shows a toast and leaves the
        // dialog open.
        tap(R.id.txt_text_add);
        typeAndAdd("");
        assertEquals("Please input something.", ShadowToast.getTextOfLatestToast());
        assertTrue(textDialog().requireDialog().isShowing());
    }

    @Test // the tools are grey with no text and turn dark once a text is added
    public void toolsTurnDarkWhenATextIsAdded() {
        // addText is not used here because the tool colours must be read before any text exists,
        // so controller stays unset.
        activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        idle();
        tap(R.id.txt_graphics);
        TextView size = activity.findViewById(R.id.txt_size);
        assertEquals(ContextCompat.getColor(activity, R.color.colorButtonDisabled), size.getCurrentTextColor());
        tap(R.id.txt_text_add);
        typeAndAdd("Hello");
        assertEquals(ContextCompat.getColor(activity, R.color.colorDarkButton), size.getCurrentTextColor());
    }

    @Test
    public void editTextOnDoubleTap() {
        addText();
        changesAndUndoes(() -> sticker.text, () -> {
            // Calling onAdd with the existing sticker opens the dialog filled with its current
            // text. Typing "World" then replaces the text as one undoable step.
            activity.onAdd(sticker);
            idle();
            assertEquals("Hello", textDialog().textPickerEditTextView.getText().toString());
            typeAndAdd("World");
        });
    }

    @Test
    public void font() throws Exception {
        addText();
        TextFontFragment font = (TextFontFragment) tool(R.id.txt_font);
        RecyclerView fonts = font.requireView().findViewById(R.id.recycler_view_font);
        // Polls up to 100 times, sleeping 50 ms and idling each round, until the adapter's first
        // font entry is non-empty. The loop ends quietly if it never fills, and the click below
        // then fails.
        for (int i = 0; i < 100 && (font.fontAdapter.fonts.isEmpty() || font.fontAdapter.fonts.get(0).isEmpty()); i++) {
            Thread.sleep(50);
            idle();
        }
        // Measuring and laying out by hand makes the RecyclerView create child views; otherwise
        // getChildAt(0) has nothing to return.
        fonts.measure(1000, 1000);
        fonts.layout(0, 0, 1000, 1000);
        changesAndUndoes(() -> sticker.textPaint.getTypeface(),
                () -> fonts.getChildAt(0).findViewById(R.id.txt_font).performClick());
    }

    @Test
    public void sizeStrokeAndSpacing() {
        addText();
        // Each tool is opened before its check. changesAndUndoes selects the sticker again after
        // each undo, so the next panel still acts on it.
        tool(R.id.txt_size);
        changesAndUndoes(() -> sticker.getTextSize(), () -> drag(R.id.seek_bar_size, 80));
        tool(R.id.txt_stroke);
        changesAndUndoes(() -> sticker.textPaint.getStrokeWidth(), () -> drag(R.id.seek_bar_stroke, 6));
        tool(R.id.txt_spacing);
        changesAndUndoes(() -> sticker.textPaint.getLetterSpacing(), () -> drag(R.id.seek_bar_letter_spacing, 10));
        // The line-spacing bar is in the same spacing panel, so no new tap is needed.
        changesAndUndoes(() -> sticker.lineSpacing, () -> drag(R.id.seek_bar_line_spacing, 10));
    }

    @Test
    public void colours() {
        addText();
        ColorPickerFragment colors = (ColorPickerFragment) tool(R.id.txt_color);
        // The colour is fed straight into the adapter's selection callback instead of tapping a
        // swatch view.
        changesAndUndoes(() -> sticker.innerPaint.getColor(), () -> colors.colorAdapter.onColorSelected(Color.RED));

        tool(R.id.txt_bg);
        // Background colour goes through the full dialog path: open the picker, set blue, then
        // confirm with okay, all as one undo step.
        changesAndUndoes(() -> sticker.getBackgroundColor(), () -> {
            activity.findViewById(R.id.img_color_picker).performClick();
            idle();
            ColorPickerDialogFragment dialog = (ColorPickerDialogFragment)
                    activity.getSupportFragmentManager().findFragmentByTag("Tag_Color_Picker_Dialog");
            dialog.onColorChanged(Color.BLUE);
            dialog.requireDialog().findViewById(R.id.txt_okay).performClick();
        });

        TextStrokeFragment stroke = (TextStrokeFragment) tool(R.id.txt_stroke);
        changesAndUndoes(() -> sticker.getStrokeColor(), () -> stroke.colorAdapter.onColorSelected(Color.GREEN));
    }

    @Test
    public void shadow() {
        addText();
        tool(R.id.txt_shadow);
        // In the shadow panel the bar with id seek_bar_opacity is the one that changes
        // shadowRadius.
        changesAndUndoes(() -> sticker.shadowRadius, () -> drag(R.id.seek_bar_opacity, 10));
        changesAndUndoes(() -> sticker.shadowVertical, () -> drag(R.id.seek_bar_vertical, 7));
    }

    @Test
    public void alignmentOpacityAndStyle() {
        addText();
        tool(R.id.txt_align);
        changesAndUndoes(() -> sticker.alignment, () -> tap(R.id.txt_right_align));
        // After the undo the text is back to centred, so that is its alignment before any change.
        assertEquals(Layout.Alignment.ALIGN_CENTER, sticker.alignment);
        tool(R.id.txt_opacity);
        changesAndUndoes(() -> sticker.getOpacity(), () -> drag(R.id.seek_bar_text, 50));
        tool(R.id.txt_style);
        // Each style toggle is undone on its own before the next one is tried.
        changesAndUndoes(() -> sticker.isBold(), () -> tap(R.id.txt_bold));
        changesAndUndoes(() -> sticker.getItalicValue(), () -> tap(R.id.txt_italic));
        changesAndUndoes(() -> sticker.isUnderline(), () -> tap(R.id.txt_underline));
    }

    @Test // the stroke and shadow tools, closed before their 100 ms set-up, skip it
    public void strokeAndShadowClosedAtOnce() {
        // Pairs each tool button id with the fragment class it should show. The loop calls addText
        // again for each pair, so every tool gets a fresh activity.
        Object[][] tools = {{R.id.txt_stroke, TextStrokeFragment.class}, {R.id.txt_shadow, BackgroundEffectHelper.class}};
        for (Object[] tool : tools) {
            addText();
            // A one-element array, so the anonymous callback can set the flag.
            boolean[] shown = {false};
            // The editor closes as soon as the tool's view is there.
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                    if (fragment.getClass() != tool[1]) return;
                    shown[0] = true;
                    // Posted instead of called, so the destroy happens after this callback returns
                    // and the fragment's view setup has finished.
                    new Handler(Looper.getMainLooper()).post(() -> controller.pause().stop().destroy());
                }
            }, false);
            activity.findViewById((int) tool[0]).performClick();
            // Runs the looper past the tool's delayed set-up, which now falls after the destroy;
            // an exception thrown there would fail the test.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(shown[0]);
            assertTrue(activity.isDestroyed());
        }
    }

    @Test
    public void nudgeAndClose() {
        addText();
        tool(R.id.txt_adjust);
        // Each tap of move-up changes translateY, and one undo puts it back.
        changesAndUndoes(this::translateY, () -> tap(R.id.txt_move_up));

        View right = activity.findViewById(R.id.txt_move_right);
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        // Index 2 is MTRANS_X, the horizontal translation before the long press.
        float x = values[2];
        // The button stays pressed through the long click and one idle, and moves the sticker
        // until it is released; only a total move of at least 15 along x is required.
        right.setPressed(true);
        right.performLongClick();
        idle();
        right.setPressed(false);
        idle();
        sticker.matrix.getValues(values);
        assertTrue(values[2] - x >= 15f);

        // The down arrow closes the text tab back to the details fragment without finishing the
        // activity.
        tap(R.id.img_down_arrow);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_editor_frame) instanceof EditorDetailsFragment);
        assertFalse(activity.isFinishing());
    }
}
