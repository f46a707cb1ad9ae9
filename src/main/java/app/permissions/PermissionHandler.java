/*
 * Callback base for permission requests: subclasses must handle the granted case, while the denied
 * case by default logs the refused permissions and shows a short toast.
 */
package app.permissions;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onPermissionsGranted();

    public void onPermissionDenied(Context context, ArrayList<String> permissionsDenied) {
        StringBuilder stringBuilder = AppUtils.newBuilder("Denied:");
        // Each denied permission is appended after one space; an empty list logs only the
        // builder's starting text.
        for (String item : permissionsDenied) {
            stringBuilder.append(" ").append(item);
        }
        Log.d("Permissions", stringBuilder.toString());

        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
