/*
 * Wraps one CanvasView and clears its selection by writing the view's selectedSticker field
 * directly.
 */
package app.base.lib.sticker.selection;

import com.velnonor.libraries.sticker.features.CanvasView;

/**
 * The selection on a CanvasView.
 */
public final class SelectionHandler {
    private final CanvasView canvasView;

    public SelectionHandler(CanvasView canvasView) {
        this.canvasView = canvasView;
    }

    /**
     * Deselects the selected sticker, so its border is no longer drawn.
     */
    public void clearSelection() {
        canvasView.selectedSticker = null;
        // Without this redraw the old border stays on screen until something else invalidates the
        // view.
        canvasView.invalidate();
    }
}
