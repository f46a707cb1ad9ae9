/*
 * Stores only the three toggle views. The root handed to the constructor is discarded, so this
 * binding cannot return its root view.
 */
package app.databinding;

import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Bold, italic and underline toggles, built by TextStyleFragment.
 */
public final class FragmentTextStyleBinding {
    public final MaterialTextView txtBold;
    public final MaterialTextView txtItalic;
    public final MaterialTextView txtUnderline;

    public FragmentTextStyleBinding(LinearLayout rootView, MaterialTextView txtBold,
            MaterialTextView txtItalic, MaterialTextView txtUnderline) {
        this.txtBold = txtBold;
        this.txtItalic = txtItalic;
        this.txtUnderline = txtUnderline;
    }

}
