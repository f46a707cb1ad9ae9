/*
 * Checks the main screen against the sticker assets: one category row per folder under
 * assets/stickers, ad slots between rows, and the taps that lead to the editor, the see-all screen
 * and my drafts. categoryData pairs the category names with their image lists by index. Every test
 * waits until the first category's images have loaded before touching the list. The see-all test
 * also follows into BackgroundActivity and checks that a rebound grid cell keeps its placeholder.
 */
package com.velnonor.logomaker.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.photo_lab.logo_maker.R;
import com.velnonor.logomaker.Wait;
import com.velnonor.logomaker.screens.background.BackgroundActivity;
import com.velnonor.logomaker.screens.editor.EditorActivity;
import com.velnonor.logomaker.screens.my_drafts.CustomDesignActivity;
import com.velnonor.logomaker.view.BGCategoryView;
import com.velnonor.logomaker.view.BackgroundView;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    /**
     * Categories load on a background dispatcher, so an empty first image list means the rows are
     * not bound yet.
     */
    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> !activity.categoryAdapter.categoryData.getFirst().get(0).isEmpty());
        return activity;
    }

    @Test
    public void listsOneRowPerStickerCategoryWithItsImages() throws Exception {
        MainActivity activity = start();
        // the folders under assets/stickers, whatever depth the asset listing reports
        List<String> assetCategories = new java.util.ArrayList<>(new java.util.TreeSet<>(java.util.stream.Stream
                .of(RuntimeEnvironment.getApplication().getAssets().list("stickers"))
                .map(name -> name.split("/")[0]).collect(java.util.stream.Collectors.toList())));
        // The adapter's names must equal the sorted folder list exactly, in the same order.
        assertEquals(assetCategories, activity.categoryAdapter.categoryData.getFirst());
        List<String> firstImages = activity.categoryAdapter.categoryData.getSecond().get(0);
        assertTrue(firstImages.get(0).startsWith("file:///android_asset/stickers/" + assetCategories.get(0) + "/"));
        // one native-ad slot after every three categories
        assertEquals(assetCategories.size() + assetCategories.size() / 3, activity.categoryAdapter.getItemCount());
        RecyclerView list = activity.findViewById(R.id.recycler_view_category);
        // Child 0 is the first category row, because the first ad slot only follows three
        // categories.
        BGCategoryView row = list.getChildAt(0).findViewById(R.id.view_bg_category);
        assertEquals(assetCategories.get(0), row.categoryTitle.getText().toString());
    }

    @Test
    public void imageTapOpensEditorWithThatImage() throws Exception {
        MainActivity activity = start();
        String image = activity.categoryAdapter.categoryData.getSecond().get(0).get(0);
        RecyclerView list = activity.findViewById(R.id.recycler_view_category);
        BGCategoryView row = list.getChildAt(0).findViewById(R.id.view_bg_category);
        // Taps the first thumbnail of the first row, whose path is the first image of the first
        // category.
        row.categoryRecyclerView.getChildAt(0).findViewById(R.id.img_category_child).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives the image exactly as the adapter holds it, asset URI included.
        assertEquals(image, next.getStringExtra(EditorActivity.EXTRA_IMAGE_PATH));
    }

    @Test
    public void arrowOpensSeeAllWhosePickOpensEditor() throws Exception {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view_category);
        BGCategoryView row = list.getChildAt(0).findViewById(R.id.view_bg_category);
        // The arrow opens the see-all screen for that row's category.
        row.imgArrow.performClick();
        Intent seeAll = Shadows.shadowOf(activity).getNextStartedActivity();
        String category = activity.categoryAdapter.categoryData.getFirst().get(0);
        assertEquals(category, seeAll.getStringExtra(BackgroundActivity.EXTRA_CATEGORY));

        BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class, seeAll).setup().get();
        // The see-all list also loads on a background dispatcher.
        Wait.until(() -> !background.imageAdapter.backgrounds.isEmpty());
        String[] files = RuntimeEnvironment.getApplication().getAssets().list("stickers/" + category);
        // There is one background per file in the category folder, with nothing added or dropped.
        assertEquals(files.length, background.imageAdapter.backgrounds.size());
        // Index 1 needs at least two files in the first category.
        String picked = background.imageAdapter.backgrounds.get(1);
        background.imageAdapter.onImageClicked(picked);
        Intent editor = Shadows.shadowOf(background).getNextStartedActivity();
        assertEquals(picked, editor.getStringExtra(EditorActivity.EXTRA_IMAGE_PATH));

        // a cell bound again to a placeholder keeps it, whatever its earlier load does
        RecyclerView grid = background.findViewById(R.id.recycler_view_background);
        // Grid children exist only after layout, so the test waits for a second cell.
        Wait.until(() -> grid.getChildCount() > 1);
        BackgroundView cell = grid.getChildAt(1).findViewById(R.id.view_background_view);
        java.io.File file = java.io.File.createTempFile("cell", ".png", background.getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Binding a real image starts a load; binding the empty string then turns the cell back
        // into a placeholder while that load may still finish.
        cell.setImage(android.net.Uri.fromFile(file).toString());
        cell.setImage("");
        // A condition that never holds runs all 100 polling rounds, about five seconds, which
        // gives the first load time to complete.
        Wait.until(() -> false);
        // The shimmer stays visible and the image stays hidden, so the late load did not overwrite
        // the placeholder.
        assertEquals(View.VISIBLE, cell.shimmerLayout.getVisibility());
        assertEquals(View.GONE, cell.backgroundImage.getVisibility());
    }

    @Test
    public void navigationButtonsOpenEditorAndDrafts() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_new_design).performClick();
        Intent editor = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // With no extras, the editor starts a new design from its defaults.
        assertNull(editor.getExtras());
        activity.findViewById(R.id.btn_my_drafts).performClick();
        assertEquals(CustomDesignActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
