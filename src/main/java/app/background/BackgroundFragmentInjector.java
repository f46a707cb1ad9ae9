package app.background;

public interface BackgroundFragmentInjector {
    /**
     * Called from BackgroundFragmentBase.injectIfNeeded, at most once per contextWrapper.
     */
    void inject12(final BackgroundFragment fragment);
}
