/*
 * Handles the word-spacing seek bar: progress appears as a percent of the bar's maximum, and raw
 * progress is applied live through the feature listener. When a drag ends, its final value goes to
 * preferences and is reported together with the value from the drag's start.
 */
package app.ui.textspacing;

import android.widget.SeekBar;

import app.edit.tool.EditAction;

public final class WordSpacingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final TextSpacingFragment owner;

  public WordSpacingSeekBarListener(final TextSpacingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    // E.g. progress 10 of max 40 shows 25%; the division truncates and needs a nonzero maximum.
    final int percent = (progress * 100) / TextSpacingFragment.getBinding(owner).seekBarWordSpacing.getMax();
    TextSpacingFragment.getBinding(owner).txtWordSpacingPercentage.setText(percent + "%");
    if (owner.featureListener != null) {
      owner.featureListener.setAttribute("TEXT_WORD_SPACING", (float) progress);
    }
  }

  @Override
  public void onStartTrackingTouch(final SeekBar seekBar) {
    // Captured here so onStopTrackingTouch can report the value from before the drag; a null seek
    // bar gives 0.
    owner.progressValue = (seekBar != null) ? (float) seekBar.getProgress() : (float) 0;
  }

  @Override
  public void onStopTrackingTouch(final SeekBar seekBar) {
    owner.lastValue = (seekBar != null) ? (float) seekBar.getProgress() : (float) 0;
    owner.getPrefs()
        .setCurrentTextWordSpacing((owner.lastValue != null) ? (int) owner.lastValue.floatValue() : 0);
    if (owner.featureListener != null) {
      owner.featureListener.trackEvent(EditAction.WORD_SPACING,
          kotlin.collections.CollectionsKt.arrayListOf(new Object[] {(owner.progressValue != null) ? (float) owner.progressValue : (float) 0}),
          kotlin.collections.CollectionsKt.arrayListOf(new Object[] {(owner.lastValue != null) ? (float) owner.lastValue : (float) 0}));
    }
  }

}
