/*
 * Click handler for the share screen: selectors 0 to 5 pass a fixed package name to
 * ShareActivity.shareToPackage, 7 runs the activity's back handling, and 6 restarts MainActivity
 * as a fresh task.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.velnonor.logomaker.screens.main.MainActivity;
import com.velnonor.logomaker.screens.share.ShareActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public ShareClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Case order in the switch has no effect; 7 listed before 6 still matches by value.
        switch (selector) {
            case 0:
                ShareActivity.shareToPackage((ShareActivity) target, "com.example.logomaker");
                break;
            case 1:
                ShareActivity.shareToPackage((ShareActivity) target, "com.facebook.orca");
                break;
            case 2:
                ShareActivity.shareToPackage((ShareActivity) target, "com.facebook.katana");
                break;
            case 3:
                ShareActivity.shareToPackage((ShareActivity) target, "com.google.android.gm");
                break;
            case 4:
                ShareActivity.shareToPackage((ShareActivity) target, "com.instagram.android");
                break;
            case 5:
                ShareActivity.shareToPackage((ShareActivity) target, "com.whatsapp");
                break;
            case 7:
                ((ShareActivity) target).onBackPressed();
                break;
            case 6:
                Activity activity = (ShareActivity) target;
                // Both Intrinsics checks throw if the activity is null; the quoted names only
                // label the error.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$this$startMainActivity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$this$startNewActivity");
                try {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268468224);
                    // With both flags set, MainActivity starts as the root of a new task and the
                    // old task's activities are cleared; finish() then ends this screen as well.
                    activity.startActivity(intent);
                    activity.finish();
                } catch (ActivityNotFoundException e) {
                    // If no activity handles the intent, the error is only logged and this screen
                    // stays open, since finish() is skipped.
                    e.printStackTrace();
                }
                break;
            default:
                // Selectors other than 0 to 7 raise NullPointerException.
                throw null;
        }
    }
}
