/*
 * Dispatches editor button clicks to one of six actions on the EditorActivity target: back, undo,
 * redo, toggling the layer panel, leaving draw mode, and turning a drawing into a sticker. Undo
 * and redo move entries between the canvas history's undoStack and redoStack, apply the top
 * undoStack entry, then refresh icons, layers and history state. Finishing a drawing saves the
 * draw bitmap as a PNG in the cache directory and records its path on the canvas. Checked
 * IOExceptions from that save escape onClick through rethrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.edit.tool.EditAction;
import app.sticker.history.StickerHistory;
import app.sticker.editor.core.sticker.ImageSticker;
import app.base.lib.sticker.selection.SelectionHandler;
import app.contract.ViewStateListener;
import app.base.logo.databinding.ActivityEditorBinding;
import app.prefs.EditorPrefs;
import com.velnonor.libraries.sticker.features.CanvasView;
import com.velnonor.logomaker.screens.editor.EditorActivity;
import com.photo_lab.logo_maker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class EditorActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; picks the case in onClick, and every case casts target to
     * EditorActivity, so another type fails the cast.
     */
    public final int selector;
    public final Object target;

    public EditorActionClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            // Selector 0 hands off to the activity's own back handling.
            case 0:
                ((EditorActivity) target).onBackPressed();
                break;
            case 1:
                // Undo runs only while canvasView.getTemp() is true and isUndoExhausted() is
                // false; otherwise the click is ignored.
                if (EditorActivity.getBinding((EditorActivity) target).canvasView.getTemp() && !EditorActivity.getBinding((EditorActivity) target).canvasView.stickerHistory.isUndoExhausted()) {
                    CanvasView canvasView = EditorActivity.getBinding((EditorActivity) target).canvasView;
                    // The selected sticker and the handler's selection are cleared before the
                    // history is touched, so the undo is applied with no sticker selected.
                    canvasView.selectedSticker = null;
                    SelectionHandler selectionHandler = canvasView.selectionHandler;
                    if (selectionHandler != null) {
                        selectionHandler.clearSelection();
                    }
                    // Step one entry back through the sticker history
                    StickerHistory history = canvasView.stickerHistory;
                    if (!history.isUndoExhausted()) {
                        EditAction lastAction = history.lastAction;
                        EditAction undo = EditAction.UNDO;
                        // After an earlier UNDO the top entry moves to redoStack first, then the
                        // new top is applied. For example undoStack [A, B, C] after an UNDO
                        // becomes [A, B], C joins redoStack and B is applied; if lastAction was
                        // anything else, C is applied and nothing moves.
                        if (lastAction == undo && !history.undoStack.isEmpty()) {
                            history.redoStack.add(kotlin.collections.CollectionsKt.last(history.undoStack));
                            kotlin.collections.CollectionsKt.removeLast(history.undoStack);
                        }
                        // CollectionsKt.last throws on an empty list, so the apply step is skipped
                        // once undoStack has been emptied.
                        if (!history.undoStack.isEmpty()) {
                            history.applyAction(kotlin.collections.CollectionsKt.last(history.undoStack), undo);
                            history.lastAction = undo;
                        }
                    }
                    // The redo icon is set active after every undo; the undo icon turns grey only
                    // when the history reports it is exhausted.
                    EditorActivity.getBinding((EditorActivity) target).redoButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(((EditorActivity) target).getApplicationContext(), R.drawable.ic_redo));

                    if (EditorActivity.getBinding((EditorActivity) target).canvasView.stickerHistory.isUndoExhausted()) {

                        EditorActivity.getBinding((EditorActivity) target).undoButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(((EditorActivity) target).getApplicationContext(), R.drawable.ic_undo_grey));
                    }

                    ((EditorActivity) target).refreshLayers();
                    EditorActivity.updateHistoryState((EditorActivity) target);
                }
                break;
            case 2:
                // Redo mirrors undo: it runs only while getTemp() is true and canRedo() is true.
                if (EditorActivity.getBinding((EditorActivity) target).canvasView.getTemp() && EditorActivity.getBinding((EditorActivity) target).canvasView.stickerHistory.canRedo()) {
                    CanvasView canvasView = EditorActivity.getBinding((EditorActivity) target).canvasView;
                    canvasView.selectedSticker = null;
                    SelectionHandler selectionHandler = canvasView.selectionHandler;
                    if (selectionHandler != null) {
                        selectionHandler.clearSelection();
                    }
                    // Step one entry forward through the sticker history
                    StickerHistory history = canvasView.stickerHistory;
                    if (history.canRedo()) {
                        EditAction lastAction = history.lastAction;
                        EditAction redo = EditAction.REDO;
                        // After an earlier REDO the top of redoStack moves onto undoStack before
                        // applying. For example undoStack [A, B], redoStack [C] after a REDO
                        // becomes [A, B, C] with C applied; after an UNDO, B is applied with REDO
                        // and nothing moves.
                        if (lastAction == redo && !history.redoStack.isEmpty()) {
                            history.undoStack.add(kotlin.collections.CollectionsKt.last(history.redoStack));
                            kotlin.collections.CollectionsKt.removeLast(history.redoStack);
                        }
                        // The applied entry always comes from undoStack, not redoStack, so this
                        // guard checks undoStack before calling last.
                        if (!history.undoStack.isEmpty()) {
                            history.applyAction(kotlin.collections.CollectionsKt.last(history.undoStack), redo);
                            history.lastAction = redo;
                        }
                    }
                    // After a redo the undo icon is set active; redo greys out only when canRedo()
                    // turns false.
                    EditorActivity.getBinding((EditorActivity) target).undoButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(((EditorActivity) target).getApplicationContext(), R.drawable.ic_undo));

                    if (!EditorActivity.getBinding((EditorActivity) target).canvasView.stickerHistory.canRedo()) {
                        EditorActivity.getBinding((EditorActivity) target).redoButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(((EditorActivity) target).getApplicationContext(), R.drawable.ic_redo_grey));
                    }

                    ((EditorActivity) target).refreshLayers();
                    EditorActivity.updateHistoryState((EditorActivity) target);
                }

                break;
            case 3:
                ((EditorActivity) target).refreshLayers();

                // Reads the binding field directly; if it is still null,
                // throwUninitializedPropertyAccessException throws naming binding, and the throw
                // null after it only closes the branch.
                ActivityEditorBinding binding = ((EditorActivity) target).binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // layerVisible tracks the panel: when shown it slides left and becomes GONE (8),
                // when hidden it slides right and becomes VISIBLE (0). The flag is flipped last,
                // so the next click takes the other branch.
                if (((EditorActivity) target).layerVisible) {

                    FrameLayout layerLayout = binding.editorLayerLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((EditorActivity) target, "$this$slideLeftAnimation");
                    Animation animation = AnimationUtils.loadAnimation((EditorActivity) target, R.anim.slide_left);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnima\u2026(this, R.anim.slide_left)");
                    layerLayout.startAnimation(animation);
                    FrameLayout editorLayerLayout = EditorActivity.getBinding((EditorActivity) target).editorLayerLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editorLayerLayout, "binding.editorLayerLayout");
                    editorLayerLayout.setVisibility(8);
                    ((EditorActivity) target).layerVisible = false;

                } else {

                    FrameLayout layerLayout = binding.editorLayerLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((EditorActivity) target, "$this$slideRightAnimation");
                    Animation animation = AnimationUtils.loadAnimation((EditorActivity) target, R.anim.slide_right);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnima\u2026this, R.anim.slide_right)");
                    layerLayout.startAnimation(animation);
                    FrameLayout editorLayerLayout = EditorActivity.getBinding((EditorActivity) target).editorLayerLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editorLayerLayout, "binding.editorLayerLayout");
                    editorLayerLayout.setVisibility(0);
                    ((EditorActivity) target).layerVisible = true;
                }
                break;
            case 4:

                // Leaving draw mode without keeping the drawing: stickers are locked and the grid
                // hidden, the main toolbar shown and the draw toolbar hidden, then the listener
                // gets onDrawFinished(false).
                EditorActivity.getBinding((EditorActivity) target).canvasView.lockStickersAndHideGrid();

                ViewGroup toolbar = EditorActivity.getBinding((EditorActivity) target).editorToolbarView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.editorToolbarView");
                toolbar.setVisibility(View.VISIBLE);
                toolbar = EditorActivity.getBinding((EditorActivity) target).layoutDrawToolbar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.layoutDrawToolbar");
                toolbar.setVisibility(View.GONE);
                // The listener field is re-read before each of the three calls, so a null listener
                // just skips that call.
                ViewStateListener listener = ((EditorActivity) target).viewStateListener;
                if (listener != null) {
                    listener.onDrawFinished(false);
                }

                listener = ((EditorActivity) target).viewStateListener;
                if (listener != null) {
                    listener.setDrawingActive(false);
                }

                listener = ((EditorActivity) target).viewStateListener;
                if (listener != null) {
                    listener.updateToolbar();
                }
                break;
            case 5:
                // Does the same toolbar swap as case 4 without locking stickers, reports
                // onDrawFinished(true), and then turns the drawing into a sticker.
                ViewGroup toolbarGroup = EditorActivity.getBinding((EditorActivity) target).editorToolbarView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbarGroup, "binding.editorToolbarView");
                toolbarGroup.setVisibility(View.VISIBLE);
                toolbarGroup = EditorActivity.getBinding((EditorActivity) target).layoutDrawToolbar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbarGroup, "binding.layoutDrawToolbar");
                toolbarGroup.setVisibility(View.GONE);
                ViewStateListener stateListener = ((EditorActivity) target).viewStateListener;
                if (stateListener != null) {
                    stateListener.onDrawFinished(true);
                }

                stateListener = ((EditorActivity) target).viewStateListener;
                if (stateListener != null) {
                    stateListener.setDrawingActive(false);
                }

                stateListener = ((EditorActivity) target).viewStateListener;
                if (stateListener != null) {
                    stateListener.updateToolbar();
                }

                // Everything below needs defaultSharedPref; when it is null the end of this case
                // throws UninitializedPropertyAccessException naming it.
                EditorPrefs sharedPref = ((EditorActivity) target).defaultSharedPref;
                if (sharedPref != null) {
                    // Stores Drawable_Sticker as the current sticker, the same string
                    // EditorToolClickListener compares getCurrentSticker() against before its
                    // opacity, adjust and color actions.
                    sharedPref.setCurrentSticker("Drawable_Sticker");
                    // The draw bitmap is wrapped in a BitmapDrawable and an ImageSticker; the tool
                    // controller is reset before that sticker is added to the canvas.
                    Bitmap bitmap = EditorActivity.getBinding((EditorActivity) target).canvasView.getDrawViewBitmap();
                    BitmapDrawable sticker = new BitmapDrawable(((EditorActivity) target).getResources(), bitmap);
                    ImageSticker imageSticker = new ImageSticker(sticker);
                    ((EditorActivity) target).getToolController().reset();
                    EditorActivity.getBinding((EditorActivity) target).canvasView.addSticker(imageSticker);
                    // path stays null when there is no bitmap, and the checkNotNull below then
                    // throws, so the sticker already added gets no STICKER_PATH.
                    String path = null;

                    // Save the drawing as a PNG in the cache folder
                    if (bitmap != null) {
                        Context context = (EditorActivity) target;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                        // Files are named by the current time in milliseconds, as <millis>.png
                        // under <cacheDir>/Pictures; two saves in the same millisecond write the
                        // same file, the later replacing the earlier.
                        String fileName = System.currentTimeMillis() + ".png";
                        File folder = new File(context.getCacheDir(), "Pictures");
                        folder.mkdirs();
                        try {
                            FileOutputStream stream = new FileOutputStream(folder + "/" + fileName);
                            // PNG is lossless, so Android ignores the quality value 70 here.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
                            stream.close();
                        } catch (IOException e) {
                            // An IOException from opening or writing the file escapes onClick
                            // unchanged through rethrow, since onClick cannot declare checked
                            // exceptions.
                            throw rethrow(e);
                        }
                        path = folder.getAbsolutePath() + "/" + fileName;
                    }

                    kotlin.jvm.internal.Intrinsics.checkNotNull(path);
                    // The saved file path is attached to the canvas under STICKER_PATH.
                    EditorActivity.getBinding((EditorActivity) target).canvasView.applyStickerProperty("STICKER_PATH", path);
                    EditorActivity.getBinding((EditorActivity) target).layerButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(((EditorActivity) target).getApplicationContext(), R.drawable.ic_layer_white));
                    ((EditorActivity) target).refreshLayers();
                    // After a sticker is added the undo icon goes active and the redo icon grey.
                    EditorActivity.getBinding((EditorActivity) target).undoButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(((EditorActivity) target).getApplicationContext(), R.drawable.ic_undo));
                    EditorActivity.getBinding((EditorActivity) target).redoButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(((EditorActivity) target).getApplicationContext(), R.drawable.ic_redo_grey));

                    // Returning here skips the uninitialized-property throw kept for a null
                    // defaultSharedPref.
                    return;
                }

                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
                throw null;
            default:
                // Any selector outside 0 to 5 raises NullPointerException from throw null.
                throw null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception object is thrown as is; the method never returns, and its return type
        // only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
