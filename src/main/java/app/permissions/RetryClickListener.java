/*
 * Dialog button handler that ignores which button was pressed and calls deny on the held
 * permissions activity, the same outcome as the cancel listeners.
 */
package app.permissions;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public RetryClickListener(final PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.deny();
    }
}
