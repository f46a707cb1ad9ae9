package app.base;

import android.app.Application;

import com.velnonor.logomaker.MyApplication;

import v.a.a.c.d.a;

public abstract class BaseApplication extends Application implements v.a.b.b {

    /**
     * The supplier builds the component from this application instance.
     */
    public final v.a.a.c.c.c_2 generatedComponentManager = new v.a.a.c.c.c_2(
            new v.a.a.c.c.d() {
                @Override
                public Object a() {
                    return DaggerAppComponent.builder().setModule(new a(BaseApplication.this)).build();
                }
            }
    );

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate. The cast means only MyApplication can extend this
        // class.
        ApplicationInjector injector = (ApplicationInjector) generatedComponentManager.w();
        injector.inject((MyApplication) this);
        super.onCreate();
    }

    @Override
    public final Object w() {
        return generatedComponentManager.w();
    }
}
