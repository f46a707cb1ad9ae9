/*
 * Inflates the background tool's layout and binds its five tab labels and its down arrow, failing
 * with the missing view's resource name. The lookups sit in a labeled block. Any null breaks out
 * of it to the throw, and only a complete set reaches the return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photo_lab.logo_maker.R;

/**
 * Background tool tabs; their panels go into layout_bg_frame.
 */
public final class FragmentBackgroundDetailsBinding {
    /**
     * The root is kept private, and getRoot is the only access to it.
     */
    private final LinearLayout rootView;
    public final TextView txtBgGallery;
    public final TextView txtBgImage;
    public final TextView txtBgColor;
    public final TextView txtBgGradient;
    public final TextView txtBgEffect;
    public final ImageView imgDownArrow;

    /**
     * The constructor is private, so inflate is the only way to build a binding and every field is
     * checked to be non-null first.
     */
    private FragmentBackgroundDetailsBinding(LinearLayout rootView, TextView txtBgGallery,
            TextView txtBgImage, TextView txtBgColor, TextView txtBgGradient,
            TextView txtBgEffect, ImageView imgDownArrow) {
        this.rootView = rootView;
        this.txtBgGallery = txtBgGallery;
        this.txtBgImage = txtBgImage;
        this.txtBgColor = txtBgColor;
        this.txtBgGradient = txtBgGradient;
        this.txtBgEffect = txtBgEffect;
        this.imgDownArrow = imgDownArrow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentBackgroundDetailsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_background_details, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // Breaking out of this block skips the return, so control falls through to the code that
        // reports id.
        missingId: {
            id = R.id.txt_bg_gallery;
            TextView txtBgGallery = view.findViewById(id);
            if (txtBgGallery == null) {
                break missingId;
            }
            id = R.id.txt_bg_image;
            TextView txtBgImage = view.findViewById(id);
            if (txtBgImage == null) {
                break missingId;
            }
            id = R.id.txt_bg_color;
            TextView txtBgColor = view.findViewById(id);
            if (txtBgColor == null) {
                break missingId;
            }
            id = R.id.txt_bg_gradient;
            TextView txtBgGradient = view.findViewById(id);
            if (txtBgGradient == null) {
                break missingId;
            }
            id = R.id.txt_bg_effect;
            TextView txtBgEffect = view.findViewById(id);
            if (txtBgEffect == null) {
                break missingId;
            }
            id = R.id.img_down_arrow;
            ImageView imgDownArrow = view.findViewById(id);
            if (imgDownArrow == null) {
                break missingId;
            }
            // Requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new FragmentBackgroundDetailsBinding((LinearLayout) view, txtBgGallery,
                    txtBgImage, txtBgColor, txtBgGradient, txtBgEffect, imgDownArrow);
        }
        // For example, if txt_bg_color is missing, gallery and image are found, the third break
        // fires with id at R.id.txt_bg_color, and that name is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
