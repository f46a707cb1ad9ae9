/*
 * Inflates the text shadow panel and binds its colour list, a colour picker button, and three seek
 * bar and label pairs for opacity, vertical and horizontal. Lookups run in that order inside a
 * labeled block, and the first missing view breaks out to an exception naming its resource. Only a
 * complete set reaches the private constructor, so every public field of a returned binding is
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;

/**
 * Text shadow panel: colour, opacity and offsets.
 */
public final class FragmentTextShadowBinding {
    /**
     * The root is private and reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final RecyclerView recyclerViewColor;
    public final SeekBar seekBarOpacity;
    public final TextView txtOpacityPercentage;
    public final SeekBar seekBarVertical;
    public final TextView txtVerticalPercentage;
    public final SeekBar seekBarHorizontal;
    public final TextView txtHorizontalPercentage;
    public final ImageView imgColorPicker;

    /**
     * The constructor is private so that a binding exists only after inflate has found every view.
     */
    private FragmentTextShadowBinding(LinearLayout rootView, RecyclerView recyclerViewColor,
            SeekBar seekBarOpacity, TextView txtOpacityPercentage, SeekBar seekBarVertical,
            TextView txtVerticalPercentage, SeekBar seekBarHorizontal,
            TextView txtHorizontalPercentage, ImageView imgColorPicker) {
        this.rootView = rootView;
        this.recyclerViewColor = recyclerViewColor;
        this.seekBarOpacity = seekBarOpacity;
        this.txtOpacityPercentage = txtOpacityPercentage;
        this.seekBarVertical = seekBarVertical;
        this.txtVerticalPercentage = txtVerticalPercentage;
        this.seekBarHorizontal = seekBarHorizontal;
        this.txtHorizontalPercentage = txtHorizontalPercentage;
        this.imgColorPicker = imgColorPicker;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTextShadowBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_text_shadow, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // Each break skips the return and falls through to the error report, carrying the id set
        // just before it.
        missingId: {
            id = R.id.recycler_view_color;
            RecyclerView recyclerViewColor = view.findViewById(id);
            if (recyclerViewColor == null) {
                break missingId;
            }
            id = R.id.seek_bar_opacity;
            SeekBar seekBarOpacity = view.findViewById(id);
            if (seekBarOpacity == null) {
                break missingId;
            }
            // Each seek bar is looked up just before its label, so a missing bar is reported ahead
            // of its label.
            id = R.id.txt_opacity_percentage;
            TextView txtOpacityPercentage = view.findViewById(id);
            if (txtOpacityPercentage == null) {
                break missingId;
            }
            id = R.id.seek_bar_vertical;
            SeekBar seekBarVertical = view.findViewById(id);
            if (seekBarVertical == null) {
                break missingId;
            }
            id = R.id.txt_vertical_percentage;
            TextView txtVerticalPercentage = view.findViewById(id);
            if (txtVerticalPercentage == null) {
                break missingId;
            }
            id = R.id.seek_bar_horizontal;
            SeekBar seekBarHorizontal = view.findViewById(id);
            if (seekBarHorizontal == null) {
                break missingId;
            }
            id = R.id.txt_horizontal_percentage;
            TextView txtHorizontalPercentage = view.findViewById(id);
            if (txtHorizontalPercentage == null) {
                break missingId;
            }
            // The colour picker is checked last, so it is reported only when every other view is
            // present.
            id = R.id.img_color_picker;
            ImageView imgColorPicker = view.findViewById(id);
            if (imgColorPicker == null) {
                break missingId;
            }
            // Requires the layout root to be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new FragmentTextShadowBinding((LinearLayout) view, recyclerViewColor,
                    seekBarOpacity, txtOpacityPercentage, seekBarVertical, txtVerticalPercentage,
                    seekBarHorizontal, txtHorizontalPercentage, imgColorPicker);
        }
        // For example, with seek_bar_vertical missing, the first three lookups succeed and the
        // message gives the resource name of seek_bar_vertical.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
