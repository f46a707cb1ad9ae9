/*
 * Click handler for a layer row's move buttons, carrying the row position and its sticker from
 * construction to the LayerView listener.
 */
package unnamed;

import android.view.View;

import app.sticker.editor.core.sticker.Sticker;
import com.velnonor.logomaker.view.LayerView;

public final class LayerItemClickListener implements View.OnClickListener {
    public final int selector;
    public final int position;
    public final Object target;
    public final Object payload;

    public LayerItemClickListener(int selector, int position, Object target, Object payload) {
        this.selector = selector;
        this.position = position;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Selector 0 reports onLayerMovedUp and 1 onLayerMovedDown; the listener is read per
        // click, so a null one skips the call, and payload must be a Sticker or the cast throws.
        switch (selector) {
            case 0:
                LayerView.OnLayerActionListener listener = ((LayerView) target).listener;
                if (listener != null) {
                    listener.onLayerMovedUp(position, (Sticker) payload);
                }

                break;
            case 1:
                LayerView.OnLayerActionListener listener1 = ((LayerView) target).listener;
                if (listener1 != null) {
                    listener1.onLayerMovedDown(position, (Sticker) payload);
                }
                break;
            default:
                // Other selectors raise NullPointerException.
                throw null;
        }
    }
}
