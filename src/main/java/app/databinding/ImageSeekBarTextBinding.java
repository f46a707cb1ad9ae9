/*
 * Exposes the root, an image, a RecyclerView, a seek bar and one label from a blur-position
 * layout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ImageSeekBarTextBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SeekBar seekBar;
    public final MaterialTextView textView;

    public ImageSeekBarTextBinding(ConstraintLayout rootView,
            ImageView materialTextViewBlurImage, RecyclerView recyclerView,
            SeekBar seekBarBlurPosition, MaterialTextView seekBarBlurPositionMaterialText,
            MaterialTextView textViewBlurPosition) {
  this.rootView = rootView;
  this.imageView = materialTextViewBlurImage;
  this.recyclerView = recyclerView;
  this.seekBar = seekBarBlurPosition;
  // Of the two MaterialTextView arguments, seekBarBlurPositionMaterialText becomes textView;
  // textViewBlurPosition is not stored.
  this.textView = seekBarBlurPositionMaterialText;
    }

}
