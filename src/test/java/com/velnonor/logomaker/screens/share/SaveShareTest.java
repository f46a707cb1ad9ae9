/*
 * Robolectric tests for saving the editor's canvas and for the share screen that follows, run
 * under native graphics so bitmaps hold real pixels that can be compared. Save tests set up a
 * media store, grant or withhold WRITE_EXTERNAL_STORAGE, click txtSave and check the toast, the
 * stored rows and the IMAGE_PATH entry in MY_SHARED_PREF. That entry links the two halves: share()
 * writes it by hand before building ShareActivity, and clickAndWait() collects what each share
 * button starts.
 */
package com.velnonor.logomaker.screens.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import com.photo_lab.logo_maker.R;
import com.nabinbhandari.android.permissions.PermissionsActivity;
import com.velnonor.logomaker.FakeMediaStore;
import com.velnonor.logomaker.screens.editor.EditorActivity;
import com.velnonor.logomaker.screens.main.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
    }

    /**
     * Idling after setup runs work posted during creation, so the editor is ready before a test
     * clicks.
     */
    private EditorActivity editor() {
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void saveWithPermissionWritesTheCanvasAndOpensShare() {
        FakeMediaStore media = FakeMediaStore.install();
        // With the permission already granted, Permissions.check calls its handler at once and the
        // save runs without PermissionsActivity.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditorActivity activity = editor();
        app.sticker.editor.core.sticker.TextSticker text = new app.sticker.editor.core.sticker.TextSticker(activity);
        text.setText("LOGO");
        activity.onTextCreated(text);
        ShadowLooper.idleMainLooper();
        Bitmap canvas = EditorActivity.getBinding(activity).stickerView.getBitmap();
        // The sticker must have drawn something. A canvas equal to a blank bitmap of the same size
        // and config would let the sameAs checks below pass on empty images.
        assertTrue(!canvas.sameAs(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), canvas.getConfig())));
        EditorActivity.getBinding(activity).txtSave.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Image saved to gallery.", ShadowToast.getTextOfLatestToast());
        String name = media.rows.get(0).getAsString("_display_name");
        assertTrue(name.matches("Logo_maker_\\d{14}\\.png"));
        // The test takes the first inserted image to be row 1 of the fake store and decodes the
        // bytes written to it.
        Bitmap gallery = BitmapFactory.decodeFile(media.file(Uri.parse("content://media/external/images/media/1")).getPath());
        Bitmap cached = BitmapFactory.decodeFile(prefs().getString("IMAGE_PATH", null));
        // Both the cached copy named by IMAGE_PATH and the gallery file must match the canvas
        // pixel for pixel.
        assertTrue(canvas.sameAs(cached));
        assertTrue(canvas.sameAs(gallery));
        assertEquals(ShareActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(android.view.View.GONE, EditorActivity.getBinding(activity).progressBarSave.getVisibility());
    }

    @Test
    public void saveDeniedWritesNothing() {
        FakeMediaStore media = FakeMediaStore.install();
        EditorActivity activity = editor();
        EditorActivity.getBinding(activity).txtSave.performClick();
        Intent ask = Shadows.shadowOf(activity).getNextStartedActivity();
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // -1 is PERMISSION_DENIED. As in MyLogosTest, the stub sees no rationale and shows its
        // settings dialog, and cancelling that dialog leads to the denial toast.
        permissions.onRequestPermissionsResult(6937, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(media.rows.isEmpty());
        assertNull(prefs().getString("IMAGE_PATH", null));
    }

    /** A media store whose images cannot be written, as on a full device. */
    public static class FullMediaStore extends FakeMediaStore {
        /**
         * Rows can still be inserted through the inherited FakeMediaStore code; only opening a
         * file fails, for every uri and mode.
         */
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            throw new java.io.FileNotFoundException("No space left on device");
        }
    }

    @Test
    public void failedWriteIsReportedAndOpensNothing() {
        // Registered under MediaStore.AUTHORITY in place of FakeMediaStore.install(), so the media
        // store the app reaches is the failing one.
        Robolectric.setupContentProvider(FullMediaStore.class, android.provider.MediaStore.AUTHORITY);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditorActivity activity = editor();
        EditorActivity.getBinding(activity).txtSave.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertNull(prefs().getString("IMAGE_PATH", null));
        assertEquals(android.view.View.GONE, EditorActivity.getBinding(activity).progressBarSave.getVisibility());
    }

    private ShareActivity share() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // commit() writes synchronously, so the entry is stored before ShareActivity is built on
        // the next line.
        prefs().edit().putString("IMAGE_PATH", image.getPath()).commit();
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    /**
     * Clicks the view, then polls up to 100 rounds until the activity has started something,
     * idling the main looper and sleeping 20 ms each round, about two seconds in all. Returns null
     * if nothing was started by then.
     */
    private Intent clickAndWait(ShareActivity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void shareButtonsSendTheImageOrOpenTheStore() throws Exception {
        // Installs a fake package with a launcher activity so the app finds it present; the
        // package used in the store case below is left uninstalled.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp");
        android.content.pm.ResolveInfo main = new android.content.pm.ResolveInfo();
        main.activityInfo = new android.content.pm.ActivityInfo();
        main.activityInfo.packageName = "com.whatsapp";
        main.activityInfo.name = "com.whatsapp.Main";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, main);
        ShareActivity activity = share();

        Intent chooser = clickAndWait(activity, R.id.btn_share_whatsapp);
        // The button starts a chooser; the ACTION_SEND request itself sits in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI whose last segment names a file under the cache's
        // Pictures folder.
        assertEquals("content", stream.getScheme());
        assertEquals(activity.k, new File(activity.getCacheDir(), "Pictures/" + stream.getLastPathSegment()).getPath());

        Intent any = clickAndWait(activity, R.id.btn_share_more).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, any.getAction());
        // The generic button leaves the package unset, so any app may take the send.
        assertNull(any.getPackage());

        // With that app missing, nothing is sent. Instead the button opens an ACTION_VIEW whose
        // URL ends in id= and the package, and it shows a toast.
        Intent store = clickAndWait(activity, R.id.btn_share_gmail);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.google.android.gm"));
        assertEquals("Please first install the app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeClearsToMainAndBackReturns() throws Exception {
        ShareActivity activity = share();
        activity.findViewById(R.id.btn_home).performClick();
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, which together empty the task so
        // MainActivity starts afresh.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());

        // A fresh activity is built because the first one is already finishing.
        ShareActivity other = share();
        other.findViewById(R.id.btn_back).performClick();
        assertTrue(other.isFinishing());
    }
}
