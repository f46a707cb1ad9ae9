/*
 * Declares the call through which a view component hands its bindings to an ImageGalleryView.
 */
package app.view.listener;

import com.velnonor.logomaker.view.ImageGalleryView;

public interface ImageGalleryBinder {
    void bindImageGalleryView(ImageGalleryView imageGalleryView);
}
