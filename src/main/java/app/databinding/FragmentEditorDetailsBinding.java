/*
 * Holds three of the editor tab views. The constructor also takes the root and txtText but keeps
 * neither, so the binding offers no getRoot.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Editor tabs, built by EditorDetailsFragment; txtText is only checked to exist.
 */
public final class FragmentEditorDetailsBinding {
    public final LinearLayout layoutBgItem;
    public final TextView txtBg;
    public final TextView txtGraphics;

    public FragmentEditorDetailsBinding(ConstraintLayout rootView, LinearLayout layoutBgItem,
            TextView txtBg, TextView txtGraphics, TextView txtText) {
        this.layoutBgItem = layoutBgItem;
        this.txtBg = txtBg;
        this.txtGraphics = txtGraphics;
    }

}
