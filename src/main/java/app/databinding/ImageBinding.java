/*
 * Keeps only the constraint-layout root; the ImageView passed in is accepted but not stored.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageBinding {
    public final ConstraintLayout rootView;

    public ImageBinding(ConstraintLayout rootView, ImageView toolsMainActivityBackImage) {
  this.rootView = rootView;
    }

}
