/*
 * Injection entry point the generated component must provide for BackgroundFragment.
 */
package app.ui.textstyle;

public interface FragmentInjector {
void injectBackgroundFragment(BackgroundFragment fragment);
}
