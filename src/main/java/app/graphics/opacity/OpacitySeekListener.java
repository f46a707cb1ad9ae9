/*
 * Turns opacity-slider moves into sticker alpha changes on the opacity fragment. Each move updates
 * the percentage label and sends the alpha straight away. Touch start records the old alpha, and
 * touch end saves the new alpha and reports the old and new pair as a DRAWABLE_ALPHA event. The
 * start and end handlers share state through the owner's lastProgress and progress fields.
 */
package app.graphics.opacity;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.contract.ProjectBridge;
import app.prefs.EditorPrefs;
import app.edit.tool.EditAction;

public final class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public OpacitySeekListener(GraphicsOpacityFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("abc", "onProgressChanged: called");
        // Reads progress as a percentage and scales it to 0–255, e.g. 50 gives 127.5, which
        // becomes 127 when it is sent.
        float opacity = (float)progress / 100.0F * 255.0F;
        TextView percentageText = GraphicsOpacityFragment.getBinding(this.owner).txtPercentage;
        Intrinsics.checkNotNullExpressionValue(percentageText, "binding.txtPercentage");
        percentageText.setText(progress + "%");
        ProjectBridge listener = this.owner.featureListener;
        if (listener != null) {
            listener.setAttribute("STICKER_OPACITY", (int)opacity);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Same scaling with integer math, e.g. 50 × 255 / 100 = 127; a null seek bar leaves no old
        // value.
        this.owner.lastProgress = seekBar != null ? Integer.valueOf(seekBar.getProgress() * 255 / 100) : null;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.owner.progress = seekBar != null ? seekBar.getProgress() * 255 / 100 : 0;

        // defaultSharedPref must be initialised, or the Kotlin uninitialised-property exception is
        // thrown before anything is saved or tracked.
        EditorPrefs prefs = this.owner.defaultSharedPref;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
            throw null;
        }
        Integer currentProgress = this.owner.progress;
        prefs.setCurrentStickerOpacity(currentProgress != null ? currentProgress.intValue() : 0);

        ProjectBridge listener = this.owner.featureListener;
        if (listener != null) {
            EditAction action = EditAction.DRAWABLE_ALPHA;
            Object[] oldValues = new Object[1];
            Integer lastProgress = this.owner.lastProgress;
            // A missing old or new value is recorded as 0.
            oldValues[0] = lastProgress != null ? lastProgress.intValue() : 0;
            ArrayList oldList = kotlin.collections.CollectionsKt.arrayListOf(oldValues);
            Object[] newValues = new Object[1];
            Integer newProgress = this.owner.progress;
            newValues[0] = newProgress != null ? newProgress.intValue() : 0;
            listener.trackEvent(action, oldList, kotlin.collections.CollectionsKt.arrayListOf(newValues));
        }
    }

    public final GraphicsOpacityFragment owner;
}
