/*
 * Builds the app's root Hilt component on first use and injects the application with it before the
 * framework's onCreate continues. The component manager holds a supplier that creates the
 * component from a builder given this application's context, and the manager keeps the first
 * component it builds for later generatedComponent calls.
 */
package app.base;

import android.app.Application;

import com.velnonor.logomaker.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    public final ApplicationComponentManager generatedComponentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder().setModule(new ApplicationContextModule(BaseApplication.this)).build();
                }
            }
    );

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so fields are set before the base lifecycle
        // continues; the cast to MyApplication throws ClassCastException if another subclass
        // extends this class.
        ApplicationInjector injector = (ApplicationInjector) generatedComponentManager.generatedComponent();
        injector.inject((MyApplication) this);
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager.generatedComponent();
    }
}
