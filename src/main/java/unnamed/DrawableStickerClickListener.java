/*
 * Click handler for four direction buttons: the selector set at construction picks which
 * DRAWABLE_STICKER direction string target's featureListener receives, sent as both attribute name
 * and value.
 */
package unnamed;

import android.view.View;

import app.contract.ProjectBridge;
import app.adjust.details.AdjustDetailsFragment;

public final class DrawableStickerClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public DrawableStickerClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Mapping is 0 up, 1 down, 2 right, 3 left; for example selector 2 sends
        // DRAWABLE_STICKER_RIGHT as both key and value. The listener is read on every click, so
        // one attached later is used, and a null one skips the call.
        switch (selector) {
            case 0:
                ProjectBridge bridge = ((AdjustDetailsFragment) target).featureListener;
                if (bridge != null) {
                    bridge.setAttribute("DRAWABLE_STICKER_UP", "DRAWABLE_STICKER_UP");
                }

                break;
            case 1:
                ProjectBridge bridge1 = ((AdjustDetailsFragment) target).featureListener;
                if (bridge1 != null) {
                    bridge1.setAttribute("DRAWABLE_STICKER_DOWN", "DRAWABLE_STICKER_DOWN");
                }

                break;
            case 2:
                ProjectBridge bridge2 = ((AdjustDetailsFragment) target).featureListener;
                if (bridge2 != null) {
                    bridge2.setAttribute("DRAWABLE_STICKER_RIGHT", "DRAWABLE_STICKER_RIGHT");
                }

                break;
            case 3:
                ProjectBridge bridge3 = ((AdjustDetailsFragment) target).featureListener;
                if (bridge3 != null) {
                    bridge3.setAttribute("DRAWABLE_STICKER_LEFT", "DRAWABLE_STICKER_LEFT");
                }

                break;
            default:
                // Any other selector raises NullPointerException from throw null.
                throw null;
        }
    }
}
