/*
 * Seek bar listener for the text shadow's opacity. While the user drags, it shows a live
 * percentage and sets the bridge attribute. When the drag ends, it saves a preference and logs one
 * edit with the start and end progress.
 */
package app.ui.textshadow;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.contract.ProjectBridge;
import app.edit.tool.EditAction;

public final class TextShadowOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final BackgroundEffectHelper fragment;

    public TextShadowOpacityListener(BackgroundEffectHelper fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SeekBar seekBarOpacity = BackgroundEffectHelper.getBinding(fragment).seekBarOpacity;
        Intrinsics.checkNotNullExpressionValue(seekBarOpacity, "binding.seekBarOpacity");
        // The percentage uses the bar's maximum: for example, progress 60 of max 120 shows 50%,
        // while the bridge receives the raw 60.
        int percentage = progress * 100 / seekBarOpacity.getMax();
        TextView textView = BackgroundEffectHelper.getBinding(fragment).txtOpacityPercentage;
        textView.setText(percentage + "%");

        ProjectBridge bridge = fragment.projectBridge;
        if (bridge != null) {
            bridge.setAttribute("TEXT_SHADOW_OPACITY", (float) progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.startValue = seekBar != null ? (float) seekBar.getProgress() : 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A null seek bar records 0 rather than leaving the previous value in place.
        fragment.currentValue = seekBar != null ? (float) seekBar.getProgress() : 0;
        fragment.getEditorPrefs().setCurrentTextShadowOpacity(
                fragment.currentValue != null ? fragment.currentValue : 0.0F);

        ProjectBridge bridge = fragment.projectBridge;
        if (bridge != null) {

            // Logged under EditAction.TEXT_SHADOW. The before and after values are raw progress,
            // falling back to 0 if unset.
            bridge.trackEvent(EditAction.TEXT_SHADOW,
                    CollectionsKt.arrayListOf(
                            fragment.startValue != null ? (Number) fragment.startValue : 0),
                    CollectionsKt.arrayListOf(
                            fragment.currentValue != null ? (Number) fragment.currentValue : 0));
        }
    }
}
