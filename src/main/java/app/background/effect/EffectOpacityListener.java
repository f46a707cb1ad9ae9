/*
 * Turns seek bar movement into effect opacity changes for an EffectDetailsFragment. While the user
 * drags, each progress change updates the percentage label and sends an alpha value to the
 * fragment's ProjectBridge. On release, the final alpha goes to the fragment's EffectListener and
 * is saved in preferences under _CurrentEffectOpacity.
 */
package app.background.effect;

import android.widget.SeekBar;
import android.widget.TextView;

import app.contract.ProjectBridge;
import app.prefs.EditorPrefs;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EffectOpacityListener
    implements SeekBar.OnSeekBarChangeListener {

  public final EffectDetailsFragment fragment;

  public EffectOpacityListener(EffectDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // percent (0..100) to alpha (0..255)
    float res = (progress / 100f) * 255f;

    TextView txtPercentage = EffectDetailsFragment
      .requireBinding(fragment).txtPercentage;
    
    Intrinsics.checkNotNullExpressionValue(txtPercentage, "binding.txtPercentage");
    // The label shows the raw percent, not the 0..255 alpha.
    txtPercentage.setText(progress +"%");

    ProjectBridge featureListener 
      = fragment.featureListener;

    if (featureListener != null) {
      // The cast truncates, so progress 50 gives 127.5 and 127 is sent.
      featureListener.setAttribute("CANVAS_EFFECT_OPACITY", (int)res);
    }
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    Integer opacityValue = null;

    if (seekBar != null) {
      // Integer division truncates the same way as the drag path: 50 * 255 / 100 = 12750 / 100 =
      // 127, and 100 gives 255.
      opacityValue = (seekBar.getProgress() * 255 / 100);
    }

    if (opacityValue != null) {
      int opacity = opacityValue;
      EffectDetailsFragment.EffectListener pListener = fragment.effectListener;

      if (pListener != null) {
        pListener.onOpacityChanged(opacity);
      }
    }

    EditorPrefs dssPref = fragment.defaultSharedPref;
    if (dssPref != null) {

      // A null seek bar saves 0.
      int savedOpacity = opacityValue != null ? opacityValue.intValue() : 0;
      AppUtils.putIntPref(dssPref.prefs,
          "_CurrentEffectOpacity", savedOpacity);
    } else {
      // A missing preference holder throws, but only after the listener has already received the
      // opacity.
      Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
      throw null;
    }
  }
}
