/*
 * Inflates the freehand drawing panel and holds typed references to its twelve child views.
 * inflate checks every view in a fixed order and returns a binding only when all are found, so
 * callers can use each field without a null check. A missing view aborts inflation with a
 * NullPointerException naming the first id that failed.
 */
package app.logo.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;

/**
 * Freehand drawing panel: tools, brush size, brush preview and colours.
 */
public final class FragmentGraphicsDrawBinding {
    private final LinearLayout rootView;
    public final View viewColor;
    public final RecyclerView recyclerViewColor;
    public final SeekBar txtSeekbar;
    public final TextView addDrawImage;
    public final TextView cancelDrawImage;
    public final ImageView imgColor;
    public final ImageView imgDraw;
    public final ImageView imgEraser;
    public final ImageView imgUndo;
    public final ImageView imgRedo;
    public final TextView txtClear;
    public final LinearLayout layoutPreviewColor;

    private FragmentGraphicsDrawBinding(LinearLayout rootView, View viewColor,
            RecyclerView recyclerViewColor, SeekBar txtSeekbar, TextView addDrawImage,
            TextView cancelDrawImage, ImageView imgColor, ImageView imgDraw, ImageView imgEraser,
            ImageView imgUndo, ImageView imgRedo, TextView txtClear,
            LinearLayout layoutPreviewColor) {
        this.rootView = rootView;
        this.viewColor = viewColor;
        this.recyclerViewColor = recyclerViewColor;
        this.txtSeekbar = txtSeekbar;
        this.addDrawImage = addDrawImage;
        this.cancelDrawImage = cancelDrawImage;
        this.imgColor = imgColor;
        this.imgDraw = imgDraw;
        this.imgEraser = imgEraser;
        this.imgUndo = imgUndo;
        this.imgRedo = imgRedo;
        this.txtClear = txtClear;
        this.layoutPreviewColor = layoutPreviewColor;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGraphicsDrawBinding inflate(LayoutInflater inflater) {
        // Inflated detached from any parent, so the layout's own root LinearLayout becomes the
        // binding root and the caller attaches it.
        View view = inflater.inflate(R.layout.fragment_graphics_draw, null, false);
        // id holds the view id looked up last, for the error message
        int id;
        // Labelled block: each failed lookup breaks out past the return, and id then names the
        // view that was absent.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing the message names
            // the earliest one: with both img_undo and txt_clear absent, it reports img_undo.
            id = R.id.view_color;
            View viewColor = view.findViewById(id);
            if (viewColor == null) {
                break missingId;
            }
            id = R.id.recycler_view_color;
            RecyclerView recyclerViewColor = view.findViewById(id);
            if (recyclerViewColor == null) {
                break missingId;
            }
            id = R.id.txt_seekbar;
            // Declared as a SeekBar; a different widget class under txt_seekbar would fail here
            // with ClassCastException rather than the missing-view error.
            SeekBar txtSeekbar = view.findViewById(id);
            if (txtSeekbar == null) {
                break missingId;
            }
            id = R.id.add_draw_image;
            TextView addDrawImage = view.findViewById(id);
            if (addDrawImage == null) {
                break missingId;
            }
            id = R.id.cancel_draw_image;
            TextView cancelDrawImage = view.findViewById(id);
            if (cancelDrawImage == null) {
                break missingId;
            }
            id = R.id.img_color;
            ImageView imgColor = view.findViewById(id);
            if (imgColor == null) {
                break missingId;
            }
            id = R.id.img_draw;
            ImageView imgDraw = view.findViewById(id);
            if (imgDraw == null) {
                break missingId;
            }
            id = R.id.img_eraser;
            ImageView imgEraser = view.findViewById(id);
            if (imgEraser == null) {
                break missingId;
            }
            id = R.id.img_undo;
            ImageView imgUndo = view.findViewById(id);
            if (imgUndo == null) {
                break missingId;
            }
            id = R.id.img_redo;
            ImageView imgRedo = view.findViewById(id);
            if (imgRedo == null) {
                break missingId;
            }
            id = R.id.txt_clear;
            TextView txtClear = view.findViewById(id);
            if (txtClear == null) {
                break missingId;
            }
            id = R.id.layout_preview_color;
            LinearLayout layoutPreviewColor = view.findViewById(id);
            if (layoutPreviewColor == null) {
                break missingId;
            }
            // Reached only when every lookup returned non-null; the root cast assumes the layout's
            // outermost view is a LinearLayout.
            return new FragmentGraphicsDrawBinding((LinearLayout) view, viewColor,
                    recyclerViewColor, txtSeekbar, addDrawImage, cancelDrawImage, imgColor,
                    imgDraw, imgEraser, imgUndo, imgRedo, txtClear, layoutPreviewColor);
        }
        // getResourceName gives the full package:type/entry name, so the message points to exactly
        // one view id.
        String missingId = view.getResources().getResourceName(id);
        // Inflation fails here rather than returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
