/*
 * Contract whose one method injects the dependencies of a SplashScreenActivity.
 */
package app.splash.injection;

import com.velnonor.logomaker.screens.splash_screen.SplashScreenActivity;

public interface SplashActivityInjector {
    void injectActivity(SplashScreenActivity into);
}
