package app.main.category;

import android.view.View;

import com.velnonor.logomaker.screens.main.MainActivity;
import com.velnonor.logomaker.screens.my_logos.CyroRiaActivity;

import y.l.b.j;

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
        c.g.a.a.a permissionHandler = new c.g.a.a.a() {
            @Override
            public void b() {
                MainActivity owner = StorageClickListener.this.activity;
                j.e(owner, "$this$startCyroRiaActivity");
                ActivityLauncher.startActivity(owner, CyroRiaActivity.class);
            }
        };
        c.g.a.a.b.a(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, null, null, permissionHandler);
    }

    public final MainActivity activity;
}
