/*
 * Inflates the text opacity panel and binds its seek bar and the label beside it, throwing with
 * the missing view's resource name when either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.photo_lab.logo_maker.R;

/**
 * Text opacity panel.
 */
public final class FragmentTextOpacityBinding {
    private final LinearLayout rootView;
    public final SeekBar seekBarText;
    public final TextView txtPercentage;

    private FragmentTextOpacityBinding(LinearLayout rootView, SeekBar seekBarText,
            TextView txtPercentage) {
        this.rootView = rootView;
        this.seekBarText = seekBarText;
        this.txtPercentage = txtPercentage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTextOpacityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_text_opacity, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // Any null breaks to the throw below, and the return runs only when both views exist.
        missingId: {
            id = R.id.seek_bar_text;
            SeekBar seekBarText = view.findViewById(id);
            if (seekBarText == null) {
                break missingId;
            }
            id = R.id.txt_percentage;
            TextView txtPercentage = view.findViewById(id);
            if (txtPercentage == null) {
                break missingId;
            }
            // Requires a LinearLayout root; another root type makes this cast throw
            // ClassCastException.
            return new FragmentTextOpacityBinding((LinearLayout) view, seekBarText,
                    txtPercentage);
        }
        // If the seek bar exists but txt_percentage does not, id holds R.id.txt_percentage here
        // and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
