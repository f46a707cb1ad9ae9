/*
 * Click handler that requests read access to external storage and opens CyroRiaActivity once it is
 * granted.
 */
package app.main.category;

import android.view.View;

import com.velnonor.logomaker.screens.main.MainActivity;
import com.velnonor.logomaker.screens.my_logos.CyroRiaActivity;

import kotlin.jvm.internal.Intrinsics;

import app.resources.ActivityLauncher;

public final class StorageClickListener implements View.OnClickListener {
    public StorageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * CyroRiaActivity is not started on click. It is started from callback b() of the handler
     * passed with the READ_EXTERNAL_STORAGE request.
     */
    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        // Only the grant callback is overridden here, so this class handles no other permission
        // outcome.
        app.permissions.PermissionHandler permissionHandler = new app.permissions.PermissionHandler() {
            @Override
            public void onPermissionsGranted() {
                MainActivity owner = StorageClickListener.this.activity;
                Intrinsics.checkNotNullParameter(owner, "$this$startCyroRiaActivity");
                // Uses the outer listener's activity, the same one the check was started from.
                ActivityLauncher.launch(owner, CyroRiaActivity.class);
            }
        };
        // Both middle arguments are null; the handler receives the outcome of the request.
        com.nabinbhandari.android.permissions.Permissions.check(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, null, null, permissionHandler);
    }

    public final MainActivity activity;
}
