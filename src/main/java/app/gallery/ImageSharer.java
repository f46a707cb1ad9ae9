/*
 * Shares one image file through an ACTION_SEND chooser, aimed at a given package when it is
 * installed and launchable; otherwise it opens that package's store page.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

import app.resources.ActivityLauncher;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSharer {
    public static final void shareImage(Context context, String imagePath, String packageId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        // The fixed id skips the launch check. Any other package needs a launch intent, or a toast
        // is shown and the store page opens.
        if (Intrinsics.areEqual(packageId, "com.example.logomaker") || context.getPackageManager().getLaunchIntentForPackage(packageId) != null) {
            Log.d("abc", "shareImage: okay");
            File file = new File(imagePath);
            // The authority must match a FileProvider declared for this app. This call sits
            // outside the try.
            Uri uri = FileProvider.getUriForFile(context, "com.example.logo_maker.fileprovider", file);
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                // With the fixed id no package is set, so the chooser lists every app that accepts
                // image/jpeg.
                if (!Intrinsics.areEqual(packageId, "com.example.logomaker")) {
                    intent.setPackage(packageId);
                }
                intent.setType("image/jpeg");
                intent.putExtra("android.intent.extra.STREAM", uri);
                context.startActivity(Intent.createChooser(intent, "Share Image to"));
            } catch (Exception e) {
                Log.d("abc", AppUtils.newBuilder("shareImage: ").append(e.getLocalizedMessage()).toString());
            }
        } else {
            ActivityLauncher.showToast(context, "Please first install the app");
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));

        }
    }
}
