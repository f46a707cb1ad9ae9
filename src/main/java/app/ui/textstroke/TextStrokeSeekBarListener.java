/*
 * Drives the stroke-size seek bar: progress updates the percentage label and the live stroke size
 * on the feature listener. A finished drag saves the end value as a float preference and reports
 * start and end values as an edit.
 */
package app.ui.textstroke;

import android.widget.SeekBar;

import app.edit.tool.EditAction;
import app.prefs.EditorPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class TextStrokeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final TextStrokeFragment owner;
  public TextStrokeSeekBarListener(final TextStrokeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(
    final SeekBar seekBar, final int progress, final boolean fromUser) {
    // The round trip through float leaves progress unchanged, e.g. 12 shows "12%".
    TextStrokeFragment.getBinding(owner).txtPercentage.setText(String.valueOf((int) (float) progress) + "%");
    if (owner.featureListener != null) {
      owner.featureListener.setAttribute("TEXT_STROKE_SIZE", (float) progress);
    }
  }

  @Override
  public void onStartTrackingTouch(final SeekBar seekBar) {
    // Unlike the other spacing and size listeners, a null seek bar leaves null here; the report
    // later turns null into 0.
    owner.startValue = (seekBar != null) ? Float.valueOf((float) seekBar.getProgress()) : null;
  }

  @Override
  public void onStopTrackingTouch(final SeekBar seekBar) {
    owner.endValue = (seekBar != null) ? Float.valueOf((float) seekBar.getProgress()) : null;
    final EditorPrefs defaultSharedPref = owner.defaultSharedPref;
    if (defaultSharedPref == null) {
      // Preferences must be injected before a drag ends, else this throws.
      Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
      throw null;
    }
    defaultSharedPref.setCurrentTextStrokeSize(
      (owner.endValue != null) ? (float) owner.endValue : (float) 0);
    if (owner.featureListener != null) {
      owner.featureListener.trackEvent(EditAction.TEXT_STROKE_SIZE,
        kotlin.collections.CollectionsKt.arrayListOf(new Object[] {(owner.startValue != null) ? (float) owner.startValue : (float) 0}),
        kotlin.collections.CollectionsKt.arrayListOf(new Object[] {(owner.endValue != null) ? (float) owner.endValue : (float) 0}));
    }
  }

}
