/*
 * Inflates the adjust panel's layout and binds its four move buttons, throwing with the missing
 * view's resource name when any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.photo_lab.logo_maker.R;

/**
 * Every field is public and final, and the public constructor lets a caller build a binding from
 * views it already holds without inflating.
 */
public final class FragmentAdjustDetailsBinding {
    public final ConstraintLayout rootView;
    public final TextView txtMoveDown;
    public final TextView txtMoveLeft;
    public final TextView txtMoveRight;
    public final TextView txtMoveUp;

    public FragmentAdjustDetailsBinding(ConstraintLayout rootView, TextView txtMoveDown,
            TextView txtMoveLeft, TextView txtMoveRight, TextView txtMoveUp) {
  this.rootView = rootView;
  this.txtMoveDown = txtMoveDown;
  this.txtMoveLeft = txtMoveLeft;
  this.txtMoveRight = txtMoveRight;
  this.txtMoveUp = txtMoveUp;
    }

    /**
     * Returns the layout root cast in inflate, for the caller to attach.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAdjustDetailsBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the caller must attach the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_adjust_details, null, false);
        // id holds the view id that was last looked up, for the error message
        int id = R.id.txt_move_down;
        TextView txtMoveDown = view.findViewById(id);
        // Lookups run in the order down, left, right, up, and the first missing view ends the
        // chain.
        if (txtMoveDown != null) {
            // id is updated before each lookup so that, on failure, it names exactly the view that
            // was missing.
            id = R.id.txt_move_left;
            TextView txtMoveLeft = view.findViewById(id);
            if (txtMoveLeft != null) {
                id = R.id.txt_move_right;
                TextView txtMoveRight = view.findViewById(id);
                if (txtMoveRight != null) {
                    id = R.id.txt_move_up;
                    TextView txtMoveUp = view.findViewById(id);
                    if (txtMoveUp != null) {
                        // This cast assumes the layout root is a ConstraintLayout; any other root
                        // type makes it throw.
                        return new FragmentAdjustDetailsBinding((ConstraintLayout) view, txtMoveDown,
                                txtMoveLeft, txtMoveRight, txtMoveUp);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the last id looked up.
        String missingId = view.getResources().getResourceName(id);
        // If txt_move_right is absent, the down and left lookups succeed, id holds
        // R.id.txt_move_right when the chain stops, and the message ends with that resource's full
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
