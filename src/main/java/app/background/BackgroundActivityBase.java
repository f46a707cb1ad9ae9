package app.background;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velnonor.logomaker.screens.background.BackgroundActivity;

import u.b.c.i;
import u.p.j0;

public abstract class BackgroundActivityBase extends i implements v.a.b.b {

    public volatile v.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();

    /**
     * Injection runs before super.onCreate, so injected fields are already set when super.onCreate
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BackgroundActivityInjector) w()).inject((BackgroundActivity) this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public final Object w() {
        // Double-checked locking: the volatile field and componentLock ensure only one manager is
        // created, even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.w();
    }

    @NonNull
    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        // Falls back to the framework default when c.f.a.a.B returns null.
        j0.b hiltViewModelFactory =
                c.f.a.a.B(this);
        return hiltViewModelFactory != null ? hiltViewModelFactory :
                super.getDefaultViewModelProviderFactory();
    }
}
