/*
 * Handles the line-spacing seek bar: progress is shown as a percent of the maximum, and raw
 * progress is set live on the feature listener. The end of each drag is saved to preferences and
 * reported together with its start value.
 */
package app.ui.textspacing;

import android.widget.SeekBar;

import app.edit.tool.EditAction;

public final class LineSpacingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final TextSpacingFragment owner;

  public LineSpacingSeekBarListener(final TextSpacingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    // Truncating integer division, e.g. progress 30 of max 40 shows 75%; the maximum must not be
    // 0.
    final int percent = (progress * 100) / TextSpacingFragment.getBinding(owner).seekBarLineSpacing.getMax();
    TextSpacingFragment.getBinding(owner).txtLineSpacingPercentage.setText(percent + "%");
    if (owner.featureListener != null) {
      // Passes raw progress, not the percent shown in the label.
      owner.featureListener.setAttribute("TEXT_LINE_SPACING", (float) progress);
    }
  }

  @Override
  public void onStartTrackingTouch(final SeekBar seekBar) {
    owner.progressValue = (seekBar != null) ? (float) seekBar.getProgress() : (float) 0;
  }

  @Override
  public void onStopTrackingTouch(final SeekBar seekBar) {
    owner.lastValue = (seekBar != null) ? (float) seekBar.getProgress() : (float) 0;
    owner.getPrefs().setCurrentTextLineSpacing(
        (owner.lastValue != null) ? (int) owner.lastValue.floatValue() : 0);
    if (owner.featureListener != null) {
      owner.featureListener.trackEvent(EditAction.LINE_SPACING,
          kotlin.collections.CollectionsKt.arrayListOf(new Object[] {(owner.progressValue != null) ? (float) owner.progressValue : (float) 0}),
          kotlin.collections.CollectionsKt.arrayListOf(new Object[] {(owner.lastValue != null) ? (float) owner.lastValue : (float) 0}));
    }
  }

}
