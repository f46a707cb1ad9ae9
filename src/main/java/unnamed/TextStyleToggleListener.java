/*
 * Toggles bold, italic or underline for the current text in a TextStyleFragment. Each tap reads
 * the stored flag from the fragment's shared prefs and writes back its inverse. It forwards the
 * new value to featureListener when one is set, then recolors the matching button: splashScreen
 * when the style is now on, grey_700 when it is off. Other kinds throw.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.photo_lab.logo_maker.R;

import app.contract.ProjectBridge;
import app.fragment.textstyle.TextStyleFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TextStyleToggleListener implements View.OnClickListener {
	// 0 = bold, 1 = italic, 2 = underline
	public final int kind;

	/**
	 * Cast to TextStyleFragment, whose prefs, featureListener and binding are all used on each
	 * tap.
	 */
	public final Object target;

	@Override
  public final void onClick(View view) {
      int kind = this.kind;
      // This is the off-state color. Each branch that turns a style on overwrites it, so a single
      // applyTextColor call at the end serves both outcomes.
      int colorRes = R.color.grey_700;
      if (kind != 0) {
          if (kind != 1) {
            if (kind != 2) {
              // Kinds other than 0, 1 and 2 throw a NullPointerException.
              throw null;
       }
              TextStyleFragment fragment;
              MaterialTextView underlineText;
              // The flag is read with a default of false, so an underline flag that was never
              // stored counts as off and the first tap turns it on.
              if (((TextStyleFragment) this.target).getDefaultSharedPref().prefs.getBoolean("_CurrentTextUnderline", false)) {
                  ((TextStyleFragment) this.target).getDefaultSharedPref().setCurrentTextUnderline(false);
                  ProjectBridge bridge = ((TextStyleFragment) this.target).featureListener;
                  if (bridge != null) {
                      // Underline is sent to the bridge as a Boolean.
                      bridge.setAttribute("TEXT_UNDERLINE", Boolean.FALSE);
                  }
                  fragment = (TextStyleFragment) this.target;
                  underlineText = TextStyleFragment.getBinding(fragment).txtUnderline;
                  Intrinsics.checkNotNullExpressionValue(underlineText, "binding.txtUnderline");
              } else {
                  ((TextStyleFragment) this.target).getDefaultSharedPref().setCurrentTextUnderline(true);
                  ProjectBridge bridge = ((TextStyleFragment) this.target).featureListener;
                  if (bridge != null) {
                      bridge.setAttribute("TEXT_UNDERLINE", Boolean.TRUE);
                  }
                  fragment = (TextStyleFragment) this.target;
                  underlineText = TextStyleFragment.getBinding(fragment).txtUnderline;
                  Intrinsics.checkNotNullExpressionValue(underlineText, "binding.txtUnderline");
                  colorRes = R.color.splashScreen;
              }
              // Called with the button and color chosen in whichever branch ran.
              TextStyleFragment.applyTextColor(fragment, underlineText, colorRes);
              return;
          }
          TextStyleFragment fragment;
          MaterialTextView italicText;
          // Same toggle for italic: stored true becomes false, and an absent or false value
          // becomes true.
          if (((TextStyleFragment) this.target).getDefaultSharedPref().prefs.getBoolean("_CurrentTextItalic", false)) {
              ((TextStyleFragment) this.target).getDefaultSharedPref().setCurrentTextItalic(false);
              ProjectBridge bridge = ((TextStyleFragment) this.target).featureListener;
              if (bridge != null) {
                  // Italic is sent as a float rather than a Boolean: 0.0f when off and -0.25f when
                  // on.
                  bridge.setAttribute("TEXT_ITALIC_VALUE", Float.valueOf(0.0f));
              }
              fragment = (TextStyleFragment) this.target;
              italicText = TextStyleFragment.getBinding(fragment).txtItalic;
              Intrinsics.checkNotNullExpressionValue(italicText, "binding.txtItalic");
          } else {
              ((TextStyleFragment) this.target).getDefaultSharedPref().setCurrentTextItalic(true);
              ProjectBridge bridge = ((TextStyleFragment) this.target).featureListener;
              if (bridge != null) {
                  bridge.setAttribute("TEXT_ITALIC_VALUE", Float.valueOf(-0.25f));
              }
              fragment = (TextStyleFragment) this.target;
              italicText = TextStyleFragment.getBinding(fragment).txtItalic;
              Intrinsics.checkNotNullExpressionValue(italicText, "binding.txtItalic");
              // Only turning italic on changes the color, so italic-on gives splashScreen and
              // italic-off keeps grey_700.
              colorRes = R.color.splashScreen;
          }
          TextStyleFragment.applyTextColor(fragment, italicText, colorRes);
          return;
      }
      TextStyleFragment fragment;
      MaterialTextView boldText;
      // Kind 0 toggles bold in the same way, for example stored true becomes false, TEXT_BOLD gets
      // Boolean.FALSE, and the button goes back to grey_700.
      if (((TextStyleFragment) this.target).getDefaultSharedPref().prefs.getBoolean("_CurrentTextBold", false)) {
          ((TextStyleFragment) this.target).getDefaultSharedPref().setCurrentTextBold(false);
          ProjectBridge bridge = ((TextStyleFragment) this.target).featureListener;
          if (bridge != null) {
              bridge.setAttribute("TEXT_BOLD", Boolean.FALSE);
          }
          fragment = (TextStyleFragment) this.target;
          boldText = TextStyleFragment.getBinding(fragment).txtBold;
          Intrinsics.checkNotNullExpressionValue(boldText, "binding.txtBold");
      } else {
          ((TextStyleFragment) this.target).getDefaultSharedPref().setCurrentTextBold(true);
          ProjectBridge bridge = ((TextStyleFragment) this.target).featureListener;
          if (bridge != null) {
              bridge.setAttribute("TEXT_BOLD", Boolean.TRUE);
          }
          fragment = (TextStyleFragment) this.target;
          boldText = TextStyleFragment.getBinding(fragment).txtBold;
          Intrinsics.checkNotNullExpressionValue(boldText, "binding.txtBold");
          colorRes = R.color.splashScreen;
      }
      // Recolors the bold button with the color picked above.
      TextStyleFragment.applyTextColor(fragment, boldText, colorRes);
  }
  /**
   * Stores kind and target without checks. A wrong target type fails at the first cast inside
   * onClick.
   */
  public TextStyleToggleListener(final int kind,final Object target) {
    this.kind = kind;
this.target = target;
  }
}
