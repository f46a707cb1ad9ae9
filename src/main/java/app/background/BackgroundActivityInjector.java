/*
 * The injection entry point that fills a BackgroundActivity's dependencies from its component.
 */
package app.background;

import com.velnonor.logomaker.screens.background.BackgroundActivity;

public interface BackgroundActivityInjector {
    void inject(final BackgroundActivity activity);
}
