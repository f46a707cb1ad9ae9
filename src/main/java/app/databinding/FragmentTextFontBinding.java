/*
 * Inflates the font panel's layout and binds its one list, throwing with the list's resource name
 * if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;

/**
 * Font list panel.
 */
public final class FragmentTextFontBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerViewFont;

    private FragmentTextFontBinding(ConstraintLayout rootView, RecyclerView recyclerViewFont) {
        this.rootView = rootView;
        this.recyclerViewFont = recyclerViewFont;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTextFontBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_text_font, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // With a single lookup the labeled block has one break, which still routes a missing view
        // to the shared error report.
        missingId: {
            id = R.id.recycler_view_font;
            RecyclerView recyclerViewFont = view.findViewById(id);
            if (recyclerViewFont == null) {
                break missingId;
            }
            // Requires the layout root to be a ConstraintLayout; otherwise this cast throws.
            return new FragmentTextFontBinding((ConstraintLayout) view, recyclerViewFont);
        }
        // The only id that can reach here is R.id.recycler_view_font.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
