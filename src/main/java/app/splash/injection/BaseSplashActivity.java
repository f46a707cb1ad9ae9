package app.splash.injection;

import android.os.Bundle;

import com.velnonor.logomaker.screens.splash_screen.SplashScreenActivity;

import u.b.c.i;
import u.p.j0;

/**
 * Base for SplashScreenActivity: injects it, builds the component lazily and prefers a factory
 * from c.f.a.a.B over the default.
 */
public abstract class BaseSplashActivity extends i implements v.a.b.b {

    /**
     * Volatile so the unlocked null test in w() never sees a half-built instance from another
     * thread.
     */
    public volatile v.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();

    /**
     * Injects the activity's dependencies before the usual onCreate work runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are set before the base onCreate
        // work. The cast fails for any subclass other than SplashScreenActivity.
        SplashActivityInjector componentManager = (SplashActivityInjector) w();
        componentManager.injectActivity((SplashScreenActivity) this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object w() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.w();
    }

    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        j0.b modelProvider = c.f.a.a.B(this);
        if (modelProvider != null) return modelProvider;
        return super.getDefaultViewModelProviderFactory();
    }

}
