/*
 * Defines the view-level generated component: it implements Hilt's ViewComponent plus five binder
 * interfaces for background, dialog category, font, image gallery and sticker item views, so one
 * component can inject each of those views.
 */
package app.base;

import app.view.listener.BackgroundViewBinder;
import app.view.listener.DialogCategoryBinder;
import app.view.listener.FontViewBinder;
import app.view.listener.ImageGalleryBinder;
import app.view.listener.StickerItemBinder;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponent implements
        BackgroundViewBinder,
        DialogCategoryBinder,
        FontViewBinder,
        ImageGalleryBinder,
        StickerItemBinder,
        dagger.hilt.android.components.ViewComponent,
        GeneratedComponent {
}
