/* Stand-in for com.nabinbhandari.android:permissions (PermissionsActivity), not the real library: a small working
 * replacement with only what this app calls. Its dialogs use the app's listeners in app.permissions. */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

import app.permissions.DenyCancelListener;
import app.permissions.OpenSettingsClickListener;
import app.permissions.PermissionHandler;
import app.permissions.RetryClickListener;
import app.permissions.SettingsCancelListener;

/**
 * Asks Android for the permissions Permissions.check found missing. All granted calls onPermissionsGranted();
 * otherwise onPermissionDenied(), except that permissions Android no longer asks for (blocked before and after the
 * request) first get a dialog that opens the app's settings (request code 6739), after which they are checked again.
 */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    private static final int RC_PERMISSION = 6937;
    private static final int RC_SETTINGS = 6739;

    static PermissionHandler permissionHandler;

    private String[] allPermissions;
    private final ArrayList<String> deniedPermissions = new ArrayList<>();
    private final ArrayList<String> noRationaleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allPermissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        for (String permission : allPermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    noRationaleList.add(permission);
                }
            }
        }
        if (deniedPermissions.isEmpty()) {
            grant();
            return;
        }
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        if (rationale == null || noRationaleList.size() == deniedPermissions.size()) {
            requestPermissions(deniedPermissions.toArray(new String[0]), RC_PERMISSION);
        } else {
            new AlertDialog.Builder(this).setTitle("Permissions Required").setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissions(deniedPermissions.toArray(new String[0]), RC_PERMISSION))
                    .setNegativeButton(android.R.string.cancel, new RetryClickListener(this))
                    .setOnCancelListener(new DenyCancelListener(this)).create().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        deniedPermissions.clear();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (grantResults.length > 0 && deniedPermissions.isEmpty()) {
            grant();
            return;
        }
        boolean blocked = grantResults.length > 0;
        for (String permission : deniedPermissions) {
            if (shouldShowRequestPermissionRationale(permission) || !noRationaleList.contains(permission)) {
                blocked = false;
            }
        }
        // The settings dialog opens here without asking the handler first. The library calls the
        // handler's onBlocked and shows this dialog only when that returns false.
        if (blocked) {
            new AlertDialog.Builder(this).setTitle("Permissions Required")
                    .setMessage("Required permission(s) have been set not to ask again! Please provide them from settings.")
                    .setPositiveButton("Settings", new OpenSettingsClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new RetryClickListener(this))
                    .setOnCancelListener(new SettingsCancelListener(this)).create().show();
        } else {
            deny();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SETTINGS) {
            Permissions.check(this, allPermissions, null, null, permissionHandler);
            finish();
        }
    }

    private void grant() {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (handler != null) {
            handler.onPermissionsGranted();
        }
    }

    public void deny() {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (handler != null) {
            handler.onPermissionDenied(getApplicationContext(), deniedPermissions);
        }
    }
}
