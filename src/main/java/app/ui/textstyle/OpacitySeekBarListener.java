/*
 * Seek bar listener for text opacity that maps progress from 0 to 100 onto a 0 to 255 alpha value.
 * Dragging updates the percentage label and sends the alpha to the project bridge. Touch start and
 * stop record the alpha before and after, save the final alpha as the current text opacity and log
 * one edit.
 */
package app.ui.textstyle;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import app.contract.ProjectBridge;
import app.edit.tool.EditAction;

public final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BackgroundFragment fragment;

    public OpacitySeekBarListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress will lie between 0 - 100, therefore convert it to 0 - 255 range
        // 1. First get the percentage of progress
        float percentage = ((float) progress) / 100;
        // 2. multiply the percentage with upper range to get the value
        int opacity = (int) (percentage * 255);
        // For example, progress 50 gives 0.5 * 255 = 127.5, truncated to 127, and the label shows
        // 50% because progress is already a percentage.
        TextView textView = BackgroundFragment.getBinding(fragment).txtPercentage;
        textView.setText(progress + "%");

        ProjectBridge bridge = fragment.projectBridge;
        if (bridge != null) {

            bridge.setAttribute("TEXT_OPACITY", opacity);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Integer math here: for example, 50 * 255 / 100 = 127, matching the float path. A null
        // seek bar leaves startOpacity null, which the stop handler logs as 0.
        fragment.startOpacity = seekBar != null ? seekBar.getProgress() * 255 / 100 : null;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.opacity = seekBar != null ? (seekBar.getProgress() * 255) / 100 : 0;
        fragment.defaultSharedPref.setCurrentTextOpacity(fragment.opacity != null ? fragment.opacity : 0);

        ProjectBridge bridge = fragment.projectBridge;
        if (bridge != null) {

            bridge.trackEvent(EditAction.TEXT_OPACITY,
                    CollectionsKt.arrayListOf(
                            fragment.startOpacity != null ? fragment.startOpacity : 0),
                    CollectionsKt.arrayListOf(
                            fragment.opacity != null ? fragment.opacity : 0));
        }
    }
}
