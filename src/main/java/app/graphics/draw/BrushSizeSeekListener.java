/*
 * Applies brush-slider moves to the drawing fragment: it stores the size, refreshes the previews
 * and forwards the value as a brush or an eraser size.
 */
package app.graphics.draw;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import app.contract.ProjectBridge;
import app.prefs.EditorPrefs;

public final class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public BrushSizeSeekListener(GraphicsDrawFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 is ignored, so a size of zero is never saved or sent from here.
        if (progress > 0) {
            EditorPrefs prefs = this.owner.defaultSharedPref;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
                throw null;
            }

            // apply() writes asynchronously; the key is BRUSH_SIZE in both brush and eraser mode.
            prefs.prefs.edit().putFloat("BRUSH_SIZE", (float)progress).apply();
            this.owner.strokeSize = (float)progress;
            this.owner.setPreviewColor(this.owner.drawColor);
            this.owner.setViewColorSize(progress);
            // The preview is 30 larger than the stroke, e.g. progress 20 gives a preview size of
            // 50.
            this.owner.setPreviewSize(progress + 30);
            // drawEnabled picks the property, BRUSH_SIZE when drawing and ERASER_SIZE otherwise;
            // nothing is sent while featureListener is null.
            if (this.owner.drawEnabled) {
                ProjectBridge brushListener = this.owner.featureListener;
                if (brushListener != null) {
                    brushListener.setProperty("BRUSH_SIZE", (float)progress);
                }
            } else {
                ProjectBridge eraserListener = this.owner.featureListener;
                if (eraserListener != null) {
                    eraserListener.setProperty("ERASER_SIZE", (float)progress);
                }
            }
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final GraphicsDrawFragment owner;
}
