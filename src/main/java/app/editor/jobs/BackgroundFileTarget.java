/*
 * Takes a bitmap loaded by Glide and sets it as the editor canvas background on the sticker view.
 * If Glide fails, the same file path is decoded directly with BitmapFactory as a second try. If
 * that also fails, the background stays as it was.
 */
package app.editor.jobs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.velnonor.logomaker.screens.editor.EditorActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundFileTarget extends com.bumptech.glide.request.target.CustomTarget {
    /**
     * Used only by the fallback decode in onLoadFailed.
     */
    public final String filePath;
    public final EditorActivity activity;

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NotNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        // Requests using this target must load a Bitmap; any other resource type fails this cast.
        Bitmap bitmap = (Bitmap) resource;


        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        EditorActivity.getBinding(activity).stickerView.setBackgroundImage(bitmap);
    }

    // Fall back to decoding the file directly when loading fails
    @Override
    public void onLoadFailed(@Nullable final Drawable drawable) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(this.filePath);
            // decodeFile returns null for a missing or undecodable file; this check then throws,
            // the catch below absorbs it, and setBackgroundImage is not reached.
            Intrinsics.checkNotNullExpressionValue(bitmap, "BitmapFactory.decodeFile(filePath)");
            EditorActivity.getBinding(activity).stickerView.setBackgroundImage(bitmap);
        } catch (final Exception e) {
        }

    }

    public BackgroundFileTarget(final EditorActivity activity, final String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }
}
