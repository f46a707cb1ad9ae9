/*
 * Holds a constraint-layout root and three TextViews; the sliderLayoutMain argument is accepted
 * but not stored.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearTextBinding {
    public final ConstraintLayout rootView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public LinearTextBinding(ConstraintLayout rootView, LinearLayout sliderLayoutMain,
            TextView txtOpacity, TextView txtPresent, TextView txtTitle) {
  this.rootView = rootView;
  // Mapping: txtOpacity becomes firstText, txtPresent secondText and txtTitle thirdText.
  this.firstText = txtOpacity;
  this.secondText = txtPresent;
  this.thirdText = txtTitle;
    }

}
