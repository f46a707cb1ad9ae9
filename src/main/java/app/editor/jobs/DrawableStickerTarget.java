/*
 * Turns a bitmap loaded by Glide into a drawable sticker on the editor. It passes the saved
 * sticker record along so EditorActivity.addDrawableSticker can place it. If Glide fails, the file
 * at path is decoded directly and handed to the same method. If that decode also fails, no sticker
 * is added.
 */
package app.editor.jobs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.velnonor.logomaker.data.model.SaveDrawableSticker;
import com.velnonor.logomaker.screens.editor.EditorActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableStickerTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final SaveDrawableSticker sticker;
    public final EditorActivity activity;
    /**
     * File path read only by the fallback decode in onLoadFailed.
     */
    public final String path;

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NotNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;


        Intrinsics.checkNotNullParameter(bitmap, "resource");
        EditorActivity.addDrawableSticker(activity, bitmap, sticker);

    }

    // Fall back to decoding the file directly when loading fails
    @Override
    public void onLoadFailed(@Nullable final Drawable drawable) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(this.path);
            // A null result from decodeFile makes this check throw; the catch below absorbs it, so
            // in this method addDrawableSticker only receives a decoded bitmap.
            Intrinsics.checkNotNullExpressionValue(bitmap, "BitmapFactory.decodeFile(filePath)");
            EditorActivity.addDrawableSticker(activity, bitmap, sticker);
        } catch (final Exception e) {
        }

    }

    public DrawableStickerTarget(final EditorActivity activity, final SaveDrawableSticker sticker, final String path) {
        this.activity = activity;
        this.sticker = sticker;
        this.path = path;
    }
}
