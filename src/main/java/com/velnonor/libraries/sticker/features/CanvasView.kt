/*
 * Hosts a square editing canvas that keeps an ordered list of text and image stickers, draws them
 * under a zoom factor, and turns touch gestures into changes of the selected sticker's matrix. A
 * touch starts in onTouchEvent, which hit-tests the stickers from the top, selects one and
 * snapshots its matrix. Move events go to applyTouchMatrix, which rebuilds the matrix from that
 * snapshot as a drag or as a two-finger scale and rotate. On release, the matrix is compared with
 * the snapshot and any change is recorded in stickerHistory. Style and position edits arrive by
 * string tag through applyStickerProperty or putExtra, which change the selected sticker, the
 * canvas background or the grid view. Positions are kept in unscaled canvas units: touches are
 * divided by scale, onDraw multiplies the canvas by scale, and onMeasure sizes the view and a
 * CardView parent to width times scale.
 */
package com.velnonor.libraries.sticker.features

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import app.sticker.editor.core.sticker.ImageSticker
import app.sticker.editor.core.sticker.Sticker
import app.sticker.editor.core.sticker.StickerGridView
import app.sticker.editor.core.sticker.StickerLayer
import app.sticker.editor.core.sticker.TextSticker

import app.theme.ThemeAttrs
import app.edit.tool.EditAction
import editor.listener.EditListener
import app.sticker.history.StickerHistory
import editor.gesture.GestureClock
import editor.gesture.GestureMath
import app.resources.ActivityLauncher
import app.base.lib.sticker.selection.SelectionHandler

import com.photo_lab.logo_maker.R

import java.util.Objects

import kotlin.math.atan2
import kotlin.math.sqrt

class CanvasView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {
    /**
     * Set to true by both add methods and exposed through temp; no method in this class sets it
     * back to false.
     */
    private var hasStickers: Boolean = false


    val temp: Boolean
        get() = hasStickers

    // 1 = idle, 3 = click, 4 = drag, 5 = pinch zoom and rotate
    private var touchMode = 1
    /**
     * System touch slop in screen pixels; ACTION_UP divides it by scale before comparing it with
     * the finger's movement in canvas units.
     */
    private val touchSlop: Int
    /**
     * Position of ACTION_DOWN in canvas units, which are raw event coordinates divided by scale;
     * drags translate by the offset from this point.
     */
    private var downPoint = PointF()
    /**
     * Paint for the dashed outline around the selected sticker. onDraw sets its color and a 5 px
     * stroke on every frame, and setting the color there also replaces the alpha of 128 chosen
     * here.
     */
    private val borderPaint: Paint
    /**
     * Fallback passed when the constructor reads the first themed attribute.
     */
    private var defaultGridSize: Float

    /**
     * Initial color handed to setBackgroundColor in init; nothing reads it afterwards.
     */
    private var backgroundColor: Int = -1
    /**
     * Overlay child created in init and kept GONE there. getDrawViewBitmap and
     * lockStickersAndHideGrid reset and hide it, and the DRAW_COLOR, BRUSH_SIZE and ERASER_SIZE
     * tags configure it.
     */
    var gridView: StickerGridView? = null
    /**
     * Side of the square canvas in pixels. It starts as the screen width and is replaced by the
     * measured width in each onMeasure. Divided by scale, it gives the canvas size in sticker
     * units, which is used to center new stickers and to size the effect bitmap.
     */
    private var viewWidth: Int = 0

    /**
     * Scratch matrix that applyTouchMatrix builds from savedMatrix before copying it into the
     * selected sticker.
     */
    private var transformMatrix = Matrix()
    /**
     * Selected sticker's matrix at the start of the current gesture, taken on ACTION_DOWN and
     * again on ACTION_POINTER_DOWN.
     */
    private var savedMatrix = Matrix()
    /**
     * Nine matrix values of the selected sticker, saved on ACTION_DOWN; ACTION_UP compares them
     * with the final matrix. The nudge tags in applyStickerProperty also use it as scratch space
     * for the matrix before a move.
     */
    private var matrixValues = FloatArray(9)

    /**
     * Pivot for pinch scale and rotation. ACTION_DOWN sets it to the selected sticker's mapped
     * center, or to 0,0 when nothing is selected. ACTION_POINTER_DOWN replaces it with the raw
     * midpoint of the first two pointers.
     */
    private var touchPoint = PointF()
    /**
     * Finger distance at the start of a pinch; applyTouchMatrix scales by the current distance
     * divided by this one.
     */
    private var pinchDistance = 0f
    /**
     * Finger angle in degrees at the start of a pinch; applyTouchMatrix rotates by the current
     * angle minus this one.
     */
    private var rotateStartAngle = 0f

    /**
     * Java code clears the selection through this field; currentSticker reads and writes it.
     */
    @JvmField
    var selectedSticker: Sticker? = null

    /**
     * Selection used by drawing, dragging and every tag edit. The setter is private, so code
     * outside this class changes it only through selectedSticker.
     */
    var currentSticker: Sticker?
        get() = selectedSticker
        private set(value) {
            selectedSticker = value
        }

    @JvmField
    val selectionHandler: SelectionHandler? = SelectionHandler(this)

    private val firstPointerId: Int = 1
    private val secondPointerId: Int = 2
    /**
     * Zoom factor used for drawing and for turning touch coordinates into canvas units. The setter
     * takes a percentage: assigning 150 stores 1.5. It also requests layout so onMeasure resizes
     * the view and its CardView parent.
     */
    var scale: Float = 1f
        set(scale) {
            field = scale / 100
            invalidate()
            requestLayout()
        }

    /**
     * Holds the parent CardView's layout params while onMeasure sets their size.
     */
    private var layoutParams = ViewGroup.LayoutParams(0, 0)
    /**
     * Stickers in drawing order: earlier entries are drawn first and end up under later ones.
     * History records refer to stickers by their index in this list.
     */
    private val stickers: ArrayList<Sticker> = ArrayList()
    private val stickerLayers: ArrayList<StickerLayer> = ArrayList()

    val stickerArrayList
        get() = stickers

    /**
     * Reversed view of stickers, made without copying, so iteration starts with the topmost
     * sticker and the hit test picks the one on top.
     */
    val stickerArrayListReversed
        get() = stickers.asReversed()


    /**
     * Overlay built from the CANVAS_BACKGROUND_EFFECT bitmap. It is drawn under all stickers but
     * is not in stickers, so it is never hit-tested, selected or recorded in history.
     */
    private var effectSticker: ImageSticker? = null
    /**
     * Receives selection events: onRemove when a sticker is added or picked by a touch, onReset
     * when a touch hits none, and onAdd on a double click.
     */
    private var stickerListener: EditListener? = null
    /**
     * Undo history; each record holds a sticker index in stickers, an EditAction, and lists of old
     * and new values.
     */
    @JvmField val stickerHistory: StickerHistory

    /**
     * Alpha to restore after a drag, which shows the sticker at 128. It is read from the selected
     * sticker on ACTION_DOWN and set by the TEXT_OPACITY and STICKER_OPACITY tags.
     */
    private var stickerOpacity = 255

    /**
     * Centering offset of the most recently added sticker; addSticker overwrites both on each
     * call.
     */
    private var stickerTranslateX = 0f
    private var stickerTranslateY = 0f

    init {
        defaultGridSize = resources.getDimension(R.dimen.default_grid_size)
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        stickerHistory = StickerHistory(this)

        borderPaint = Paint().apply {
            isAntiAlias = true
            color = -16777216
            alpha = 128
            style = Paint.Style.STROKE
            strokeWidth = 2f
            pathEffect =
                DashPathEffect(floatArrayOf(10f, 10f), 0f) //dashed border around the selected sticker
        }

        // Screen width in pixels, so viewWidth has a value before onMeasure first runs.
        viewWidth = Resources.getSystem().displayMetrics.widthPixels
        val viewHeight = Resources.getSystem().displayMetrics.heightPixels

        // Setting a background also lets Android call onDraw, which a ViewGroup skips by default
        // when it has no background.
        setBackgroundColor(backgroundColor)

        // Reads the attributes listed in ThemeAttrs.attrs; index 0 is a dimension defaulting to
        // defaultGridSize, and the array is recycled right after.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, ThemeAttrs.attrs, 0, 0)

        val gridSize = typedArray.getDimension(0, defaultGridSize)
        typedArray.recycle()
        // The grid overlay starts hidden, with view id 2.
        gridView = StickerGridView(context).apply {
            visibility = GONE
            id = 2
        }
        addView(
            gridView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    // Centers the grid in this layout and aligns its top and bottom with the
                    // sibling whose id is 1.
                    addRule(CENTER_IN_PARENT, -1)
                    addRule(ALIGN_TOP, 1)
                    addRule(ALIGN_BOTTOM, 1)
                }
        )
    }

    /**
     * Sets the draw alpha, 0 to 255, of the selected sticker. For a text sticker that is both
     * paints; for an image sticker it is the paint and the opacity field. With no selection or
     * another sticker type, it only redraws.
     */
    private fun setTouchEventOpacity(alpha: Int) {
        when (currentSticker) {
            is TextSticker -> {
                val textSticker = currentSticker as TextSticker
                textSticker.textPaint.alpha = alpha
                textSticker.innerPaint.alpha = alpha
            }
            is ImageSticker -> {
                val imageSticker = currentSticker as ImageSticker
                imageSticker.drawPaint.alpha = alpha
                imageSticker.opacity = alpha
            }
        }
        invalidate()
    }

    /**
     * Appends the sticker on top, centers it in the canvas, selects it and adds a history record
     * for its index.
     */
    fun addSticker(sticker: Sticker) {
        hasStickers = true
        stickers.add(sticker)

        var measuredWidth = 0f
        var measuredHeight  = 0f

        when (sticker) {
            is TextSticker -> {
                val (width, height) = sticker.measuredSize()
                measuredWidth = width.toFloat()
                measuredHeight = height.toFloat()
                sticker.updateBackground(0)
            }
            is ImageSticker -> {
                measuredWidth = sticker.width.toFloat()
                measuredHeight = sticker.height.toFloat()
            }
        }

        // Canvas side in sticker units; this local shadows the scale property. With viewWidth 1080
        // and scale 1.5 it is 720, so a 200 by 100 sticker moves by (260, 310) and its center
        // lands at (360, 360).
        val scale = viewWidth / scale

        stickerTranslateX = scale / 2 - measuredWidth / 2
        stickerTranslateY = scale / 2 - measuredHeight / 2

        // postTranslate adds to the sticker's existing matrix, so a sticker that arrives already
        // transformed is shifted rather than reset.
        sticker.matrix.postTranslate(stickerTranslateX, stickerTranslateY)



        // Selects the new sticker, then passes it to the listener's onRemove, the same callback a
        // touch selection uses.
        currentSticker = sticker
        this.stickerListener?.onRemove(sticker)

        // Records EditAction.DELETE at the new last index, with old value true and new value
        // false.
        this.stickerHistory.addRecord(
            stickers.size - 1,
            EditAction.DELETE,
            arrayListOf(true),
            arrayListOf(false)
        )


        invalidate()
    }

    /**
     * Appends a sticker with the given hidden flag. For text and image stickers, it overwrites the
     * matrix with nine values in Matrix.setValues order, so the array must hold at least nine.
     * Unlike addSticker, it does not center, select, notify the listener or add a history record.
     */
    fun addStickerWithMatrix(sticker: Sticker, matrix: FloatArray, hidden: Boolean) {
        hasStickers = true
        sticker.isHidden = hidden
        stickers.add(sticker)
        sticker.isHidden = hidden
        if (sticker is TextSticker || sticker is ImageSticker) {
            sticker.matrix.setValues(matrix)
        }
        invalidate()
    }
    /**
     * Every transform starts again from savedMatrix, the snapshot taken on ACTION_DOWN, so each
     * move event sets the total change since the gesture began instead of adding to the previous
     * move.
     * A second finger (ACTION_POINTER_DOWN) takes the snapshot again, so a pinch keeps a drag.
     */
    fun applyTouchMatrix(event: MotionEvent) {

        // touchMode picks the branch. ACTION_UP sets it to 1 before calling here, so a release
        // restores the saved opacity instead of moving the sticker again.
        when (touchMode) {
            //1, 2, 3 is when mode is not dragging or zooming
            1, 2, 3 -> setTouchEventOpacity(stickerOpacity)

            4 -> {
                this.setTouchEventOpacity(128) //half opacity while dragging
                this.transformMatrix.set(this.savedMatrix)
                // Offset from the down point in canvas units. Example: with scale 1.5 and a down
                // at (300, 300) px, downPoint is (200, 200); a move to (360, 330) px gives (240,
                // 220), a translation of (40, 20).
                this.transformMatrix.postTranslate(
                    event.x / this.scale - this.downPoint.x,
                    event.y / this.scale - this.downPoint.y
                )
                currentSticker?.matrix?.set(this.transformMatrix)
            }

            5 -> {

                val currentSticker = currentSticker ?: return

                // Read from the current pointers with the same GestureMath calls and scale that
                // ACTION_POINTER_DOWN used for the baseline, so the ratio and difference below
                // compare like with like.
                val distance = GestureMath.pinchDistance(event, scale)
                val angle = GestureMath.pinchAngle(event, scale)

                val rotation = angle - this.rotateStartAngle

                this.transformMatrix.set(this.savedMatrix)

                // Uniform scale about the pivot in canvas units: fingers that start 100 apart and
                // are now 150 apart give a factor of 1.5. The pivot divides touchPoint by scale
                // because ACTION_POINTER_DOWN stores it in raw view pixels.
                this.transformMatrix.postScale(
                    distance / this.pinchDistance,
                    distance / this.pinchDistance,
                    this.touchPoint.x / this.scale,
                    this.touchPoint.y / this.scale
                )

                // Applied about the same pivot as the scale; a uniform scale and a rotation about
                // one point commute, so their order does not change the result.
                this.transformMatrix.postRotate(
                    rotation,
                    this.touchPoint.x / this.scale,
                    this.touchPoint.y / this.scale
                )

                currentSticker.matrix.set(this.transformMatrix)
            }

        }


    }

    /**
     * Marks every sticker as locked, which is what lets onDraw draw it and the hit test select it,
     * then resets and hides the grid overlay.
     */
    fun lockStickersAndHideGrid() {
        for (sticker in stickers) {
            sticker.isLocked = true
        }
        gridView?.apply {
            reset()
        }
        gridView?.visibility = View.GONE
        invalidate()
    }

    /**
     * Applies one tagged edit. Text tags act only when the selection is a TextSticker, image tags
     * only when it is an ImageSticker, and the canvas and grid tags act whatever is selected.
     * objects is cast to the type each tag expects, so a wrong type throws ClassCastException;
     * size and spacing tags accept any Number. An unknown tag only redraws.
     */
    fun <T : Any> applyStickerProperty(tag: String, objects: T){

        if (currentSticker != null) {

            if (currentSticker is TextSticker) {
                val textSticker: TextSticker = currentSticker as TextSticker

                when (tag) {
                    "TEXT_TYPEFACE" -> {
                        // Values are read before and after the update, so the record holds what
                        // the sticker actually has rather than the raw argument.
                        val oldTypeFace = textSticker.textPaint.typeface
                        textSticker.updateTypeface(objects as Typeface)
                        val currentTypeFace = textSticker.textPaint.typeface

                        // The index is looked up on each edit, so it matches the sticker's current
                        // position; indexOf gives -1 if the sticker is not in the list.
                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_TYPEFACE,
                            arrayListOf(oldTypeFace),
                            arrayListOf(currentTypeFace)
                        )
                    }

                    "TEXT_FONT_PATH" -> {
                        // This tag adds no history record, and neither do TEXT_SIZE, TEXT_OPACITY,
                        // TEXT_STROKE_SIZE, the shadow opacity and offset tags, or the spacing
                        // tags.
                        textSticker.fontPath = objects as String
                    }

                    "TEXT_SIZE" -> {
                        // Clears the alignment flag before resizing; TEXT_ALIGNMENT sets it back
                        // to true.
                        textSticker.isAlignmentSet = false
                        textSticker.updateTextSize((objects as Number).toFloat())
                    }

                    "TEXT_COLOR" -> {
                        // The TextPaint copies are taken before and after the change because the
                        // sticker's paints are changed in place; without copies, the record would
                        // hold the same objects twice.
                        val oldTextInnerPaint = TextPaint(textSticker.textPaint)
                        val oldInnerPaint = TextPaint(textSticker.innerPaint)

                        val newColor = objects as Int
                        textSticker.fillType = 1
                        textSticker.innerPaint.color = newColor
                        textSticker.innerPaint.style = Paint.Style.FILL

                        val newTextInnerPaint = TextPaint(textSticker.textPaint)
                        val newInnerPaint = TextPaint(textSticker.innerPaint)

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_INNER_PAINT,
                            arrayListOf(oldTextInnerPaint, oldInnerPaint),
                            arrayListOf(newTextInnerPaint, newInnerPaint)
                        )
                    }

                    "TEXT_OPACITY" -> {
                        // Kept in stickerOpacity so the idle branch of applyTouchMatrix restores
                        // this alpha after a drag, not an older one.
                        stickerOpacity = objects as Int
                        textSticker.updateOpacity(objects)
                    }

                    "TEXT_BOLD" -> {
                        val oldBold = textSticker.isBold()
                        val newBold = objects as Boolean
                        // Bold here means fake bold on the text paint, not a bold typeface.
                        textSticker.textPaint.isFakeBoldText = newBold
                        val currentBold = textSticker.isBold()

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_BOLD,
                            arrayListOf(oldBold),
                            arrayListOf(currentBold)
                        )
                    }

                    "TEXT_ITALIC_VALUE" -> {
                        val oldItalic = textSticker.getItalicValue()
                        textSticker.updateItalicValue(objects as Float)
                        val newItalic = textSticker.getItalicValue()

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_ITALIC,
                            arrayListOf(oldItalic),
                            arrayListOf(newItalic)
                        )
                    }

                    "TEXT_UNDERLINE" -> {
                        val oldUnderline = textSticker.isUnderline()
                        val newUnderline = objects as Boolean
                        textSticker.textPaint.isUnderlineText = newUnderline
                        val currentUnderline = textSticker.isUnderline()

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_UNDERLINE,
                            arrayListOf(oldUnderline),
                            arrayListOf(currentUnderline)
                        )
                    }

                    "TEXT_BACKGROUND" -> {
                        val oldBackground = textSticker.getBackgroundColor()
                        textSticker.updateBackground(objects as Int)
                        val newBackground = textSticker.getBackgroundColor()

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_BACKGROUND,
                            arrayListOf(oldBackground),
                            arrayListOf(newBackground)
                        )
                    }

                    "TEXT_STROKE_COLOR" -> {
                        val oldStrokeColor = textSticker.getStrokeColor()
                        textSticker.updateStrokeColor(objects as Int)
                        val newStrokeColor = textSticker.getStrokeColor()

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_STROKE_COLOR,
                            arrayListOf(oldStrokeColor),
                            arrayListOf(newStrokeColor)
                        )
                    }

                    "TEXT_STROKE_SIZE" -> {
                        textSticker.updateStrokeSize((objects as Number).toFloat())
                    }

                    "TEXT_SHADOW_COLOR" -> {
                        val oldShadowColor = textSticker.shadowColor
                        textSticker.updateShadowColor(objects as Int)
                        val newShadowColor = textSticker.shadowColor

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_SHADOW_COLOR,
                            arrayListOf(oldShadowColor),
                            arrayListOf(newShadowColor)
                        )
                    }

                    "TEXT_SHADOW_OPACITY" -> { textSticker.updateShadowOpacity(objects as Float) }

                    "TEXT_SHADOW_VERTICAL" -> { textSticker.updateShadowVertical(objects as Float) }

                    "TEXT_SHADOW_HORIZONTAL" -> { textSticker.updateShadowHorizontal(objects as Float) }

                    "TEXT_WORD_SPACING" -> { textSticker.updateWordSpacing((objects as Number).toFloat()) }

                    "TEXT_LETTER_SPACING" -> { textSticker.updateLetterSpacing((objects as Number).toFloat()) }

                    "TEXT_LINE_SPACING" -> { textSticker.updateLineSpacing((objects as Number).toFloat()) }

                    "TEXT_ALIGNMENT" -> {
                        // Old and new values are each a pair of the alignment flag and
                        // alignmentState, so each record holds both.
                        val oldAlignment = arrayListOf<Any>(
                            textSticker.isAlignmentSet, textSticker.alignmentState)
                        textSticker.isAlignmentSet = true
                        // The cast is to a nullable Layout.Alignment, so null passes through to
                        // updateAlignment.
                        textSticker.updateAlignment(objects as Layout.Alignment?)
                        val newAlignment = arrayListOf<Any>(
                            textSticker.isAlignmentSet, textSticker.alignmentState)

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TEXT_ALIGNMENT,
                            oldAlignment,
                            newAlignment
                        )
                    }

                    "TEXT_STICKER_RIGHT" -> {
                        // A nudge moves the sticker by 5 canvas units, which is 5 times scale on
                        // screen, and records old and new matrices the same way a drag does.
                        // matrixValues receives the values before the move, and the copy keeps
                        // them in the record after matrixValues is later overwritten.
                        currentSticker?.matrix?.getValues(matrixValues)

                        textSticker.matrix.postTranslate(5F, 0F)

                        val newMatrix = FloatArray(9)
                        textSticker.matrix.getValues(newMatrix)

                        val oldMatrix = matrixValues.copyOf()

                        val stickerIndex = stickers.indexOf(textSticker)

                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TRANSFORM_ROTATION_SCALE,
                            arrayListOf(oldMatrix),
                            arrayListOf(newMatrix)
                        )
                    }

                    "TEXT_STICKER_LEFT" -> {
                        currentSticker?.matrix?.getValues(matrixValues)

                        textSticker.matrix.postTranslate(-5F, 0F)

                        val newMatrix = FloatArray(9)
                        textSticker.matrix.getValues(newMatrix)

                        val oldMatrix = matrixValues.copyOf()

                        val stickerIndex = stickers.indexOf(textSticker)

                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TRANSFORM_ROTATION_SCALE,
                            arrayListOf(oldMatrix),
                            arrayListOf(newMatrix)
                        )

                    }

                    "TEXT_STICKER_DOWN" -> {
                        currentSticker?.matrix?.getValues(matrixValues)

                        textSticker.matrix.postTranslate(0F, 5f)

                        val newMatrix = FloatArray(9)
                        textSticker.matrix.getValues(newMatrix)

                        val oldMatrix = matrixValues.copyOf()

                        val stickerIndex = stickers.indexOf(textSticker)

                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TRANSFORM_ROTATION_SCALE,
                            arrayListOf(oldMatrix),
                            arrayListOf(newMatrix)
                        )

                    }

                    "TEXT_STICKER_UP" -> {
                        currentSticker?.matrix?.getValues(matrixValues)

                        textSticker.matrix.postTranslate(0F, -5f)

                        val newMatrix = FloatArray(9)
                        textSticker.matrix.getValues(newMatrix)

                        val oldMatrix = matrixValues.copyOf()

                        val stickerIndex = stickers.indexOf(textSticker)

                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TRANSFORM_ROTATION_SCALE,
                            arrayListOf(oldMatrix),
                            arrayListOf(newMatrix)
                        )

                    }

                    else -> {

                    }
                }
            }

            if (currentSticker is ImageSticker) {
                val imageSticker = currentSticker as ImageSticker
                when (tag) {
                    "STICKER_PATH" -> {
                        imageSticker.path = objects as String
                    }

                    "STICKER_OPACITY" -> {
                        // Like TEXT_OPACITY, this is remembered in stickerOpacity and not recorded
                        // in history.
                        this.stickerOpacity = objects as Int
                        imageSticker.applyOpacity(stickerOpacity)
                    }

                    "GRAPHICS_COLOR" -> {
                        // The record holds the color read back from the sticker after applyColor,
                        // not the argument.
                        val oldColor = imageSticker.color
                        val newColor = objects as Int
                        imageSticker.applyColor(newColor)
                        val currentColor = imageSticker.color

                        val stickerIndex = stickers.indexOf(currentSticker)
                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.STICKER_COLOR,
                            arrayListOf(oldColor),
                            arrayListOf(currentColor)
                        )
                    }


                    "DRAWABLE_STICKER_RIGHT" -> {
                        // Image nudges work like the text ones, with the same 5 unit step and the
                        // same record type.
                        currentSticker?.matrix?.getValues(matrixValues)

                        imageSticker.matrix.postTranslate(5F, 0F)

                        val newMatrix = FloatArray(9)
                        imageSticker.matrix.getValues(newMatrix)

                        val oldMatrix = matrixValues.copyOf()

                        val stickerIndex = stickers.indexOf(imageSticker)

                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TRANSFORM_ROTATION_SCALE,
                            arrayListOf(oldMatrix),
                            arrayListOf(newMatrix)
                        )

                    }

                    "DRAWABLE_STICKER_LEFT" -> {
                        currentSticker?.matrix?.getValues(matrixValues)

                        imageSticker.matrix.postTranslate(-5F, 0F)

                        val newMatrix = FloatArray(9)
                        imageSticker.matrix.getValues(newMatrix)

                        val oldMatrix = matrixValues.copyOf()

                        val stickerIndex = stickers.indexOf(imageSticker)

                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TRANSFORM_ROTATION_SCALE,
                            arrayListOf(oldMatrix),
                            arrayListOf(newMatrix)
                        )

                    }

                    "DRAWABLE_STICKER_DOWN" -> {
                        currentSticker?.matrix?.getValues(matrixValues)

                        imageSticker.matrix.postTranslate(0F, 5f)

                        val newMatrix = FloatArray(9)
                        imageSticker.matrix.getValues(newMatrix)

                        val oldMatrix = matrixValues.copyOf()

                        val stickerIndex = stickers.indexOf(imageSticker)

                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TRANSFORM_ROTATION_SCALE,
                            arrayListOf(oldMatrix),
                            arrayListOf(newMatrix)
                        )

                    }

                    "DRAWABLE_STICKER_UP" -> {
                        currentSticker?.matrix?.getValues(matrixValues)

                        imageSticker.matrix.postTranslate(0F, -5f)

                        val newMatrix = FloatArray(9)
                        imageSticker.matrix.getValues(newMatrix)

                        val oldMatrix = matrixValues.copyOf()

                        val stickerIndex = stickers.indexOf(imageSticker)

                        stickerHistory.addRecord(
                            stickerIndex,
                            EditAction.TRANSFORM_ROTATION_SCALE,
                            arrayListOf(oldMatrix),
                            arrayListOf(newMatrix)
                        )

                    }

                    else -> {


                    }
                }
            }

        }

        // Canvas-level tags run whether or not a sticker is selected.
        when (tag) {
            "CANVAS_BACKGROUND_SOLID_COLOR" -> {
                // A solid color replaces any background image, since both set the view background.
                setBackgroundColor(objects as Int)
            }
            "CANVAS_BACKGROUND_IMAGE" -> setBackgroundImage(objects as Bitmap)
            "CANVAS_BACKGROUND_EFFECT" -> {

                // Scales the bitmap, without filtering, to a square whose side is the canvas size
                // in sticker units: viewWidth 1080 and scale 1.5 give 720 by 720, which fills the
                // canvas once onDraw scales by 1.5. Each call replaces the previous effect.
                val drawable = BitmapDrawable(
                    resources, Bitmap.createScaledBitmap(
                        objects as Bitmap,
                        (viewWidth / scale).toInt(),
                        (viewWidth / scale).toInt(),
                        false
                    )
                )

                effectSticker = ImageSticker(drawable).apply {
                    // Starts at alpha 128. CANVAS_EFFECT_OPACITY changes it later and does nothing
                    // while no effect is set.
                    applyOpacity(128)
                }

            }

            "CANVAS_EFFECT_OPACITY" -> {
                effectSticker?.applyOpacity(objects as Int)
            }
            "DRAW_COLOR" -> gridView?.setDrawColor(objects as Int)
            "BRUSH_SIZE" -> gridView?.setBrushSize(objects as Float)
            "ERASER_SIZE" -> gridView?.setEraserSize(objects as Float)
            else -> { }
        }

        invalidate()

    }

    /**
     * Draws the effect overlay, then every locked, visible sticker in list order, then the
     * selection outline, all under a scale of scale about the origin.
     */
    public override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()


        // Drawing from here on uses canvas units. The view background, drawn by View.draw before
        // onDraw, and the child views, drawn after this method restores the canvas, are not
        // scaled.
        canvas.scale(scale, scale, 0f, 0f)

        try {
            super.onDraw(canvas)

            effectSticker?.draw(canvas)

            borderPaint.color = ContextCompat.getColor(context, R.color.colorTitleBar)
            borderPaint.strokeWidth = 5f

            // Tracks whether any sticker was drawn, so no outline appears when every sticker is
            // hidden or unlocked.
            var hasStickerBeenDrawn = false
            for (sticker in stickers) {
                if (!sticker.isHidden && sticker.isLocked) {
                    sticker.draw(canvas)
                    hasStickerBeenDrawn = true
                }
            }


            // restoreToCount in the finally block pops this save along with the first one, even if
            // drawing throws.
            canvas.save()

            // isDrawingBitmap is true only while the bitmap property renders, so exported images
            // carry no outline.
            if (!isDrawingBitmap && stickers.isNotEmpty() && hasStickerBeenDrawn == true) {
                var currentSticker = this.currentSticker
                if (currentSticker != null) {

                    // Four bound points; (i + 1) % 4 joins them as edges 0-1, 1-2, 2-3 and 3-0,
                    // which closes the outline.
                    val gr = currentSticker.getBoundPoints(null)

                    for (i in 0..3) {
                        val x1: Float = gr[i].x
                        val y1: Float = gr[i].y
                        val x2: Float = gr[(i + 1) % 4].x
                        val y2: Float = gr[(i + 1) % 4].y
                        canvas.drawLine(x1, y1, x2, y2, borderPaint)
                    }

                }
            }


        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Masks the action with 255 to get the action code without the pointer index: 0 down, 1 up, 2
     * move, 5 another pointer down, 6 a pointer up. Returning true for every event keeps the whole
     * gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and 255) {

            0 -> {


                this.touchMode = 4 //drag mode, set when a touch starts

                // Stored in canvas units so it compares directly with sticker matrices, which work
                // before onDraw applies its scale.
                this.downPoint = PointF(event.x / this.scale, event.y / this.scale)

                val current = currentSticker

                if (current == null) {
                    this.touchPoint.set(0.0f, 0.0f)
                } else {
                    // center of the sticker mapped through its matrix
                    current.centerPoint.set(current.width / 2.0f, current.height / 2.0f)
                    val center = current.centerPoint
                    val centerSrc = current.centerSrc
                    centerSrc.fill(0.0f)
                    centerSrc[0] = center.x
                    centerSrc[1] = center.y
                    current.matrix.mapPoints(current.centerDst, current.centerSrc)
                    val centerDst = current.centerDst
                    current.mappedCenter.set(centerDst[0], centerDst[1])
                    val mappedCenter: PointF? = current.mappedCenter
                    if (mappedCenter != null) {
                        this.touchPoint.set(mappedCenter)
                    }
                }

                this.touchPoint = touchPoint

                // Distance and angle from the sticker center to the finger. ACTION_POINTER_DOWN
                // replaces both before any pinch uses them.
                val dx = (touchPoint.x / this.scale - downPoint.x).toDouble()
                val dy = (touchPoint.y / this.scale - downPoint.y).toDouble()
                this.pinchDistance = sqrt(dy * dy + dx * dx).toFloat()

                this.rotateStartAngle = Math.toDegrees(
                    atan2(
                        (this.touchPoint.y / this.scale - this.downPoint.y / this.scale).toDouble(),
                        (this.touchPoint.x / this.scale - this.downPoint.x / this.scale).toDouble()
                    )
                ).toFloat()

                // any registered layer aborts the touch handling
                val layerIterator = stickerLayers.iterator()
                if (layerIterator.hasNext()) {
                    Objects.requireNonNull(layerIterator.next())
                    throw NullPointerException()
                }

                // Topmost hit, or null when the touch lands on no locked, visible sticker.
                var firstNewSticker: Sticker? = null

                //check if touch is within sticker bounds
                for (sticker in this.stickerArrayListReversed) {

                    if ((!sticker.isHidden) && sticker.isLocked) {
                        val point = this.downPoint

                        val transform = Matrix()
                        val transformation = sticker.matrix

                        // With a pure rotation θ and scale s, matrix entry 0 is s·cosθ and entry 1
                        // is −s·sinθ, so atan2 gives −θ and the rotation set below is −θ. Example:
                        // a sticker turned 30 degrees gives atan2 of −30, negated to 30, then −30,
                        // which turns it back to axis-aligned.
                        transformation.getValues(sticker.matrixValues)
                        val skewY = sticker.matrixValues[1].toDouble()

                        transformation.getValues(sticker.matrixValues)
                        // undo the sticker's rotation so its bounds become axis-aligned
                        transform.setRotate(
                            -Math.toDegrees(-atan2(skewY, sticker.matrixValues[0].toDouble())).toFloat()
                        )

                        sticker.getBoundPoints(sticker.boundPoints)
                        // The touch point is mapped with the same rotation below, so the corners
                        // and the touch end up in one rotated frame and a plain rectangle test is
                        // enough.
                        transform.mapPoints(sticker.mappedCorners, sticker.corners)

                        ActivityLauncher.toPointList(sticker.mappedCorners, sticker.mappedBounds)

                        val touchPoints = sticker.touchPoints
                        touchPoints[0] = point.x
                        touchPoints[1] = point.y


                        transform.mapPoints(sticker.mappedTouch, touchPoints)

                        sticker.mappedTouchPoint
                            .set(
                                sticker.mappedTouch[0],
                                sticker.mappedTouch[1]
                            )


                        // Index 0 is taken as one corner and index 2 as the opposite one.
                        // RectF.contains is false when left is not less than right or top is not
                        // less than bottom, so the corner order matters.
                        val bRect = RectF()

                        bRect.left = sticker.mappedBounds[0].x
                        bRect.top = sticker.mappedBounds[0].y

                        bRect.right = sticker.mappedBounds[2].x
                        bRect.bottom = sticker.mappedBounds[2].y


                        if (bRect.contains(
                                sticker.mappedTouchPoint.x,
                                sticker.mappedTouchPoint.y
                            )
                        ) {
                            var index = 0
                            val size = this.stickers.size
                            while (index < size && sticker != this.stickers[index]) {
                                index++
                            }
                            // The loop stops at the first hit, so with overlapping stickers the
                            // one drawn last is chosen.
                            firstNewSticker = sticker
                            break
                        }
                    }


                }

                // A touch on empty canvas clears the selection.
                this.currentSticker = firstNewSticker

                // onRemove receives the newly selected sticker, the same callback addSticker uses;
                // a miss calls onReset instead.
                if (firstNewSticker != null) {
                    stickerListener?.onRemove(firstNewSticker)
                } else {
                    stickerListener?.onReset()

                }


                this.invalidate()



                // The snapshot and the intercept block happen only with a selection, so the parent
                // can still intercept a touch on empty canvas.
                currentSticker?.let {

                    this.savedMatrix.set(it.matrix)
                    parent.requestDisallowInterceptTouchEvent(true)

                }

                // Baseline values that ACTION_UP compares against.
                currentSticker?.matrix?.getValues(matrixValues)

                // stickerOpacity holds the alpha before the drag halves it, so the release can
                // restore it.
                currentSticker?.let {

                    if(it is TextSticker){
                        stickerOpacity = it.getOpacity()
                    }

                    if(it is ImageSticker) {
                        stickerOpacity = it.drawPaint.alpha
                    }

                }


            }

            1 -> {

                val mode = this.touchMode
                val sticker = currentSticker

                // A tap needs a selection, drag mode, and less than touchSlop of movement on each
                // axis, all in canvas units: with touchSlop 24 px and scale 1.5, the limit is 16
                // units.
                if (sticker != null && mode == 4
                    && Math.abs((event.x / this.scale) - this.downPoint.x) < this.touchSlop / this.scale
                    && Math.abs((event.y / this.scale) - this.downPoint.y) < this.touchSlop / this.scale
                ) {

                    var updated = false

                    this.touchMode = 3 //click
                    // a second click within 200 ms counts as a double click
                    if (SystemClock.elapsedRealtime() - GestureClock.startTime < 200) {

                        updated = true

                    } else {
                        GestureClock.startTime = SystemClock.elapsedRealtime()

                    }

                    if (updated) {

                        stickerListener?.onAdd(sticker)
                    }
                }

                this.touchMode = 1


                // Lets the parent intercept touches again once the finger lifts.
                parent.requestDisallowInterceptTouchEvent(false)

                // With touchMode 1, this only restores stickerOpacity, undoing the half alpha of
                // the drag.
                applyTouchMatrix(event)

                this.touchMode = 1

                // A record is added on a release that changed the selected sticker's matrix; a
                // plain tap, where the old and new matrices are equal, adds none.
                currentSticker?.let {

                    val currentStickerMatrix = FloatArray(9)
                    it.matrix.getValues(currentStickerMatrix)

                    val oldMatrix = matrixValues.copyOf()
                    if (oldMatrix.contentEquals(currentStickerMatrix)) return@let

                    val stickerIndex = stickers.indexOf(currentSticker)
                    stickerHistory.addRecord(
                        stickerIndex,
                        EditAction.TRANSFORM_ROTATION_SCALE,
                        arrayListOf(oldMatrix),
                        arrayListOf(currentStickerMatrix)
                    )

                }


            }

            // Each move rebuilds the matrix from savedMatrix and redraws. After a pointer has
            // lifted, touchMode is 1 and a move only keeps the opacity at stickerOpacity.
            2 -> applyTouchMatrix(event).also {
                invalidate()
            }


            5 -> {


                // Baseline distance and angle of the two fingers for the pinch.
                this.pinchDistance = GestureMath.pinchDistance(event, scale)
                this.rotateStartAngle = GestureMath.pinchAngle(event, scale)


                if (event.pointerCount < 2) {
                    this.touchPoint.set(0.0f, 0.0f)
                } else {
                    // Midpoint of pointers 0 and 1 in raw view pixels; applyTouchMatrix divides it
                    // by scale when using it as the pivot.
                    this.touchPoint.set(
                        (event.getX(0) + event.getX(1)) / 2.0f,
                        (event.getY(0) + event.getY(1)) / 2.0f
                    )
                }

                this.touchPoint = touchPoint
                // Without a selection the mode stays as it was, so a second finger on empty canvas
                // starts no pinch.
                if (currentSticker != null) {
                    this.touchMode = 5 //setting mode for rotation/scaling
                    // The pinch starts from where a one-finger drag has already moved the sticker.
                    currentSticker?.let { savedMatrix.set(it.matrix) }
                }

            }

            6 -> {
                // Any pointer lifting ends both drag and pinch. The remaining finger moves nothing
                // until a new ACTION_DOWN, and its later ACTION_UP cannot count as a tap.
                this.touchMode = 1
                invalidate()

            }

        }

        return true
    }

    /**
     * Renders the view, with its background, effect and stickers, into a new square ARGB_8888
     * bitmap of viewWidth pixels. isDrawingBitmap suppresses the selection outline during that
     * draw; clearing it afterwards lets the on-screen view show the outline again.
     */
    val bitmap: Bitmap
        get() {
            val b = Bitmap.createBitmap(viewWidth, viewWidth, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(b)
            isDrawingBitmap = true
            this@CanvasView.draw(canvas)
            isDrawingBitmap = false
            return b
        }

    /**
     * Locks every sticker, then renders only the grid overlay into a new square bitmap of
     * viewWidth times scale pixels, then resets and hides the grid. Returns null only when
     * gridView is null.
     */
    fun getDrawViewBitmap(): Bitmap? {

        for (sticker in stickers) {
            sticker.isLocked = true
        }
        gridView?.apply {

            val bitmap = Bitmap.createBitmap(
                (this@CanvasView.viewWidth * this@CanvasView.scale).toInt(),
                (this@CanvasView.viewWidth * this@CanvasView.scale).toInt(),
                Bitmap.Config.ARGB_8888
            )


            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)

            // Inside apply, this and the unqualified calls refer to gridView, so layout reapplies
            // the grid's own bounds and draw renders the grid alone, not this view.
            layout(
                gridView?.left ?: 0,
                gridView?.top ?: 0,
                gridView?.right ?: 0,
                gridView?.bottom ?: 0
            )

            this.draw(canvas)


            this@CanvasView.gridView?.apply {
                reset()
            }


            this@CanvasView.gridView?.visibility = View.GONE

            return bitmap


        }

        return null
    }

    /**
     * Set only around the draw in the bitmap getter; onDraw skips the selection outline while it
     * is true.
     */
    private var isDrawingBitmap = false

    /**
     * Ignores the height spec and measures a square whose side is the given width times scale:
     * width 720 and scale 1.5 give 1080 by 1080. If the parent is a CardView, its layout params
     * are set to the same size.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // viewWidth becomes the unscaled width from the spec, the base that addSticker and the
        // effect bitmap divide by scale.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        MeasureSpec.getSize(heightMeasureSpec)

        val measuredWidth = Math.min(viewWidth, viewWidth)

        val scaledWidth = (measuredWidth.toFloat() * scale).toInt()
        val scaledHeight = (measuredWidth.toFloat() * scale).toInt()

        if (parent is CardView) {
            val parent = parent as CardView
            layoutParams = parent.layoutParams
            layoutParams.width = scaledWidth
            layoutParams.height = scaledHeight
            parent.layoutParams = layoutParams
        }
        // The canvas is measured square now; the CardView takes its new size at the next layout.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(scaledHeight, MeasureSpec.EXACTLY)
        )
    }


    fun setBGColor(color: Int): Unit = setBackgroundColor(color)

    /**
     * Replaces the view background with the bitmap; CANVAS_BACKGROUND_IMAGE calls this, and a
     * later solid color replaces it.
     */
    fun setBackgroundImage(bitmap: Bitmap): Unit {
        background = BitmapDrawable(resources, bitmap)
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnStickerOperationListener(listener: EditListener) {
        stickerListener = listener
    }

    /**
     * Tag-based entry point that passes straight to applyStickerProperty.
     */
    fun putExtra(tag: String, value: Any) = applyStickerProperty(tag, value)

}
