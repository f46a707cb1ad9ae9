/*
 * Exposes a padding seek bar and one label under a constraint-layout root.
 */
package app.databinding;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class SeekBarTextPairBinding {
    public final ConstraintLayout rootView;
    public final SeekBar seekBar;
    public final MaterialTextView textView;

    public SeekBarTextPairBinding(ConstraintLayout rootView, SeekBar seekBarPadding,
            MaterialTextView seekBarPaddingMaterialText, MaterialTextView textViewPadding) {
  this.rootView = rootView;
  this.seekBar = seekBarPadding;
  // textView takes seekBarPaddingMaterialText; the textViewPadding argument is not stored.
  this.textView = seekBarPaddingMaterialText;
    }

}
