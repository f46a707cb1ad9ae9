/*
 * Saves the editor canvas as a PNG in Pictures/Logo_maker when the save button is clicked. The
 * click takes the canvas bitmap and then asks for storage permission; the rest runs only in the
 * granted callback. That callback scales the image and writes it, through the file system below
 * API 29 or through MediaStore from API 29, then asks the media scanner to index it. It then
 * writes a full-size copy to the app cache and records that path in preferences. Finally it shows
 * a rewarded ad, otherwise an interstitial, otherwise opens the next screen directly.
 */
package app.editor.jobs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;

import com.velnonor.logomaker.screens.editor.EditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.gallery.GalleryScanListener;
import app.gallery.ImageScanListener;
import app.prefs.EditorPrefs;
import app.resources.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class SaveImageClickListener implements View.OnClickListener {
    public final EditorActivity activity;

    @Override
    public final void onClick(View view) {
        // Taken once per click and used for both the scaled gallery file and the full-size cache
        // copy below.
        final Bitmap canvasBitmap = EditorActivity.getBinding(this.activity).stickerView.getBitmap();
        app.permissions.PermissionHandler handler = new app.permissions.PermissionHandler() {
            @Override
            public void onPermissionsGranted() {
                try {
                    ProgressBar indicator = EditorActivity.getBinding(activity).progressBarSave;
                    Intrinsics.checkNotNullExpressionValue(indicator, "binding.progressBarSave");
                    // 0 is View.VISIBLE; each early return below hides the indicator again.
                    indicator.setVisibility(0);
                    Bitmap bitmap = canvasBitmap;
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    String name = "auto generate";
                    String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
                    // name is fixed to the auto-generate marker, so the timestamp branch is always
                    // taken. The result is Logo_maker_ followed by 14 digits in yyyyMMddHHmmss
                    // form, then .png. Two saves within the same second get the same name.
                    String fileName = "Logo_maker_" + (Intrinsics.areEqual(name, "auto generate") ? timestamp : name) + ".png";

                    // Downscale so that the longer side is at most 1500 px
                    float height = bitmap.getHeight();
                    float width = bitmap.getWidth();
                    float maxSize = 1500;
                    // Scaling runs when the longer side is 1500 or more, so an image exactly 1500
                    // px wide is re-created at the same size. Examples: 3000x2000 takes the width
                    // branch and becomes 1500x1000; 1000x2400 becomes 625x1500; a square takes the
                    // else branch and becomes 1500x1500.
                    if (!(maxSize > Math.max(height, width))) {
                        if (width > height) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, 1500, (int) (height / width * maxSize), false);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "Bitmap.createScaledBitma\u2026p, mxSize, mnSize, false)");
                        } else {
                            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / height * maxSize), 1500, false);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "Bitmap.createScaledBitma\u2026p, mnSize, mxSize, false)");
                        }
                    }

                    String imagePath;
                    // Below API 29 the file is written straight into shared external storage,
                    // which depends on the WRITE_EXTERNAL_STORAGE permission requested in onClick.
                    if (Build.VERSION.SDK_INT < 29) {
                        String storageDir = Environment.getExternalStorageDirectory().toString();
                        Intrinsics.checkNotNullExpressionValue(storageDir, "Environment.getExternalS\u2026ageDirectory().toString()");
                        File dir = new File(storageDir + "/Pictures/Logo_maker");
                        // The result of mkdirs is not checked; if the folder is missing, the
                        // FileOutputStream below throws and the catch reports the failure.
                        dir.mkdirs();
                        File imageFile = new File(dir, fileName);
                        // A failed write ends the save with a message; nothing is scanned or kept.
                        try {
                            FileOutputStream stream = new FileOutputStream(imageFile);
                            // PNG is lossless, so compress ignores the quality value 70.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
                            stream.flush();
                            stream.close();
                        } catch (Exception e) {
                            indicator.setVisibility(View.GONE);
                            ActivityLauncher.showToast(activity, "Image could not be saved.");
                            return;
                        }
                        // Broadcasts a scan request for the new file so gallery apps list it.
                        applicationContext.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                Uri.fromFile(imageFile)));
                        imagePath = storageDir + "/Pictures/Logo_maker/" + fileName;
                    } else {
                        // From API 29 the image is inserted through MediaStore with a relative
                        // path, display name and MIME type, and is written through the returned
                        // content URI.
                        String relativePath = Environment.DIRECTORY_PICTURES + "/" + "Logo_maker";
                        ContentValues values = new ContentValues();
                        values.put("_display_name", fileName);
                        values.put("mime_type", "image/png");
                        values.put("relative_path", relativePath);
                        ContentResolver contentResolver = applicationContext.getContentResolver();
                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        // insert may return null; this check then throws NullPointerException,
                        // which neither catch in this method handles.
                        Intrinsics.checkNotNull(uri);
                        try {
                            OutputStream stream = contentResolver.openOutputStream(uri);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
                            stream.close();
                            MediaScannerConnection.scanFile(applicationContext, new String[]{uri.getPath()},
                                    null, ImageScanListener.INSTANCE);
                        } catch (IOException e) {
                            // Remove the empty MediaStore entry when writing failed
                            contentResolver.delete(uri, null, null);
                            indicator.setVisibility(View.GONE);
                            ActivityLauncher.showToast(activity, "Image could not be saved.");
                            return;
                        }
                        // On this branch imagePath is the relative folder plus file name, not an
                        // absolute path, and it is what the scan call below receives.
                        imagePath = relativePath + "/" + fileName;
                    }
                    MediaScannerConnection.scanFile(applicationContext, new String[]{imagePath}, null, GalleryScanListener.INSTANCE);

                    // Keep an unscaled copy in the cache and remember its path
                    Context cacheContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(cacheContext, "applicationContext");
                    // The cache file is named by epoch milliseconds, separately from the gallery
                    // file name.
                    String cacheName = String.valueOf(System.currentTimeMillis()) + ".png";
                    File cacheDir = new File(cacheContext.getCacheDir(), "Pictures");
                    cacheDir.mkdirs();
                    // An IOException from this write or from close reaches the outer catch and is
                    // rethrown. By then the gallery file has already been written.
                    FileOutputStream cacheStream = new FileOutputStream(cacheDir + "/" + cacheName);
                    canvasBitmap.compress(Bitmap.CompressFormat.PNG, 70, cacheStream);
                    cacheStream.close();
                    String cachedPath = cacheDir.getAbsolutePath() + "/" + cacheName;

                    EditorPrefs editorPrefs = activity.defaultSharedPref;
                    if (editorPrefs == null) {
                        // defaultSharedPref is a late-initialised property; reading it before the
                        // activity sets it throws UninitializedPropertyAccessException here.
                        Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
                        throw null;
                    }
                    // apply() commits asynchronously; IMAGE_PATH ends up pointing at the cache
                    // copy, not the gallery file.
                    editorPrefs.prefs.edit().putString("IMAGE_PATH", cachedPath).apply();
                    indicator.setVisibility(View.GONE);
                    ActivityLauncher.showToast(activity, "Image saved to gallery.");
                    EditorActivity editorActivity = SaveImageClickListener.this.activity;
                    // A loaded rewarded ad is shown first, otherwise a loaded interstitial; if
                    // neither is loaded, the next screen opens at once. When an ad is shown,
                    // EditorAdListener opens the next screen after it closes or fails to show.
                    com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = editorActivity.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.show(editorActivity, NoOpAdListener.INSTANCE);
                        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd2 = editorActivity.rewardedAd;
                        if (rewardedAd2 != null) {
                            rewardedAd2.setFullScreenContentCallback(new EditorAdListener(editorActivity));
                        }
                    } else {
                        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = editorActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(editorActivity);
                            com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd2 = editorActivity.interstitialAd;
                            if (interstitialAd2 != null) {
                                interstitialAd2.setFullScreenContentCallback(new EditorAdListener(editorActivity));
                            }
                        } else {
                            ActivityLauncher.openNextScreen(editorActivity);
                        }
                    }
                } catch (IOException e) {
                    // The checked IOException is rethrown unchanged, without wrapping, through
                    // rethrowUnchecked.
                    throw rethrowUnchecked(e);
                }
            }

            // The unchecked cast to T is erased at runtime, so any throwable, checked ones
            // included, is thrown as is from a method that cannot declare it. The RuntimeException
            // return type exists only so callers can write throw.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
                throw (T) throwable;
            }
        };
        // Requests write-storage permission with no rationale and no options; the save runs from
        // the handler's onPermissionsGranted callback.
        com.nabinbhandari.android.permissions.Permissions.check(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, null, handler);
    }

    public SaveImageClickListener(final EditorActivity activity) {
        this.activity = activity;
    }
}
