/*
 * Keeps the three alignment buttons. The LinearLayout root passed to the constructor is not
 * stored, so the binding has no getRoot and cannot hand back its root view.
 */
package app.databinding;

import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Text alignment panel, built by TextAlignmentFragment.
 */
public final class FragmentTextAlignmentBinding {
    public final MaterialTextView txtCenterAlign;
    public final MaterialTextView txtLeftAlign;
    public final MaterialTextView txtRightAlign;

    public FragmentTextAlignmentBinding(LinearLayout rootView, MaterialTextView txtCenterAlign,
            MaterialTextView txtLeftAlign, MaterialTextView txtRightAlign) {
        this.txtCenterAlign = txtCenterAlign;
        this.txtLeftAlign = txtLeftAlign;
        this.txtRightAlign = txtRightAlign;
    }

}
