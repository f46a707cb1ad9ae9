/*
 * Takes a bitmap loaded by Glide for a saved background's effect layer and passes it to the
 * sticker view as a named extra. The background's effect opacity goes with it as a second extra.
 * Only a successful load writes anything, so a failed load stores neither extra.
 */
package app.editor.jobs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velnonor.logomaker.data.model.SaveBackground;
import com.velnonor.logomaker.screens.editor.EditorActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasBackgroundTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final SaveBackground background;
    public final EditorActivity activity;

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NotNull final Object resource, @Nullable final com.bumptech.glide.request.transition.Transition transition) {
        final Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        EditorActivity.getBinding(activity).stickerView.putExtra("CANVAS_BACKGROUND_EFFECT", bitmap);
        // The opacity is read from the SaveBackground when the bitmap arrives, not when the target
        // was built.
        EditorActivity.getBinding(activity).stickerView.putExtra("CANVAS_EFFECT_OPACITY", background.getEffectOpacity());
    }

    public CanvasBackgroundTarget(final EditorActivity activity, final SaveBackground background) {
        this.activity = activity;
        this.background = background;
    }
}
