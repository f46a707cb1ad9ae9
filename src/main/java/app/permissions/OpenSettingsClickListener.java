/*
 * Dialog button handler that sends the user from the held permissions activity to the system
 * app-details settings screen, where permissions can be granted by hand.
 */
package app.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public OpenSettingsClickListener(final PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Opens this app's details page in the system settings.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // The request code 6739 lets the activity's onActivityResult recognise the return from
        // settings.
        activity.startActivityForResult(intent, 6739);
    }
}
