/*
 * Dialog cancel handler that makes the held permissions activity deny the request whenever the
 * dialog is cancelled.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class DenyCancelListener implements DialogInterface.OnCancelListener {

    public final PermissionsActivity activity;

    public DenyCancelListener(final PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // Cancelling counts as refusing, not as a neutral dismissal.
        this.activity.deny();
    }
}
