/*
 * Exposes an image, a RecyclerView and three seek-bar/label pairs from a colour-channel screen.
 * The pairs are numbered by argument position, not by channel name.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageSeekBarsBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SeekBar seekBar1;
    public final SeekBar seekBar2;
    public final SeekBar seekBar3;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;

    public ImageSeekBarsBinding(ConstraintLayout rootView, ImageView brightnessFragmentImg,
            RecyclerView brightnessFragmentRecyclerViewer, SeekBar seekBarBlue, SeekBar seekBarGreen,
            SeekBar seekBarRed, ConstraintLayout seekBarLayoutBlue,
            ConstraintLayout seekBarLayoutGreen, ConstraintLayout seekBarLayoutRed,
            ConstraintLayout seekBarLayoutSaturation, TextView seekBarTextValueBlue,
            TextView textViewBlueText, TextView seekBarTextValueGreen,
            TextView textViewGreenText, TextView seekBarTextValueRed, TextView textViewRedText) {
  this.rootView = rootView;
  this.imageView = brightnessFragmentImg;
  this.recyclerView = brightnessFragmentRecyclerViewer;
  // Index order is blue, green, red. seekBar1 and textView1 are blue, 2 is green and 3 is red.
  this.seekBar1 = seekBarBlue;
  this.seekBar2 = seekBarGreen;
  this.seekBar3 = seekBarRed;
  // Labels come from the textView…Text arguments. The seekBarTextValue views and the four row
  // layouts are not kept.
  this.textView1 = textViewBlueText;
  this.textView2 = textViewGreenText;
  this.textView3 = textViewRedText;
    }

}
