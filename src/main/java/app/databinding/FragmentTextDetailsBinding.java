/*
 * Inflates the text tool's layout and binds its twelve tab labels and its down arrow. Each view is
 * looked up in turn inside a labeled block, and the first null breaks out to a throw naming that
 * view's resource. Only a full set reaches the private constructor. Callers get the root through
 * getRoot and attach it themselves, since inflate passes no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photo_lab.logo_maker.R;

/**
 * Text tool tabs; their panels go into layout_text_frame.
 */
public final class FragmentTextDetailsBinding {
    /**
     * The root is private, and getRoot is the only way out for it.
     */
    private final LinearLayout rootView;
    public final TextView txtAdjust;
    public final TextView txtBg;
    public final TextView txtColor;
    public final TextView txtAlign;
    public final TextView txtFont;
    public final TextView txtOpacity;
    public final TextView txtShadow;
    public final TextView txtSize;
    public final TextView txtSpacing;
    public final TextView txtStroke;
    public final TextView txtStyle;
    public final TextView txtTextAdd;
    public final ImageView imgDownArrow;

    /**
     * The constructor is private so that only inflate, after checking every view, can create a
     * binding.
     */
    private FragmentTextDetailsBinding(LinearLayout rootView, TextView txtAdjust, TextView txtBg,
            TextView txtColor, TextView txtAlign, TextView txtFont, TextView txtOpacity,
            TextView txtShadow, TextView txtSize, TextView txtSpacing, TextView txtStroke,
            TextView txtStyle, TextView txtTextAdd, ImageView imgDownArrow) {
        this.rootView = rootView;
        this.txtAdjust = txtAdjust;
        this.txtBg = txtBg;
        this.txtColor = txtColor;
        this.txtAlign = txtAlign;
        this.txtFont = txtFont;
        this.txtOpacity = txtOpacity;
        this.txtShadow = txtShadow;
        this.txtSize = txtSize;
        this.txtSpacing = txtSpacing;
        this.txtStroke = txtStroke;
        this.txtStyle = txtStyle;
        this.txtTextAdd = txtTextAdd;
        this.imgDownArrow = imgDownArrow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTextDetailsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, so layout parameters
        // from the XML root are not applied until the caller adds it to a parent.
        View view = inflater.inflate(R.layout.fragment_text_details, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // A labeled block replaces thirteen levels of nesting, and each break jumps past the
        // return to the error report below.
        missingId: {
            id = R.id.txt_adjust;
            TextView txtAdjust = view.findViewById(id);
            if (txtAdjust == null) {
                break missingId;
            }
            id = R.id.txt_bg;
            TextView txtBg = view.findViewById(id);
            if (txtBg == null) {
                break missingId;
            }
            id = R.id.txt_color;
            TextView txtColor = view.findViewById(id);
            if (txtColor == null) {
                break missingId;
            }
            id = R.id.txt_align;
            TextView txtAlign = view.findViewById(id);
            if (txtAlign == null) {
                break missingId;
            }
            id = R.id.txt_font;
            TextView txtFont = view.findViewById(id);
            if (txtFont == null) {
                break missingId;
            }
            id = R.id.txt_opacity;
            TextView txtOpacity = view.findViewById(id);
            if (txtOpacity == null) {
                break missingId;
            }
            id = R.id.txt_shadow;
            TextView txtShadow = view.findViewById(id);
            if (txtShadow == null) {
                break missingId;
            }
            id = R.id.txt_size;
            TextView txtSize = view.findViewById(id);
            if (txtSize == null) {
                break missingId;
            }
            id = R.id.txt_spacing;
            TextView txtSpacing = view.findViewById(id);
            if (txtSpacing == null) {
                break missingId;
            }
            id = R.id.txt_stroke;
            TextView txtStroke = view.findViewById(id);
            if (txtStroke == null) {
                break missingId;
            }
            id = R.id.txt_style;
            TextView txtStyle = view.findViewById(id);
            if (txtStyle == null) {
                break missingId;
            }
            id = R.id.txt_text_add;
            TextView txtTextAdd = view.findViewById(id);
            if (txtTextAdd == null) {
                break missingId;
            }
            // The arrow is checked last, so a layout missing both the arrow and a label reports
            // the label.
            id = R.id.img_down_arrow;
            ImageView imgDownArrow = view.findViewById(id);
            if (imgDownArrow == null) {
                break missingId;
            }
            // Requires the layout root to be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new FragmentTextDetailsBinding((LinearLayout) view, txtAdjust, txtBg,
                    txtColor, txtAlign, txtFont, txtOpacity, txtShadow, txtSize, txtSpacing,
                    txtStroke, txtStyle, txtTextAdd, imgDownArrow);
        }
        // For example, if txt_shadow and txt_size were both missing, the first six lookups
        // succeed, the break fires at txt_shadow, and only that name is reported. The missing
        // txt_size is reported only once the layout gains txt_shadow.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
