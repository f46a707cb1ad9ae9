/*
 * Drives the editor's background tools under Robolectric with native graphics, so the canvas
 * really renders and its pixels can be read. Each test gets a freshly built editor with the
 * background panel open. It opens one tool through tab, waits with waitFor or firstItem for lists
 * and images that load asynchronously, taps an item, and then checks the canvas's background
 * drawable or pixels of canvas.getBitmap(). Posted main-thread work runs only when a test idles
 * the looper, so every wait advances it explicitly.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;
import com.velnonor.libraries.sticker.features.CanvasView;
import com.velnonor.logomaker.screens.editor.EditorActivity;
import com.velnonor.logomaker.view.BackgroundItemView;
import com.velnonor.logomaker.view.ColorView;
import com.velnonor.logomaker.view.EffectView;
import com.velnonor.logomaker.view.GradientColorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.color.ColorPickerFragment;
import app.editor.jobs.EditorDetailsFragment;

/**
 * The background tab of the editor as the app starts it: each tool ends in what the
 * canvas draws behind the stickers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundToolsTest {
    private EditorActivity activity;
    private CanvasView canvas;

    @Before
    public void openBackgroundTab() {
        activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        canvas = EditorActivity.getBinding(activity).canvasView;
        // Idling runs whatever the activity posted during setup before the panel is looked up;
        // requireView throws IllegalStateException if the fragment has no view yet.
        ShadowLooper.idleMainLooper();
        panel(R.id.layout_editor_frame).requireView().findViewById(R.id.layout_bg_item).performClick();
        // 400 ms of virtual time clears the 300 ms delay with room to spare, so the editor frame
        // now holds the background tools whose tabs tab() clicks.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private Fragment panel(int frameId) {
        return activity.getSupportFragmentManager().findFragmentById(frameId);
    }

    /** Taps a tab of the background tools; the tool opens after the tab's 300 ms delay. */
    private Fragment tab(int tabId) {
        panel(R.id.layout_editor_frame).requireView().findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return panel(R.id.layout_bg_frame);
    }

    /** Idles the main looper until the condition holds: assets and Glide load on other threads. */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round advances virtual time by 50 ms for posted callbacks and sleeps 50 ms of real
        // time for the worker threads; 200 rounds cap the wait at about 10 s.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Rechecking after the loop turns a timeout into an assertion failure rather than a silent
        // pass.
        assertTrue(condition.call());
    }

    /** The first item of a list, once it is filled. */
    private <T extends View> T firstItem(View root, int listId, int itemId) throws Exception {
        RecyclerView list = root.findViewById(listId);
        // Both counts are needed: the adapter can hold items before layout has attached any rows,
        // and getChildAt(0) would then return null.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(itemId);
    }

    private Bitmap asset(String path) throws Exception {
        return BitmapFactory.decodeStream(activity.getAssets().open(path));
    }

    private static boolean near(int a, int b) {
        // Each RGB channel may differ by at most 7 and alpha must match exactly: red 0x10 against
        // 0x17 passes, but against 0x18 it fails.
        return Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                && Math.abs(Color.blue(a) - Color.blue(b)) < 8 && Color.alpha(a) == Color.alpha(b);
    }

    /** The canvas background is this image (Glide may shift a colour channel by a step or two). */
    private boolean backgroundIs(Bitmap expected) {
        // A ColorDrawable or no background yields false, so waitFor keeps polling until an image
        // is set.
        if (!(canvas.getBackground() instanceof BitmapDrawable)) return false;
        Bitmap shown = ((BitmapDrawable) canvas.getBackground()).getBitmap();
        // Only the width and two sample pixels are compared, and the sample at 48,48 needs images
        // at least 49 pixels on each side.
        return shown.getWidth() == expected.getWidth()
                && near(shown.getPixel(0, 0), expected.getPixel(0, 0))
                && near(shown.getPixel(48, 48), expected.getPixel(48, 48));
    }

    // The gallery tab asks Android for an image; the picked one becomes the background.
    @Test
    public void galleryImage() throws Exception {
        tab(R.id.txt_bg_gallery);
        // The returned request carries the intent that receiveResult needs in order to route the
        // result back to the same caller.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver returns these bytes whenever the app opens this URI.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> canvas.getBackground() instanceof BitmapDrawable);
        assertEquals(Color.MAGENTA, canvas.getBitmap().getPixel(10, 10));
    }

    // "Select Background" lists the 8 bundled categories; a tapped image is the background.
    @Test
    public void bundledImage() throws Exception {
        tab(R.id.txt_bg_image);
        // The category picker is a dialog fragment found by the tag Sticker; its views live in the
        // dialog window, not in the activity's.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Sticker");
        View window = dialog.getDialog().getWindow().getDecorView();
        RecyclerView categories = window.findViewById(R.id.recycler_view_sticker_category);
        waitFor(() -> categories.getAdapter().getItemCount() == 8);
        BackgroundItemView item = firstItem(window, R.id.recycler_view_sticker_item, R.id.view_background_item);

        item.backgroundImage.performClick();
        // The expectation is the first file listed in backgrounds/Abstract, so the test assumes
        // the first row shows Abstract's first image in listing order.
        Bitmap expected = asset("backgrounds/Abstract/" + activity.getAssets().list("backgrounds/Abstract")[0]);
        waitFor(() -> backgroundIs(expected));
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    // A colour swatch paints the canvas in that colour.
    @Test
    public void solidColour() throws Exception {
        ColorPickerFragment picker = (ColorPickerFragment) tab(R.id.txt_bg_color);
        ColorView swatch = firstItem(picker.requireView(), R.id.recycler_view_color, R.id.view_color);
        swatch.colorCard.performClick();
        // The expected colour is read from the adapter's first entry, the one bound to the tapped
        // swatch.
        int colour = picker.colorAdapter.colors.get(0);
        assertEquals(colour, ((ColorDrawable) canvas.getBackground()).getColor());
        assertEquals(colour, canvas.getBitmap().getPixel(10, 10));
    }

    // A gradient from assets/gradientColor becomes the background image.
    @Test
    public void gradient() throws Exception {
        Fragment picker = tab(R.id.txt_bg_gradient);
        GradientColorView swatch = firstItem(picker.requireView(), R.id.recycler_view_gradient_color, R.id.view_gradient_color);
        swatch.backgroundGradient.performClick();
        Bitmap expected = asset("gradientColor/" + activity.getAssets().list("gradientColor")[0]);
        waitFor(() -> backgroundIs(expected));
    }

    // An effect is drawn over the background at half opacity; the slider changes its opacity.
    @Test
    public void effectAndOpacity() throws Exception {
        // A white base makes the blend predictable: at opacity p each channel becomes 255 times (1
        // minus p) plus the effect's channel times p.
        canvas.applyStickerProperty("CANVAS_BACKGROUND_SOLID_COLOR", Color.WHITE);
        Fragment tool = tab(R.id.txt_bg_effect);
        EffectView effect = firstItem(tool.requireView(), R.id.recycler_view_effect, R.id.view_effect);
        Bitmap before = canvas.getBitmap();
        effect.effectImage.performClick();
        waitFor(() -> !canvas.getBitmap().sameAs(before));

        // At 50% a pixel is half white, half the effect; at 100% it is the effect's own colour.
        Bitmap half = canvas.getBitmap();
        SeekBar seekBar = tool.requireView().findViewById(R.id.seek_bar_opacity);
        assertEquals(50, seekBar.getProgress());
        seekBar.setProgress(100);
        Bitmap full = canvas.getBitmap();
        // Scans every second pixel for the one furthest from white, where away sums how far each
        // channel falls short of 255.
        int x = 0, y = 0, most = 0;
        for (int j = 0; j < full.getHeight(); j += 2)
            for (int i = 0; i < full.getWidth(); i += 2) {
                int c = full.getPixel(i, j), away = 3 * 255 - Color.red(c) - Color.green(c) - Color.blue(c);
                if (away > most) { most = away; x = i; y = j; }
            }
        // Requiring away above 60 keeps the blend check meaningful, since near-white pixels would
        // pass at any opacity; a pixel of 100,150,200 gives away 315.
        assertTrue(most > 60);
        int effectColour = full.getPixel(x, y), mixed = half.getPixel(x, y);
        // With an effect red of 100, a half-opacity pixel should have red (255 + 100) / 2 = 177.5,
        // accepted within 2.
        assertEquals((255 + Color.red(effectColour)) / 2f, Color.red(mixed), 2f);
        assertEquals((255 + Color.green(effectColour)) / 2f, Color.green(mixed), 2f);
        assertEquals((255 + Color.blue(effectColour)) / 2f, Color.blue(mixed), 2f);
        assertEquals("100%", ((android.widget.TextView) tool.requireView().findViewById(R.id.txt_percentage)).getText().toString());
    }

    // A new effect starts at 50%, and the reopened tool shows the opacity it has.
    @Test
    public void reopenedEffectToolShowsTheEffectsOpacity() throws Exception {
        Fragment tool = tab(R.id.txt_bg_effect);
        EffectView first = firstItem(tool.requireView(), R.id.recycler_view_effect, R.id.view_effect);
        first.effectImage.performClick();
        SeekBar seekBar = tool.requireView().findViewById(R.id.seek_bar_opacity);
        waitFor(() -> seekBar.getProgress() == 50);
        // The drag is simulated by the start and stop tracking callbacks around setProgress, so
        // code that acts only on a finished touch also runs.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(85);
        drag.onStopTrackingTouch(seekBar);
        RecyclerView effects = tool.requireView().findViewById(R.id.recycler_view_effect);
        ((EffectView) effects.getChildAt(1).findViewById(R.id.view_effect)).effectImage.performClick();
        // Tapping the second effect replaces the first, and the slider must return to 50 rather
        // than keep 85.
        waitFor(() -> seekBar.getProgress() == 50);

        // tab() is reused to click the close arrow and then the background entry in the details
        // panel, waiting out each delay.
        tab(R.id.img_down_arrow);
        tab(R.id.layout_bg_item);
        SeekBar reopened = tab(R.id.txt_bg_effect).requireView().findViewById(R.id.seek_bar_opacity);
        // The reopened slider shows 50, the current effect's value, not the 85 it was last dragged
        // to on the earlier effect.
        assertEquals(50, reopened.getProgress());
    }

    /** A picture file that Glide has not loaded before. */
    private String freshImage() throws Exception {
        // A new temporary file has a name Glide has never loaded, so its load cannot be answered
        // from a cache and stays pending across the rebinding.
        java.io.File file = java.io.File.createTempFile("cell", ".png", activity.getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** Lets any load still running finish. */
    private void settle() throws Exception {
        // Runs a fixed 20 rounds of 50 ms of virtual and real time, about 1 s, since the test
        // waits for nothing to change rather than for a condition.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    // A cell bound again to a placeholder keeps it, whatever its earlier load does.
    @Test
    public void reboundCellsShowNoLateImage() throws Exception {
        EffectView effect = firstItem(tab(R.id.txt_bg_effect).requireView(), R.id.recycler_view_effect, R.id.view_effect);
        effect.setEffectItem(freshImage());
        // The second binding comes before the first load could finish, so only a late result from
        // that load could make the image appear.
        effect.setEffectItem("");
        tab(R.id.txt_bg_image);
        View window = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Sticker")).getDialog().getWindow().getDecorView();
        BackgroundItemView item = firstItem(window, R.id.recycler_view_sticker_item, R.id.view_background_item);
        item.setBackground(freshImage());
        item.setBackground("");
        settle();
        // The effect cell must still show its shimmer with its image hidden, and the background
        // cell's image must stay hidden.
        assertEquals(View.VISIBLE, effect.shimmerLayout.getVisibility());
        assertEquals(View.GONE, effect.effectImage.getVisibility());
        assertEquals(View.GONE, item.backgroundImage.getVisibility());
    }

    // The down arrow closes the background tools.
    @Test
    public void close() {
        tab(R.id.img_down_arrow);
        assertTrue(panel(R.id.layout_editor_frame) instanceof EditorDetailsFragment);
    }
}
