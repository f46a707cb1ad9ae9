/*
 * Declares the call through which a view component hands its bindings to a StickerItemView.
 */
package app.view.listener;

import com.velnonor.logomaker.view.StickerItemView;

public interface StickerItemBinder {
    void bindStickerItemView(StickerItemView stickerItemView);
}
