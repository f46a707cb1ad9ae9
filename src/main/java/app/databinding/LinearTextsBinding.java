/*
 * Same shape as LinearMaterialTextBinding: a LinearLayout root plus three MaterialTextViews kept
 * in argument order.
 */
package app.databinding;

import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

public final class LinearTextsBinding {
    public final LinearLayout rootView;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final MaterialTextView thirdText;

    public LinearTextsBinding(LinearLayout rootView,
            MaterialTextView materialTextViewRightAlign,
            MaterialTextView materialTextViewCenterAlign,
            MaterialTextView materialTextViewLeftAlign) {
  this.rootView = rootView;
  // firstText takes the right-align argument, secondText the centre one and thirdText the left
  // one.
  this.firstText = materialTextViewRightAlign;
  this.secondText = materialTextViewCenterAlign;
  this.thirdText = materialTextViewLeftAlign;
    }

}
