/*
 * Inflates the editor screen's layout and holds typed references to its views. inflate looks up
 * each required view by id in a fixed order and, once all are found, passes them to the public
 * constructor. The first missing view aborts with an exception that names its resource. The
 * constructor copies every argument into a final field and stores two of them twice, so each alias
 * field always points at the same object as its partner. Callers obtain the root through getRoot
 * and must attach it themselves.
 */
package app.base.logo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photo_lab.logo_maker.R;
import com.velnonor.libraries.sticker.features.CanvasView;

/**
 * Views of activity_editor. canvasView and stickerView are the same CanvasView, and layerButton
 * and imageLayer the same layers button: callers use both names.
 */
public final class ActivityEditorBinding {
    /**
     * This is the inflated layout root itself, which inflate casts to FrameLayout.
     */
    public final FrameLayout rootView;
    public final CanvasView canvasView;
    public final CanvasView stickerView;
    public final LinearLayout editorToolbarView;
    public final TextView imgBackPress;
    public final ImageView undoButton;
    public final ImageView redoButton;
    public final ImageView layerButton;
    public final ImageView imageLayer;
    public final TextView txtSave;
    public final LinearLayout layoutDrawToolbar;
    public final TextView txtCancelDraw;
    public final TextView txtDoneDraw;
    public final FrameLayout editorLayerLayout;
    public final RecyclerView recyclerViewLayer;
    public final ProgressBar progressBarSave;
    public final FrameLayout layoutEditorFrame;

    public ActivityEditorBinding(FrameLayout rootView, CanvasView canvasView,
            LinearLayout editorToolbarView, TextView imgBackPress, ImageView undoButton,
            ImageView redoButton, ImageView layerButton, TextView txtSave,
            LinearLayout layoutDrawToolbar, TextView txtCancelDraw, TextView txtDoneDraw,
            FrameLayout editorLayerLayout, RecyclerView recyclerViewLayer,
            ProgressBar progressBarSave, FrameLayout layoutEditorFrame) {
        this.rootView = rootView;
        this.canvasView = canvasView;
        // Both fields share one reference, so state changed through either, such as the selected
        // sticker, is seen through the other.
        this.stickerView = canvasView;
        this.editorToolbarView = editorToolbarView;
        this.imgBackPress = imgBackPress;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.layerButton = layerButton;
        // This is the same reference as layerButton, so a click listener set through imageLayer
        // replaces one set through layerButton.
        this.imageLayer = layerButton;
        this.txtSave = txtSave;
        this.layoutDrawToolbar = layoutDrawToolbar;
        this.txtCancelDraw = txtCancelDraw;
        this.txtDoneDraw = txtDoneDraw;
        this.editorLayerLayout = editorLayerLayout;
        this.recyclerViewLayer = recyclerViewLayer;
        this.progressBarSave = progressBarSave;
        this.layoutEditorFrame = layoutEditorFrame;
    }

    /**
     * Returns the view that inflate cast to FrameLayout, which is what the caller attaches.
     */
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityEditorBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's XML layout parameters are not
        // applied, and the view is returned unattached for the caller to place.
        View view = inflater.inflate(R.layout.activity_editor, null, false);
        // id holds the view id that was last looked up, for the error message
        int id = R.id.canvas_view;
        // Lookups run in this order: canvas, toolbar, back, undo, redo, layers, save, draw
        // toolbar, cancel, done, layer panel, layer list, progress bar, editor frame. Each nested
        // check continues only when the previous view was found.
        CanvasView canvasView = view.findViewById(id);
        if (canvasView != null) {
            id = R.id.editor_toolbar_view;
            LinearLayout editorToolbarView = view.findViewById(id);
            if (editorToolbarView != null) {
                id = R.id.img_back_press;
                TextView imgBackPress = view.findViewById(id);
                if (imgBackPress != null) {
                    id = R.id.undo_button;
                    ImageView undoButton = view.findViewById(id);
                    if (undoButton != null) {
                        id = R.id.redo_button;
                        ImageView redoButton = view.findViewById(id);
                        if (redoButton != null) {
                            id = R.id.layer_button;
                            ImageView layerButton = view.findViewById(id);
                            if (layerButton != null) {
                                id = R.id.txt_save;
                                TextView txtSave = view.findViewById(id);
                                if (txtSave != null) {
                                    id = R.id.layout_draw_toolbar;
                                    LinearLayout layoutDrawToolbar = view.findViewById(id);
                                    if (layoutDrawToolbar != null) {
                                        id = R.id.txt_cancel_draw;
                                        TextView txtCancelDraw = view.findViewById(id);
                                        if (txtCancelDraw != null) {
                                            id = R.id.txt_done_draw;
                                            TextView txtDoneDraw = view.findViewById(id);
                                            if (txtDoneDraw != null) {
                                                id = R.id.editor_layer_layout;
                                                FrameLayout editorLayerLayout = view.findViewById(id);
                                                if (editorLayerLayout != null) {
                                                    id = R.id.recycler_view_layer;
                                                    RecyclerView recyclerViewLayer = view.findViewById(id);
                                                    if (recyclerViewLayer != null) {
                                                        id = R.id.progress_bar_save;
                                                        ProgressBar progressBarSave = view.findViewById(id);
                                                        if (progressBarSave != null) {
                                                            id = R.id.layout_editor_frame;
                                                            FrameLayout layoutEditorFrame = view.findViewById(id);
                                                            if (layoutEditorFrame != null) {
                                                                // The cast requires the layout root to be a
                                                                // FrameLayout; any other root type throws
                                                                // ClassCastException here.
                                                                return new ActivityEditorBinding((FrameLayout) view,
                                                                        canvasView, editorToolbarView, imgBackPress,
                                                                        undoButton, redoButton, layerButton, txtSave,
                                                                        layoutDrawToolbar, txtCancelDraw, txtDoneDraw,
                                                                        editorLayerLayout, recyclerViewLayer,
                                                                        progressBarSave, layoutEditorFrame);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. If, say, undo_button is absent, the
        // first three checks pass, id still holds R.id.undo_button, and the message names that
        // resource.
        String missingId = view.getResources().getResourceName(id);
        // Failing with an exception means a binding with a null field is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
