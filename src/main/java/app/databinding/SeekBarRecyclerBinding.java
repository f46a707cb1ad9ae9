/*
 * Exposes a RecyclerView, a seek bar and a label from an adjust layout under a constraint-layout
 * root.
 */
package app.databinding;

import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class SeekBarRecyclerBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SeekBar seekBar;
    public final MaterialTextView textView;
    public final MaterialTextView txtPercentage;

    public SeekBarRecyclerBinding(ConstraintLayout rootView,
            RecyclerView adjustFragmentRecyclerViewer, SeekBar seekBarAdjust,
            MaterialTextView seekBarMaterialText, MaterialTextView textViewAdjust) {
  this.rootView = rootView;
  this.recyclerView = adjustFragmentRecyclerViewer;
  this.seekBar = seekBarAdjust;
  // textView and txtPercentage are both assigned textViewAdjust, so text set through either field
  // shows on the same view. The seekBarMaterialText argument is not kept.
  this.textView = textViewAdjust;
  this.txtPercentage = textViewAdjust;
    }

}
