/* Stand-in for com.nabinbhandari.android:permissions (Permissions.check), not the real library: a small working
 * replacement with only what this app calls. Its handler type is the app's own app.permissions.PermissionHandler. */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.permissions.PermissionHandler;

public class Permissions {

    /**
     * Calls handler.onPermissionsGranted() at once when Android has granted every permission, else asks Android
     * through PermissionsActivity, which calls the handler back.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        // Options are ignored here, while the library reads them, for example for its dialog texts
        // and for whether to start PermissionsActivity in a new task.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handler.onPermissionsGranted();
            return;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionsActivity.permissionHandler = handler;
                context.startActivity(new Intent(context, PermissionsActivity.class)
                        .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions)
                        .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale));
                return;
            }
        }
        handler.onPermissionsGranted();
    }

    /** The library's dialog options; this app passes none. */
    public static class Options {
    }
}
