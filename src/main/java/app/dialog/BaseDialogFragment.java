/*
 * Dialog fragment base that holds optional callbacks for a picked value or a pair of picked
 * strings, plus a helper that dismisses with or without allowing state loss.
 */
package app.dialog;

public class BaseDialogFragment extends androidx.fragment.app.DialogFragment {

    public interface ValueListener {
        void onValuePicked(int value);
    }

    public interface StringListener {
        void onStringsPicked(String string1, String string2);
    }

    public ValueListener valueListener;

    public StringListener stringListener;

    public final void setValueListener(ValueListener listener) {
        this.valueListener = listener;
    }

    /**
     * Closes the dialog: DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss).
     */
    public final void hideDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        // dismissAllowingStateLoss avoids the exception dismiss throws once state is saved, but
        // the dismissal may then be lost on restore.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
