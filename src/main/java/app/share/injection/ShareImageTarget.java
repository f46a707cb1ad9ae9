/*
 * Glide target that runs once a bitmap has loaded. It writes the bitmap as a PNG into the Pictures
 * folder under the app cache and stores that file's path in the ShareActivity field k. It then
 * shares the file, together with the given text, through ImageSharer. Clearing the load does
 * nothing.
 */
package app.share.injection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.gallery.ImageSharer;

import com.bumptech.glide.request.transition.Transition;

import com.velnonor.logomaker.screens.share.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ShareImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public ShareImageTarget(final ShareActivity activity, final String shareText) {
        super();
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public void onResourceReady(final Object resource, Transition transition) {
        try {
            Bitmap bitmap = (Bitmap) resource;
            Intrinsics.checkNotNullParameter(bitmap, "resource");
            ShareActivity act = this.activity;
            Context context = act.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            // The current time in milliseconds names the file: a clock reading of 1234 gives
            // 1234.png, so two saves in the same millisecond write to the same file.
            String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
            File filePath = new File(context.getCacheDir(), "Pictures");
            // The result of mkdirs is not checked; if the folder cannot be made, the stream
            // constructor below throws.
            filePath.mkdirs();
            String savedPath = filePath+"/"+fileName;
            FileOutputStream fos = new FileOutputStream(savedPath);
            bitmap.compress(Bitmap.CompressFormat.PNG,70,fos);
            fos.close();
            // Built from the absolute path, while the stream opened filePath's own string form;
            // both name the same file.
            act.k = filePath.getAbsolutePath() + "/" + fileName;
            String myPath = this.activity.k;
            if (myPath != null) {
                ShareActivity shareActivity = this.activity;
                String txt = shareText;
                ImageSharer.shareImage(shareActivity, myPath, txt);
            }
        } catch (Throwable thrown) {
            // Checked I/O errors escape unwrapped through sneakyThrow, because onResourceReady
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    // Rethrows any exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final ShareActivity activity;
    public final String shareText;
}
