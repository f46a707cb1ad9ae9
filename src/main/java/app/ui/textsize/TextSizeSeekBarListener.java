/*
 * Drives the text-size seek bar: each progress change updates the percentage label and pushes the
 * size live to the feature listener. A drag's start and end values are kept on the owning
 * fragment; the end value is saved to preferences and the pair is reported as an edit.
 */
package app.ui.textsize;

import android.widget.SeekBar;

import app.edit.tool.EditAction;
import app.prefs.EditorPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final TextSizeFragment owner;

  public TextSizeSeekBarListener(final TextSizeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    // Shows raw progress as the percent, e.g. progress 40 gives "40%".
    TextSizeFragment.getBinding(owner).txtPercentage.setText(progress + "%");
    if (owner.featureListener != null) {
      owner.featureListener.setAttribute("TEXT_SIZE", (float) progress);
    }
  }

  @Override
  public void onStartTrackingTouch(final SeekBar seekBar) {
    // Remembers the pre-drag value for the event sent when the drag stops; a null seek bar counts
    // as 0.
    owner.progressValue = (seekBar != null) ? (float) seekBar.getProgress() : (float) 0;
  }

  @Override
  public void onStopTrackingTouch(final SeekBar seekBar) {
    owner.lastValue = (seekBar != null) ? (float) seekBar.getProgress() : (float) 0;
    final EditorPrefs defaultSharedPref = owner.defaultSharedPref;
    if (defaultSharedPref == null) {
      // Preferences must be set on the fragment before a drag ends; otherwise this throws.
      Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
      throw null;
    }
    defaultSharedPref.setCurrentTextSize(
        (int) ((owner.lastValue != null) ? (float) owner.lastValue : (float) 0));
    if (owner.featureListener != null) {
      // Reports the values before and after the drag.
      owner.featureListener.trackEvent(
          EditAction.TEXT_SIZE,
          kotlin.collections.CollectionsKt.arrayListOf(new Object[] {
              (owner.progressValue != null) ? (float) owner.progressValue : (float) 0,
              (owner.progressValue != null) ? (float) owner.progressValue : (float) 0}),
          kotlin.collections.CollectionsKt.arrayListOf(new Object[] {
              (owner.lastValue != null) ? (float) owner.lastValue : (float) 0,
              (owner.lastValue != null) ? (float) owner.lastValue : (float) 0}));
    }
  }

}
