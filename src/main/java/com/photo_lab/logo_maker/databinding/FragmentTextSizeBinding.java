/*
 * Inflates fragment_text_size, finds its size seek bar and the text that shows the percentage, and
 * returns them with the LinearLayout root. Both views are required. The first id that fails to
 * resolve is named in the thrown exception, so a layout edit that drops or renames one fails at
 * inflate rather than later.
 */
package com.photo_lab.logo_maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.photo_lab.logo_maker.R;

/**
 * Text size panel.
 */
public final class FragmentTextSizeBinding {
    private final LinearLayout rootView;
    public final SeekBar seekBarSize;
    public final TextView txtPercentage;

    private FragmentTextSizeBinding(LinearLayout rootView, SeekBar seekBarSize,
            TextView txtPercentage) {
        this.rootView = rootView;
        this.seekBarSize = seekBarSize;
        this.txtPercentage = txtPercentage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTextSizeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_text_size, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // id is set before each lookup, so the throw after the block reports the one that failed,
        // e.g. seek_bar_size if the bar is missing.
        missingId: {
            id = R.id.seek_bar_size;
            SeekBar seekBarSize = view.findViewById(id);
            if (seekBarSize == null) {
                break missingId;
            }
            id = R.id.txt_percentage;
            TextView txtPercentage = view.findViewById(id);
            if (txtPercentage == null) {
                break missingId;
            }
            return new FragmentTextSizeBinding((LinearLayout) view, seekBarSize, txtPercentage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
