/*
 * Handles the delete confirmation dialog's buttons with one listener class: index 0 only
 * dismisses, and index 1 reports the fragment's stored position to the delete listener before
 * dismissing.
 */
package app.dialog;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    // 0: "no" button, 1: "yes" button
    public final int index;
    public final Object fragment;

    @Override
public final void onClick(View view) {
    switch (this.index) {
        case 0:
            ((DeleteDialogFragment)this.fragment).dismiss();
            return;
        case 1:
            // The listener is optional; the dismiss below runs whether or not it is set.
            DeleteDialogFragment.DeleteListener listener = ((DeleteDialogFragment)this.fragment).deleteListener;
            if (listener != null) {
                listener.onDelete(((DeleteDialogFragment)this.fragment).position);
            }

            ((DeleteDialogFragment)this.fragment).dismiss();
            return;
        default:
            throw null;
    }
}

    public DeleteClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}
