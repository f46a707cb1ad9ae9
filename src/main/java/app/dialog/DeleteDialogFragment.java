package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.photo_lab.logo_maker.R;

public final class DeleteDialogFragment extends BaseDialogFragment {

    /**
     * Fixed at construction and passed unchanged to DeleteListener.onDelete when yes is pressed.
     */
    public final int position;

    public DeleteDialogFragment(int position) {
        this.position = position;
    }

    /**
     * Used by Android to recreate the dialog after a rotation or a process restore. The listener
     * is not kept, so yes then closes the dialog as no does.
     */
    public DeleteDialogFragment() {
        this(-1);
    }

    public interface DeleteListener {
        void onDelete(int index);
    }

    /**
     * May be null. Yes then only calls y(false, false), the same as no.
     */
    public DeleteListener deleteListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        Dialog dialog = new FadeDialog(context, R.layout.dialog_delete);


        TextView txtNo = dialog.findViewById(R.id.txt_no);
        TextView txtYes = dialog.findViewById(R.id.txt_yes);

        // Index 0 is no, index 1 is yes.
        txtNo.setOnClickListener(
                new DeleteClickListener(0, this)
        );

        txtYes.setOnClickListener(
                new DeleteClickListener(1, this)
        );

        return dialog;
    }

}
