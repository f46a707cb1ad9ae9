/*
 * Contract whose one method injects the dependencies of a TextFontFragment.
 */
package app.font.picker;

public interface FontFragmentInjector {
    void inject(TextFontFragment textFontFragment);
}
