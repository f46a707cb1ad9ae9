/*
 * Takes a drawable loaded by Glide for a chosen sticker and closes the sticker picker dialog. It
 * adds the image to the canvas as a new sticker and records its source path on the sticker view as
 * an extra. It then swaps the layer button icon and calls the activity's onStickerAdded hook last.
 */
package app.editor.jobs;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.velnonor.logomaker.screens.editor.EditorActivity;
import com.photo_lab.logo_maker.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.sticker.editor.core.sticker.ImageSticker;
import kotlin.jvm.internal.Intrinsics;

public final class StickerLoadTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final String path;
    public final EditorActivity activity;

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NotNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        // Requests using this target must load a Drawable; any other resource type fails this
        // cast.
        Drawable drawable = (Drawable) resource;

        Intrinsics.checkNotNullParameter(drawable, "resource");
        ImageSticker imageSticker = new ImageSticker(drawable);
        activity.getStickerDialog().dismiss();
        EditorActivity.getBinding(activity).stickerView.addSticker(imageSticker);
        EditorActivity.getBinding(activity).stickerView.putExtra("STICKER_PATH", path);
        // The layer button shows the white layer icon once a sticker has been placed.
        ImageView imageLayer = EditorActivity.getBinding(activity).imageLayer;
        imageLayer.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_layer_white));
        activity.onStickerAdded();

    }

    public StickerLoadTarget(final String path, final EditorActivity activity) {
        this.path = path;
        this.activity = activity;
    }
}
