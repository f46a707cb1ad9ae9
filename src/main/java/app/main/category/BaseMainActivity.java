package app.main.category;

import android.os.Bundle;

import com.velnonor.logomaker.screens.main.MainActivity;

import u.b.c.i;
import u.p.j0;

import app.resources.ActivityLauncher;

/**
 * Base for MainActivity only, because onCreate casts this to that type.
 */
public abstract class BaseMainActivity extends i
        implements v.a.b.b {
    public volatile v.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object w() {
        // componentManager is volatile, so the instance built under componentLock is visible to
        // every thread, and at most one is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.w();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) w()).inject((MainActivity) this);
        // Injection runs before super.onCreate, so it is complete before anything that call
        // triggers.
        super.onCreate(savedInstanceState);
    }

    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        j0.b defaultFactory = ActivityLauncher.getActivityFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }
}
