/*
 * Builds the exit confirmation dialog and wires its exit and save buttons to ExitClickListener,
 * passing the dialog itself so the listener can close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.photo_lab.logo_maker.R;

public final class ExitDialogFragment extends BaseDialogFragment {

    public interface ExitListener {
        void onConfirm();
    }

    /**
     * Optional; when it is null, save only closes the dialog.
     */
    public ExitListener exitListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        Dialog dialog = new FadeDialog(context, R.layout.dialog_exit);

        TextView txtExit = dialog.findViewById(R.id.txt_exit);
        TextView txtSave = dialog.findViewById(R.id.txt_save);

        txtExit.setOnClickListener(
                new ExitClickListener(0, this, dialog)
        );

        txtSave.setOnClickListener(
                new ExitClickListener(1, this, dialog)
        );

        return dialog;
    }
}
