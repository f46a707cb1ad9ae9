/*
 * Relays a sticker path picked in StickerDialogFragment to a StickerListener, holding the
 * FragmentManager it was built with.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import app.base2.BaseController;
import app.dialog.StickerDialogFragment;

import androidx.fragment.app.FragmentManager;

public final class StickerDialogController extends BaseController implements
    StickerDialogFragment.StickerPickListener {

    public final FragmentManager fragmentManager;
    public StickerListener listener;

    public StickerDialogController(@NonNull FragmentManager supportFragmentManager) {
        fragmentManager = supportFragmentManager;
    }

    @Override
    public void onStickerSelected(@NonNull final String stickerPath) {
        // With no listener set, the picked sticker path is dropped.
        if (listener != null) listener.onStickerSelected(stickerPath);
    }

    public interface StickerListener {
        void onStickerSelected(final String stickerPath);
    }
}
