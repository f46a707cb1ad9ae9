/*
 * Robolectric tests for the saved-logos screen, CyroRiaActivity, and for the main screen's button
 * that opens it. Screen tests seed a FakeMediaStore with files named Logo_maker_ plus a
 * yyyyMMddHHmmss stamp. start() then waits for loading to settle, and the tests read
 * imageAdapter.galleries, a list of label and URI-list pairs. Permission tests take the intent
 * btn_my_logos starts and build the stub PermissionsActivity from it. They feed it a denial under
 * request code 6937 and then drive the dialog it shows.
 */
package com.velnonor.logomaker.screens.my_logos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import com.photo_lab.logo_maker.R;
import com.velnonor.logomaker.FakeMediaStore;
import com.velnonor.logomaker.Wait;
import com.velnonor.logomaker.screens.main.MainActivity;
import com.nabinbhandari.android.permissions.PermissionsActivity;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyLogosTest {
    /**
     * Waits for either end state: the no-content text visible, or a first group with a non-empty
     * label. This way no test reads a list that is still empty or only half filled.
     */
    private CyroRiaActivity start() throws Exception {
        CyroRiaActivity activity = Robolectric.buildActivity(CyroRiaActivity.class).setup().get();
        Wait.until(() -> activity.binding.txtNoContent.getVisibility() == View.VISIBLE
                || (!activity.imageAdapter.galleries.isEmpty() && !activity.imageAdapter.galleries.get(0).getFirst().isEmpty()));
        return activity;
    }

    @Test
    public void groupsSavedLogosByDayNewestFirst() throws Exception {
        FakeMediaStore media = FakeMediaStore.install();
        Uri old = media.add("Logo_maker_20200105093000.png");
        String now = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        Uri today = media.add("Logo_maker_" + now + ".png");
        // Cutting the stamp to its eight yyyyMMdd digits and appending 000000 gives midnight of
        // the same day, so this file must join today's group.
        Uri today2 = media.add("Logo_maker_" + now.substring(0, 8) + "000000.png");

        CyroRiaActivity activity = start();
        List<Pair<String, List<Uri>>> groups = activity.imageAdapter.galleries;
        // There must be exactly two groups, newest day first: both of today's files merge and the
        // old one stands alone. Only membership is checked within a group, hence the HashSet
        // comparison.
        assertEquals(2, groups.size());
        assertEquals("Today", groups.get(0).getFirst());
        assertEquals(new java.util.HashSet<>(Arrays.asList(today, today2)), new java.util.HashSet<>(groups.get(0).getSecond()));
        assertEquals("Jan 05, 2020", groups.get(1).getFirst());
        assertEquals(Arrays.asList(old), groups.get(1).getSecond());

        // a tap on a logo shows it in a viewer
        activity.imageAdapter.onImageChildSelected(old);
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(old, view.getData());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void todayIsFoundInAnyDeviceLanguage() throws Exception {
        // Guards the premise that the fr-rFR qualifier has switched the default locale.
        assertEquals("fr", Locale.getDefault().getLanguage());
        FakeMediaStore media = FakeMediaStore.install();
        // Locale.US fixes the form of the stamp, yet the group label is still expected in English.
        Uri today = media.add("Logo_maker_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".png");
        List<Pair<String, List<Uri>>> groups = start().imageAdapter.galleries;
        assertEquals("Today", groups.get(0).getFirst());
        assertEquals(Arrays.asList(today), groups.get(0).getSecond());
    }

    @Test
    public void noSavedLogosShowsNoContent() throws Exception {
        FakeMediaStore.install();
        assertEquals(View.VISIBLE, start().binding.txtNoContent.getVisibility());
    }

    @Test
    public void myLogosButtonNeedsReadPermission() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_my_logos).performClick();
        Intent ask = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // Robolectric reports no rationale to show, so the stub PermissionsActivity counts the
        // permission as blocked both before and after the request. It answers this denial with its
        // settings dialog rather than denying at once.
        permissions.onRequestPermissionsResult(6937, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Cancelling that dialog must end in the denial toast; idling the main looper lets the
        // queued work run first.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        // None of the activities the main screen started may be the saved-logos screen;
        // String.valueOf keeps an intent without a component from throwing.
        for (Intent started; (started = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains(CyroRiaActivity.class.getName()));
        }

        // Once the permission is granted, Permissions.check calls the handler at once, so the very
        // next start is the saved-logos screen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.btn_my_logos).performClick();
        assertEquals(CyroRiaActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blockedPermissionGoesThroughTheAppSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_my_logos).performClick();
        Intent ask = Shadows.shadowOf(main).getNextStartedActivity();
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        permissions.onRequestPermissionsResult(6937, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings =
                Shadows.shadowOf(permissions).getNextStartedActivityForResult();
        while (settings.requestCode != 6739) settings = Shadows.shadowOf(permissions).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

        // back from the settings with the permission given, the job runs
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // onActivityResult calls Permissions.check again, and the permission is now granted. The
        // handler is still held in the static permissionHandler, since the blocked branch never
        // cleared it, so it is called back.
        Shadows.shadowOf(permissions).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        Intent next;
        do {
            next = Shadows.shadowOf(main).getNextStartedActivity();
        } while (next != null && !String.valueOf(next.getComponent()).contains(CyroRiaActivity.class.getName()));
        assertEquals(CyroRiaActivity.class.getName(), next.getComponent().getClassName());
    }
}
