/*
 * Handles the exit dialog's two buttons with one listener class: index 0 finishes the host
 * activity, and index 1 notifies the exit listener; both then dismiss the dialog instance passed
 * in.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    // 0: exit button, 1: save button
    public final int index;
    public final Object fragment;
    public final Object dialog;

    @Override
public final void onClick(View view) {
    switch (this.index) {
        case 0:
            // getActivity is null once the fragment is detached; finishing is then skipped, but
            // the dialog still closes.
            Activity activity = ((ExitDialogFragment)this.fragment).getActivity();
            if (activity != null) {
                activity.finish();
            }

            ((FadeDialog)this.dialog).dismiss();
            return;
        case 1:
            ExitDialogFragment.ExitListener listener = ((ExitDialogFragment)this.fragment).exitListener;
            if (listener != null) {
                listener.onConfirm();
            }

            ((FadeDialog)this.dialog).dismiss();
            return;
        default:
            throw null;
    }
}

    public ExitClickListener(int index, Object fragment, Object dialog) {
        this.index = index;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
