/*
 * Declares the injection call DialogFragmentComponentBase uses to inject a StickerDialogFragment.
 */
package app.dialog;

public interface FragmentInjector {
    void inject(StickerDialogFragment fragment);
}
