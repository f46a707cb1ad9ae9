/*
 * Keeps an undo stack and a redo stack of HistoryEntry records for stickers on a CanvasView. Each
 * entry holds a sticker index, an EditAction tag and two value lists, one for undo and one for
 * redo. applyAction writes one of those lists back to the sticker according to the tag, then
 * redraws the canvas. lastAction records whether the most recent step was an undo; addRecord,
 * canRedo and isUndoExhausted all depend on it.
 */
package app.sticker.history

import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import app.edit.tool.EditAction
import app.sticker.editor.core.sticker.ImageSticker as DrawableSticker
import app.sticker.editor.core.sticker.Sticker
import app.sticker.editor.core.sticker.TextSticker
import com.velnonor.libraries.sticker.features.CanvasView

class StickerHistory(var canvasView: CanvasView) {
    /**
     * Read once at construction from canvasView; SWAP reorders this list, and every other action
     * indexes into it through entry.index.
     */
    var stickers: ArrayList<Sticker>
    @JvmField val undoStack = ArrayList<HistoryEntry>()
    @JvmField val redoStack = ArrayList<HistoryEntry>()
    /**
     * Starts as REDO, which marks a fresh history with nothing undone; only addRecord resets it
     * here.
     */
    @JvmField var lastAction: EditAction = EditAction.REDO

    init {
        stickers = canvasView.stickerArrayList
    }

    fun addRecord(
        index: Int,
        tag: EditAction,
        undoValues: ArrayList<Any>,
        redoValues: ArrayList<Any>
    ) {
        // The entry last undone is part of the redo history too.
        if (lastAction === EditAction.UNDO && undoStack.isNotEmpty()) undoStack.removeAt(undoStack.size - 1)
        // Example: with undoStack [A, B] and lastAction UNDO, adding C drops B and leaves [A, C].
        undoStack.add(HistoryEntry(index, tag, undoValues, redoValues))
        // Redo history is discarded once a new edit is recorded, so the branch that was undone can
        // no longer be redone.
        redoStack.clear()
        lastAction = EditAction.REDO
    }

    // Applies the entry's undo or redo values to its sticker and redraws the canvas
    fun applyAction(entry: HistoryEntry, action: EditAction) {
        // Any action other than UNDO, REDO included, applies the redo values.
        var values = entry.redoStack
        val undoValues = entry.undoStack
        if (action === EditAction.UNDO) {
            values = undoValues
        }
        // Each branch casts values by position to the type its setter needs; a list built for a
        // different tag, or an index outside stickers, throws.
        when (entry.tag) {
            EditAction.TEXT_TYPEFACE -> {
                val textSticker = stickers[entry.index] as TextSticker
                textSticker.setTypeface(values[0] as Typeface)
            }

            EditAction.VISIBILITY -> {
                val sticker = stickers[entry.index]
                sticker.isLocked= values[0] as Boolean
            }

            // Undoing or redoing a delete only sets the hidden flag; the sticker stays in the list
            // at the same index.
            EditAction.DELETE ->  {
                val sticker = stickers[entry.index]
                sticker.isHidden= values[0] as Boolean
            }

            EditAction.TRANSFORM_ROTATION_SCALE ->  {
                val matrix = stickers[entry.index].matrix
                matrix.setValues(values[0] as FloatArray)
            }

            EditAction.TEXT_OPACITY ->  {
                val textSticker2 = stickers[entry.index] as TextSticker
                textSticker2.setOpacity(values[0] as Int)
            }

            EditAction.TEXT_STROKE_COLOR -> {
                val textSticker3 = stickers[entry.index] as TextSticker
                textSticker3.setStrokeColor(values[0] as Int)
            }

            EditAction.TEXT_SHADOW -> {
                val textSticker4 = stickers[entry.index] as TextSticker
                textSticker4.setShadowRadius(values[0] as Float)
            }

            EditAction.TEXT_SHADOW_HORIZONTAL -> {
                val textSticker5 = stickers[entry.index] as TextSticker
                textSticker5.setShadowDx(values[0] as Float)
            }

            EditAction.TEXT_SHADOW_VERTICAL -> {
                val textSticker6 = stickers[entry.index] as TextSticker
                textSticker6.setShadowDy(values[0] as Float)
            }

            EditAction.TEXT_SIZE -> {
                val textSticker7 = stickers[entry.index] as TextSticker
                textSticker7.setTextSize(values[0] as Float)
            }

            EditAction.TEXT_ITALIC -> {
                val textSticker8 = stickers[entry.index] as TextSticker
                textSticker8.setSkew(values[0] as Float)
            }

            EditAction.TEXT_SHADOW_COLOR -> {
                val textSticker9 = stickers[entry.index] as TextSticker
                textSticker9.setShadowColor(values[0] as Int)
            }

            EditAction.DRAWABLE_ALPHA -> {
                val imageSticker = stickers[entry.index] as DrawableSticker
                imageSticker.setAlpha(values[0] as Int)
            }

            EditAction.STICKER_COLOR -> {
                val intValue = values[0] as Int
                // A stored colour of 0 means no tint, so the tint and both the sticker's and its
                // drawable's colour filters are cleared instead of tinting with 0.
                if (intValue == 0) {
                    val imageSticker2 = stickers[entry.index] as DrawableSticker
                    imageSticker2.setColorFilter(null)
                    imageSticker2.setTint(0)
                    imageSticker2.getDrawable().setColorFilter(null)
                } else {
                    val imageSticker3 = stickers[entry.index] as DrawableSticker
                    imageSticker3.setTint(values[0] as Int)
                }
            }

            EditAction.WORD_SPACING -> {
                val textSticker10 = stickers[entry.index] as TextSticker
                textSticker10.setWordSpacing(values[0] as Float)
            }

            EditAction.LETTER_SPACING -> {
                val textSticker11 = stickers[entry.index] as TextSticker
                textSticker11.setLetterSpacing(values[0] as Float)
            }

            EditAction.LINE_SPACING -> {
                val textSticker12 = stickers[entry.index] as TextSticker
                textSticker12.setLineSpacing(values[0] as Float)
            }

            EditAction.TEXT_BACKGROUND -> {
                val textSticker13 = stickers[entry.index] as TextSticker
                textSticker13.updateBackground(values[0] as Int)
            }

            EditAction.TEXT_BOLD -> {
                val textSticker14 = stickers[entry.index] as TextSticker
                textSticker14.textPaint.setFakeBoldText(values[0] as Boolean)
            }

            EditAction.TEXT_UNDERLINE -> {
                val textSticker16 = stickers[entry.index] as TextSticker
                textSticker16.textPaint.setUnderlineText(values[0] as Boolean)
            }

            EditAction.TEXT_ALIGNMENT -> {
                val textSticker17 = stickers[entry.index] as TextSticker
                // The alignment entry holds two values in a fixed order: the custom-align flag
                // first, then the Layout.Alignment.
                textSticker17.isCustomAlign = values[0] as Boolean
                textSticker17.setAlignment(values[1] as Layout.Alignment)
            }

            EditAction.TEXT_STROKE_SIZE -> {
                val textSticker18 = stickers[entry.index] as TextSticker
                textSticker18.setStrokeWidth(values[0] as Float)
            }

            EditAction.TEXT_INNER_PAINT -> {
                val textSticker19 = stickers[entry.index] as TextSticker
                // Replaces both paint objects whole rather than copying fields, so the entry must
                // own TextPaint instances that nothing else mutates.
                textSticker19.textPaint = values[0] as TextPaint
                textSticker19.strokePaint = values[1] as TextPaint
            }

            // Uses list positions from values rather than entry.index: values[0] is the source
            // position, values[1] the target. With [a, b, c] and values [0, 2], a is removed,
            // giving [b, c], then inserted at 2, giving [b, c, a]; values [2, 0] move it back.
            EditAction.SWAP -> {
                val intValue2 = values[0] as Int
                val intValue3 = values[1] as Int
                val sticker = stickers[intValue2]
                stickers.remove(sticker)
                stickers.add(intValue3, sticker)
            }

            EditAction.TEXT_REPLACE -> {
                val textSticker20 = stickers[entry.index] as TextSticker
                textSticker20.setText(values[0] as String)
            }

            else -> {}
        }
        // Runs for every tag, including ones with no branch, so the canvas is redrawn after each
        // call.
        canvasView.invalidate()
    }

    fun canRedo(): Boolean {
        // Example: right after addRecord, lastAction is REDO and the redo stack is empty, so this
        // returns false; after an undo it returns true even if redoStack is empty.
        return lastAction !== EditAction.REDO || !redoStack.isEmpty()
    }

    fun isUndoExhausted(): Boolean {
        // && binds before ||. With one entry, this is true after an undo and false after a new
        // record.
        return undoStack.size == 0 || undoStack.size < 2 && lastAction === EditAction.UNDO
    }
}
