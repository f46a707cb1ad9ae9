/*
 * Declares the injection call that FragmentComponentBase uses to inject a BackgroundDialog.
 */
package app.dialog;

public interface ActivityInjector {
    void injectBackgroundDialog(BackgroundDialog fragment);
}
