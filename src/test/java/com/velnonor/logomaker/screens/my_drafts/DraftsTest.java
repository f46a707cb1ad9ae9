/*
 * Exercises the my drafts screen on lists seeded into the DRAFT_LIST preference. Opening a draft
 * hands it to the editor through the DRAFT preference and intent extras, and deleting goes through
 * a confirmation dialog. The dialog survives recreation, and an empty list shows a no-content
 * message. Holders are created and bound by hand, so rows far down the list can be tapped without
 * scrolling, and the tenth-draft test checks that positions past the ad slot map back to the right
 * draft.
 */
package com.velnonor.logomaker.screens.my_drafts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.DeleteDialogFragment;
import app.ui.drafts.DraftsAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.photo_lab.logo_maker.R;
import com.velnonor.logomaker.Wait;
import com.velnonor.logomaker.data.model.Draft;
import com.velnonor.logomaker.data.model.SaveBackground;
import com.velnonor.logomaker.screens.editor.EditorActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DraftsTest {
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
    }

    /**
     * Kept from the last start so that a test can recreate the same activity.
     */
    private ActivityController<CustomDesignActivity> controller;

    /**
     * Seeds count drafts, each with image /drafts/<i>.png and background colour i, so an index can
     * be read back from either; with zero nothing is written.
     */
    private CustomDesignActivity start(int count) throws Exception {
        if (count > 0) {
            List<Draft> drafts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                drafts.add(new Draft("/drafts/" + i + ".png", new SaveBackground(i, null, null, 0), new ArrayList<>(), new ArrayList<>()));
            }
            prefs().edit().putString("DRAFT_LIST", new Gson().toJson(drafts)).commit();
        }
        controller = Robolectric.buildActivity(CustomDesignActivity.class).setup();
        CustomDesignActivity activity = controller.get();
        // The screen is ready when the adapter holds count drafts and the first has a non-empty
        // image path, or when the no-content message is showing.
        Wait.until(() -> activity.draftAdapter.drafts.size() == count && (count == 0 || !"".equals(activity.draftAdapter.drafts.get(0).getImage()))
                || activity.binding.txtNoContent.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Binds the adapter position as the list would and returns its draft view holder. */
    private DraftsAdapter.DraftViewHolder bind(CustomDesignActivity activity, int adapterPosition) {
        RecyclerView list = activity.binding.recyclerViewDraft;
        // Creating the holder directly skips layout, so any position can be bound whether or not
        // it would be on screen.
        DraftsAdapter.DraftViewHolder holder = (DraftsAdapter.DraftViewHolder) activity.draftAdapter.createViewHolder(list, 1);
        activity.draftAdapter.bindViewHolder(holder, adapterPosition);
        return holder;
    }

    private List<Draft> stored() {
        // Returns null when nothing is stored under DRAFT_LIST.
        return new Gson().fromJson(prefs().getString("DRAFT_LIST", null), new TypeToken<List<Draft>>() {}.getType());
    }

    private void deleteAt(CustomDesignActivity activity, int adapterPosition) {
        bind(activity, adapterPosition).draftView.deleteDraftImage.performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation is a fragment tagged Delete draft, found after the idle lets the
        // transaction commit.
        DeleteDialogFragment dialog = (DeleteDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Delete draft");
        // Only the yes button performs the delete.
        dialog.getDialog().findViewById(R.id.txt_yes).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsOpensAndDeletesDrafts() throws Exception {
        CustomDesignActivity activity = start(3);
        assertEquals(3, activity.draftAdapter.getItemCount());

        // Opening draft 1 stores that draft under DRAFT and passes its index as the position
        // extra.
        bind(activity, 1).draftView.draftImage.performClick();
        Intent editor = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("draft", editor.getStringExtra("draft"));
        assertEquals(1, editor.getIntExtra("position", -1));
        assertEquals("/drafts/1.png", new Gson().fromJson(prefs().getString("DRAFT", null), Draft.class).getImage());

        // A fresh start reseeds all three drafts, so the delete below starts from the full list.
        CustomDesignActivity again = start(3);
        deleteAt(again, 0);
        assertEquals(2, stored().size());
        // Deleting position 0 removes draft 0, so draft 1 becomes the first stored entry.
        assertEquals("/drafts/1.png", stored().get(0).getImage());
    }

    @Test
    public void deleteDialogOutlivesARotation() throws Exception {
        bind(start(2), 0).draftView.deleteDraftImage.performClick();
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity as a rotation would, and the fragment
        // manager brings the dialog back.
        CustomDesignActivity rotated = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        DeleteDialogFragment dialog = (DeleteDialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("Delete draft");
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void tenthDraftPastTheAdSlotIsTheOneOpenedAndDeleted() throws Exception {
        CustomDesignActivity activity = start(11);
        // adapter position 8 is the ad slot, so the tenth draft sits at position 10
        bind(activity, 10).draftView.draftImage.performClick();
        // Positions after the ad slot are one past their draft index, so position 10 minus 1 gives
        // draft 9.
        assertEquals(9, Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));
        assertEquals("/drafts/9.png", new Gson().fromJson(prefs().getString("DRAFT", null), Draft.class).getImage());

        CustomDesignActivity again = start(11);
        deleteAt(again, 10);
        // Eleven drafts minus the deleted one leave ten, and none of them is draft 9.
        assertEquals(10, stored().size());
        for (Draft draft : stored()) {
            assertEquals(false, "/drafts/9.png".equals(draft.getImage()));
        }
    }

    @Test
    public void noDraftsShowsNoContent() throws Exception {
        CustomDesignActivity activity = start(0);
        assertEquals(View.VISIBLE, activity.binding.txtNoContent.getVisibility());
        // With nothing to list, back still finishes the screen.
        activity.binding.imgBackPress.performClick();
        assertEquals(true, activity.isFinishing());
    }
}
