/*
 * Exposes one seek bar and one label from a sticker-adjust layout under a constraint-layout root.
 */
package app.databinding;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class SeekBarLabelBinding {
    public final ConstraintLayout rootView;
    public final SeekBar seekBar;
    public final MaterialTextView textView;

    public SeekBarLabelBinding(ConstraintLayout rootView, SeekBar seekBarAdjustSticker,
            MaterialTextView seekBarAdjustStickerMaterialText,
            MaterialTextView textViewAdjustSticker) {
  this.rootView = rootView;
  this.seekBar = seekBarAdjustSticker;
  // textView takes textViewAdjustSticker; the seekBarAdjustStickerMaterialText argument is not
  // stored.
  this.textView = textViewAdjustSticker;
    }

}
