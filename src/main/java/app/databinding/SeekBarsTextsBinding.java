/*
 * Exposes three seek-bar/label pairs and two sub-layouts from a blur and brightness screen,
 * indexed by argument position.
 */
package app.databinding;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SeekBarsTextsBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout secondLayout;
    public final SeekBar seekBar1;
    public final SeekBar seekBar2;
    public final SeekBar seekBar3;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final ConstraintLayout thirdLayout;

    public SeekBarsTextsBinding(ConstraintLayout rootView, ConstraintLayout layoutBlur,
            ConstraintLayout layoutBrightness, SeekBar seekBarBlurPosition,
            SeekBar seekBarBrightnessMaxValue, SeekBar seekBarBrightnessMinValue,
            TextView seekBarTextValueBlurPosition,
            TextView textViewBlurPosition,
            TextView seekBarTextValueMax, TextView textViewMaxBrightness,
            TextView seekBarTextValueMin, TextView textViewMinBrightness,
            ConstraintLayout layoutSaturation) {
  this.rootView = rootView;
  // secondLayout is the blur layout and thirdLayout the saturation layout. layoutBrightness is not
  // stored, and there is no firstLayout field.
  this.secondLayout = layoutBlur;
  // Index 1 is the blur position, 2 the maximum brightness and 3 the minimum brightness. Labels
  // come from the textView… arguments, not the seekBarTextValue ones.
  this.seekBar1 = seekBarBlurPosition;
  this.seekBar2 = seekBarBrightnessMaxValue;
  this.seekBar3 = seekBarBrightnessMinValue;
  this.textView1 = textViewBlurPosition;
  this.textView2 = textViewMaxBrightness;
  this.textView3 = textViewMinBrightness;
  this.thirdLayout = layoutSaturation;
    }

}
