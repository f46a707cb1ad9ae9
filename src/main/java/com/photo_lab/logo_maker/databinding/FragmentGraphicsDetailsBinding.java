/*
 * Inflates fragment_graphics_details and looks up its five tab labels and the down-arrow image,
 * keeping them as public fields for the fragment that wires their clicks. The constructor is
 * private, so inflate is the only way in, and every instance holds all six views non-null. The
 * root is inflated with no parent and is not attached, so the caller adds getRoot() to its own
 * hierarchy.
 */
package com.photo_lab.logo_maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photo_lab.logo_maker.R;

/**
 * Graphics tool tabs; their panels go into layout_graphics_frame.
 */
public final class FragmentGraphicsDetailsBinding {
    private final LinearLayout rootView;
    public final TextView txtAddGraphics;
    public final TextView txtDraw;
    public final TextView txtOpacity;
    public final TextView txtAdjust;
    public final TextView txtColor;
    public final ImageView imgDownArrow;

    private FragmentGraphicsDetailsBinding(LinearLayout rootView, TextView txtAddGraphics,
            TextView txtDraw, TextView txtOpacity, TextView txtAdjust, TextView txtColor,
            ImageView imgDownArrow) {
        this.rootView = rootView;
        this.txtAddGraphics = txtAddGraphics;
        this.txtDraw = txtDraw;
        this.txtOpacity = txtOpacity;
        this.txtAdjust = txtAdjust;
        this.txtColor = txtColor;
        this.imgDownArrow = imgDownArrow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If any of the six ids is not found, the lookup stops at that id and the method throws, so a
     * half-filled binding is never built.
     */
    public static FragmentGraphicsDetailsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_graphics_details, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // A break from this labelled block skips the return and falls through to the throw below,
        // with id still naming the view that was missing.
        missingId: {
            id = R.id.txt_add_graphics;
            TextView txtAddGraphics = view.findViewById(id);
            if (txtAddGraphics == null) {
                break missingId;
            }
            id = R.id.txt_draw;
            TextView txtDraw = view.findViewById(id);
            if (txtDraw == null) {
                break missingId;
            }
            id = R.id.txt_opacity;
            TextView txtOpacity = view.findViewById(id);
            if (txtOpacity == null) {
                break missingId;
            }
            id = R.id.txt_adjust;
            TextView txtAdjust = view.findViewById(id);
            if (txtAdjust == null) {
                break missingId;
            }
            id = R.id.txt_color;
            TextView txtColor = view.findViewById(id);
            if (txtColor == null) {
                break missingId;
            }
            id = R.id.img_down_arrow;
            ImageView imgDownArrow = view.findViewById(id);
            if (imgDownArrow == null) {
                break missingId;
            }
            return new FragmentGraphicsDetailsBinding((LinearLayout) view, txtAddGraphics,
                    txtDraw, txtOpacity, txtAdjust, txtColor, imgDownArrow);
        }
        // getResourceName gives the full "package:type/entry" form, so a missing txt_draw is
        // reported as com.photo_lab.logo_maker:id/txt_draw.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
