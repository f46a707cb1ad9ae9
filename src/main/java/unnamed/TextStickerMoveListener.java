/*
 * Click handler for four text-sticker direction buttons: the selector picks the TEXT_STICKER
 * direction string sent to the TextMoveFragment's listener as both attribute name and value.
 */
package unnamed;

import android.view.View;

import app.contract.ProjectBridge;
import app.fragment.injectable.retained.TextMoveFragment;

public final class TextStickerMoveListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public TextStickerMoveListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Mapping is 0 up, 1 down, 2 right, 3 left; for example selector 1 calls
        // setAttribute(TEXT_STICKER_DOWN, TEXT_STICKER_DOWN). The listener is read on each click
        // and a null one skips the call.
        switch (selector) {
            case 0:
                ProjectBridge bridge = ((TextMoveFragment) target).listener;
                if (bridge != null) {
                    bridge.setAttribute("TEXT_STICKER_UP", "TEXT_STICKER_UP");
                }

                break;
            case 1:
                ProjectBridge bridge1 = ((TextMoveFragment) target).listener;
                if (bridge1 != null) {
                    bridge1.setAttribute("TEXT_STICKER_DOWN", "TEXT_STICKER_DOWN");
                }

                break;
            case 2:
                ProjectBridge bridge2 = ((TextMoveFragment) target).listener;
                if (bridge2 != null) {
                    bridge2.setAttribute("TEXT_STICKER_RIGHT", "TEXT_STICKER_RIGHT");
                }

                break;
            case 3:
                ProjectBridge bridge3 = ((TextMoveFragment) target).listener;
                if (bridge3 != null) {
                    bridge3.setAttribute("TEXT_STICKER_LEFT", "TEXT_STICKER_LEFT");
                }

                break;
            default:
                // Other selectors raise NullPointerException from throw null.
                throw null;
        }
    }
}
