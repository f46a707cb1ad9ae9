/*
 * Inflates the drafts layout and keeps typed references to its back button, list and empty-state
 * text. inflate looks the views up by id one after another and builds the binding only when all
 * three are present. The first absent view ends the lookup with an exception that names its id.
 */
package app.logo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;

/**
 * Drafts screen (also used by the saved logos screen).
 */
public final class ActivityMyDraftsBinding {
    private final LinearLayout rootView;
    public final TextView imgBackPress;
    public final RecyclerView recyclerViewDraft;
    public final TextView txtNoContent;

    private ActivityMyDraftsBinding(LinearLayout rootView, TextView imgBackPress,
            RecyclerView recyclerViewDraft, TextView txtNoContent) {
        this.rootView = rootView;
        this.imgBackPress = imgBackPress;
        this.recyclerViewDraft = recyclerViewDraft;
        this.txtNoContent = txtNoContent;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyDraftsBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot() to its window itself.
        View view = inflater.inflate(R.layout.activity_my_drafts, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // Any break skips the return and lands on the throw, with id still holding the id that
        // failed.
        missingId: {
            id = R.id.img_back_press;
            TextView imgBackPress = view.findViewById(id);
            if (imgBackPress == null) {
                break missingId;
            }
            id = R.id.recycler_view_draft;
            RecyclerView recyclerViewDraft = view.findViewById(id);
            if (recyclerViewDraft == null) {
                break missingId;
            }
            id = R.id.txt_no_content;
            TextView txtNoContent = view.findViewById(id);
            if (txtNoContent == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout.
            return new ActivityMyDraftsBinding((LinearLayout) view, imgBackPress,
                    recyclerViewDraft, txtNoContent);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
