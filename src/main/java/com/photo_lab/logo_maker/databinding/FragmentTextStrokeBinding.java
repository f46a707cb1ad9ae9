/*
 * Inflates fragment_text_stroke and binds the stroke colour list, the width seek bar with its
 * percentage text, and the colour picker image. The private constructor is reached only through
 * inflate, after all four ids resolve. The first id that does not resolve is reported by resource
 * name in a NullPointerException. The root is inflated without a parent, cast to LinearLayout and
 * returned through getRoot for the caller to attach.
 */
package com.photo_lab.logo_maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;

/**
 * Text stroke panel: colour and width.
 */
public final class FragmentTextStrokeBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerViewTextStroke;
    public final SeekBar seekBarStroke;
    public final TextView txtPercentage;
    public final ImageView imgColorPicker;

    private FragmentTextStrokeBinding(LinearLayout rootView, RecyclerView recyclerViewTextStroke,
            SeekBar seekBarStroke, TextView txtPercentage, ImageView imgColorPicker) {
        this.rootView = rootView;
        this.recyclerViewTextStroke = recyclerViewTextStroke;
        this.seekBarStroke = seekBarStroke;
        this.txtPercentage = txtPercentage;
        this.imgColorPicker = imgColorPicker;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTextStrokeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_text_stroke, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // The block exits by break on the first missing view; id then holds that view's id for the
        // message below.
        missingId: {
            id = R.id.recycler_view_text_stroke;
            RecyclerView recyclerViewTextStroke = view.findViewById(id);
            if (recyclerViewTextStroke == null) {
                break missingId;
            }
            id = R.id.seek_bar_stroke;
            SeekBar seekBarStroke = view.findViewById(id);
            if (seekBarStroke == null) {
                break missingId;
            }
            // txt_percentage is the same id name as in fragment_text_size. findViewById searches
            // only this inflated tree, so the two layouts do not clash.
            id = R.id.txt_percentage;
            TextView txtPercentage = view.findViewById(id);
            if (txtPercentage == null) {
                break missingId;
            }
            id = R.id.img_color_picker;
            ImageView imgColorPicker = view.findViewById(id);
            if (imgColorPicker == null) {
                break missingId;
            }
            return new FragmentTextStrokeBinding((LinearLayout) view, recyclerViewTextStroke,
                    seekBarStroke, txtPercentage, imgColorPicker);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
