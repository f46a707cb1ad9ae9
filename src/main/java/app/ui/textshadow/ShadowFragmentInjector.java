/*
 * Injection entry point the generated component must provide for BackgroundEffectHelper.
 */
package app.ui.textshadow;

public interface ShadowFragmentInjector {
void injectBackgroundEffectHelper(BackgroundEffectHelper fragment);
}
