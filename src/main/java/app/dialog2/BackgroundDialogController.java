/*
 * Relays a background path picked in BackgroundDialog to a BackgroundListener. BackgroundFragment
 * implements that listener and passes the path on to its own listener.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import app.base2.BaseController;
import app.dialog.BackgroundDialog;

import androidx.fragment.app.FragmentManager;

public final class BackgroundDialogController extends BaseController implements BackgroundDialog.StickerSelectListener {

    public final FragmentManager fragmentManager;
    public BackgroundListener listener;

    public BackgroundDialogController(@NonNull FragmentManager supportFragmentManager) {
        fragmentManager = supportFragmentManager;
    }

    @Override
    public void onStickerSelected(@NonNull final String backgroundPath) {
        // With no listener set, the picked path is dropped.
        if (listener != null) listener.onBackgroundChanged(backgroundPath);
    }

    public interface BackgroundListener {
        void onBackgroundChanged(final String backgroundPath);
    }
}
