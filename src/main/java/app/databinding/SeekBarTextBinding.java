/*
 * Exposes a shader seek bar and its label under a constraint-layout root.
 */
package app.databinding;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class SeekBarTextBinding {
    public final ConstraintLayout rootView;
    public final SeekBar seekBar;
    public final MaterialTextView textView;

    public SeekBarTextBinding(ConstraintLayout rootView, SeekBar seekBarShader,
            MaterialTextView seekBarMaterialText, MaterialTextView textViewShader) {
  this.rootView = rootView;
  this.seekBar = seekBarShader;
  // textView takes textViewShader; the seekBarMaterialText argument is accepted but not kept.
  this.textView = textViewShader;
    }

}
