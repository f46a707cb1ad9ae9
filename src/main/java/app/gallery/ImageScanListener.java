/*
 * Scan-completion callback with no fields whose handler drops both path and URI, so the same
 * INSTANCE can be passed to any number of scans.
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Stateless singleton handed to MediaScannerConnection.scanFile for the MediaStore entry; the
 * scan result is not used.
 */
public final class ImageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ImageScanListener INSTANCE = new ImageScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
