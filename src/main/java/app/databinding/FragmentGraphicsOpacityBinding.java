/*
 * Keeps only the opacity seek bar and its percentage label. The root and txtOpacity passed to the
 * constructor are dropped, so there is no getRoot.
 */
package app.databinding;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Sticker opacity panel, built by GraphicsOpacityFragment.
 */
public final class FragmentGraphicsOpacityBinding {
    public final SeekBar seekBarGraphics;
    public final MaterialTextView txtPercentage;

    public FragmentGraphicsOpacityBinding(ConstraintLayout rootView, SeekBar seekBarGraphics,
            MaterialTextView txtOpacity, MaterialTextView txtPercentage) {
        this.seekBarGraphics = seekBarGraphics;
        this.txtPercentage = txtPercentage;
    }

}
