/*
 * Inflates fragment_text_spacing and binds three spacing controls, each a seek bar with its
 * percentage text. It also binds the LinearLayouts that wrap the letter and word rows, so a whole
 * row can be handled as one view. inflate checks eight ids in declaration order and throws on the
 * first absent one, naming it by resource name. The private constructor is called only when all
 * eight are found. The root must be a LinearLayout, inflated without a parent for the caller to
 * attach.
 */
package com.photo_lab.logo_maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.photo_lab.logo_maker.R;

/**
 * Letter, line and word spacing panel.
 */
public final class FragmentTextSpacingBinding {
    private final LinearLayout rootView;
    /**
     * The letter row's container, bound apart from its seek bar and label so the row can be shown,
     * hidden or laid out as a unit.
     */
    public final LinearLayout letterSpacingLayout;
    public final SeekBar seekBarLetterSpacing;
    public final TextView txtLetterSpacingPercentage;
    public final SeekBar seekBarLineSpacing;
    public final TextView txtLineSpacingPercentage;
    /**
     * The word row's container; the line row has no container field, only its bar and its label.
     */
    public final LinearLayout wordSpacingLayout;
    public final SeekBar seekBarWordSpacing;
    public final TextView txtWordSpacingPercentage;

    private FragmentTextSpacingBinding(LinearLayout rootView, LinearLayout letterSpacingLayout,
            SeekBar seekBarLetterSpacing, TextView txtLetterSpacingPercentage,
            SeekBar seekBarLineSpacing, TextView txtLineSpacingPercentage,
            LinearLayout wordSpacingLayout, SeekBar seekBarWordSpacing,
            TextView txtWordSpacingPercentage) {
        this.rootView = rootView;
        this.letterSpacingLayout = letterSpacingLayout;
        this.seekBarLetterSpacing = seekBarLetterSpacing;
        this.txtLetterSpacingPercentage = txtLetterSpacingPercentage;
        this.seekBarLineSpacing = seekBarLineSpacing;
        this.txtLineSpacingPercentage = txtLineSpacingPercentage;
        this.wordSpacingLayout = wordSpacingLayout;
        this.seekBarWordSpacing = seekBarWordSpacing;
        this.txtWordSpacingPercentage = txtWordSpacingPercentage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTextSpacingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_text_spacing, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // Lookups run in a fixed order and stop at the first miss, so if both word-row views are
        // missing, only word_spacing_layout is reported.
        missingId: {
            id = R.id.letter_spacing_layout;
            LinearLayout letterSpacingLayout = view.findViewById(id);
            if (letterSpacingLayout == null) {
                break missingId;
            }
            id = R.id.seek_bar_letter_spacing;
            SeekBar seekBarLetterSpacing = view.findViewById(id);
            if (seekBarLetterSpacing == null) {
                break missingId;
            }
            id = R.id.txt_letter_spacing_percentage;
            TextView txtLetterSpacingPercentage = view.findViewById(id);
            if (txtLetterSpacingPercentage == null) {
                break missingId;
            }
            id = R.id.seek_bar_line_spacing;
            SeekBar seekBarLineSpacing = view.findViewById(id);
            if (seekBarLineSpacing == null) {
                break missingId;
            }
            id = R.id.txt_line_spacing_percentage;
            TextView txtLineSpacingPercentage = view.findViewById(id);
            if (txtLineSpacingPercentage == null) {
                break missingId;
            }
            id = R.id.word_spacing_layout;
            LinearLayout wordSpacingLayout = view.findViewById(id);
            if (wordSpacingLayout == null) {
                break missingId;
            }
            id = R.id.seek_bar_word_spacing;
            SeekBar seekBarWordSpacing = view.findViewById(id);
            if (seekBarWordSpacing == null) {
                break missingId;
            }
            id = R.id.txt_word_spacing_percentage;
            TextView txtWordSpacingPercentage = view.findViewById(id);
            if (txtWordSpacingPercentage == null) {
                break missingId;
            }
            // Arguments must follow the private constructor's parameter order. Three SeekBars and
            // three TextViews sit side by side, so two of them swapped would still compile.
            return new FragmentTextSpacingBinding((LinearLayout) view, letterSpacingLayout,
                    seekBarLetterSpacing, txtLetterSpacingPercentage, seekBarLineSpacing,
                    txtLineSpacingPercentage, wordSpacingLayout, seekBarWordSpacing,
                    txtWordSpacingPercentage);
        }
        // The message carries the full resource name, e.g.
        // com.photo_lab.logo_maker:id/seek_bar_line_spacing for a missing line bar.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
