/*
 * Declares the injection call InjectedFragmentBase uses to inject a TextPickerDialog.
 */
package app.dialog;

public interface ServiceInjector {
    void inject13(TextPickerDialog dialog);

}
