/*
 * Declares the call through which the application's component injects a MyApplication instance.
 */
package app.base;

import com.velnonor.logomaker.MyApplication;

public interface ApplicationInjector {
    void inject(MyApplication myApplication);
}
