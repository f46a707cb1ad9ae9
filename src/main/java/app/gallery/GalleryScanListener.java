/*
 * Scan-completion callback with no fields and an empty handler that ignores both the scanned path
 * and the returned content URI, so every scan can share the one INSTANCE.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Stateless singleton handed to MediaScannerConnection.scanFile for the saved gallery path; the
 * scan result is not used.
 */
public final class GalleryScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final GalleryScanListener INSTANCE = new GalleryScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
