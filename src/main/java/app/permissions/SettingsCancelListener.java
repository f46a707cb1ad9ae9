/*
 * Cancel handler for a dialog that, like the deny cancel listener, makes the held permissions
 * activity deny the request when the dialog is cancelled.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class SettingsCancelListener implements DialogInterface.OnCancelListener {

    public final PermissionsActivity activity;

    public SettingsCancelListener(final PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        this.activity.deny();
    }
}
