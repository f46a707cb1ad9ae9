/*
 * The injection entry point that fills a BackgroundFragment's dependencies from its component.
 */
package app.background;

public interface BackgroundFragmentInjector {
    void injectBackgroundFragment(final BackgroundFragment fragment);
}
