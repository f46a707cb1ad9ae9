/*
 * Shows the drawing tools: colour swatches, a stroke-size seekbar, a preview swatch and tool
 * buttons, and keeps the current draw colour and stroke size. A colour arrives through
 * onColorPicked from ColorAdapter or onValuePicked from ValueListener; both store it, save it
 * under DRAW_COLOR in EditorPrefs, pass it to featureListener and tint the preview. colorAdapter
 * must be assigned before onViewCreated and defaultSharedPref before a colour is picked, or the
 * lateinit access throws. Tool buttons pass the numbers 0 to 7 to DrawToolClickListener, and
 * seekbar changes go to BrushSizeSeekListener.
 */
package app.graphics.draw

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import app.logo.editor.databinding.FragmentGraphicsDrawBinding
import app.event.EventObserver
import app.contract.FeatureListener
import app.prefs.EditorPrefs
import app.color.ColorAdapter
import app.dialog.ValueListener
import com.velnonor.logomaker.screens.color_picker.ColorPickerViewModel
import unnamed.DrawToolClickListener

class GraphicsDrawFragment : BrushBaseFragment(), ColorAdapter.ColorSelectListener,
    ValueListener {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getBinding(fragment: GraphicsDrawFragment): FragmentGraphicsDrawBinding = fragment.binding
    }

    lateinit var binding: FragmentGraphicsDrawBinding
    lateinit var defaultSharedPref: EditorPrefs
    @JvmField
    var featureListener: FeatureListener? = null
    lateinit var colorAdapter: ColorAdapter
    /**
     * The view model is scoped to this fragment and is created on first access, in onViewCreated.
     */
    private val colorPickerViewModel: ColorPickerViewModel by viewModels()

    @JvmField
    var drawListener: DrawActionListener? = null
    @JvmField
    var drawEnabled = true
    /**
     * Seeds the seekbar progress and both swatch sizes in pixels: 50 gives progress 50, a 50 by 50
     * swatch and an 80 by 80 preview frame.
     */
    @JvmField
    var strokeSize = 50f
    @JvmField
    var drawColor = Color.BLACK

    /**
     * The colour is kept in the field, saved to preferences and sent to the listener, so the
     * field, the saved value and the drawing agree.
     */
    override fun onColorPicked(color: Int) {
        drawColor = color
        defaultSharedPref.prefs.edit().putInt("DRAW_COLOR", color).apply()
        featureListener?.setProperty("DRAW_COLOR", color)
        setPreviewColor(color)
        DrawableCompat.setTint(DrawableCompat.wrap(binding.viewColor.background), drawColor)
    }

    /**
     * The picked value is handled as a colour, with the same steps as onColorPicked.
     */
    override fun onValuePicked(value: Int) {
        drawColor = value
        defaultSharedPref.prefs.edit().putInt("DRAW_COLOR", value).apply()
        featureListener?.setProperty("DRAW_COLOR", value)
        setPreviewColor(value)
        DrawableCompat.setTint(DrawableCompat.wrap(binding.viewColor.background), drawColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGraphicsDrawBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewColor.apply {
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // so it skips a relayout.
            adapter = colorAdapter
            setHasFixedSize(true)
        }

        colorAdapter.listener = this
        // Each time the view is created, the listener draws with the colour the preview shows.
        featureListener?.setProperty("DRAW_COLOR", drawColor)
        // A new draw session starts with the pencil, as the layout shows.
        drawEnabled = true

        binding.txtSeekbar.progress = strokeSize.toInt()
        setPreviewColor(drawColor)
        setViewColorSize(strokeSize.toInt())
        // The 30 extra pixels make the frame larger than the swatch inside it.
        setPreviewSize((strokeSize + 30).toInt())

        // Tool numbers are 0 redo, 1 cancel, 2 colour, 3 draw, 4 eraser, 5 undo, 6 add and 7
        // clear.
        binding.addDrawImage.setOnClickListener(DrawToolClickListener(6, this))
        binding.cancelDrawImage.setOnClickListener(DrawToolClickListener(1, this))
        binding.imgColor.setOnClickListener(DrawToolClickListener(2, this))
        binding.imgDraw.setOnClickListener(DrawToolClickListener(3, this))
        binding.imgEraser.setOnClickListener(DrawToolClickListener(4, this))
        binding.imgUndo.setOnClickListener(DrawToolClickListener(5, this))
        binding.imgRedo.setOnClickListener(DrawToolClickListener(0, this))
        binding.txtClear.setOnClickListener(DrawToolClickListener(7, this))
        binding.txtSeekbar.setOnSeekBarChangeListener(BrushSizeSeekListener(this))

        // Tied to viewLifecycleOwner, so colour updates stop once the view is destroyed and resume
        // with the next view.
        colorPickerViewModel.colors.observe(viewLifecycleOwner, EventObserver(ColorListCallback(this)))
    }

    fun setPreviewSize(size: Int) {
        // Replacing the params drops any margins or weight set in the layout, and this only fits a
        // LinearLayout parent.
        binding.layoutPreviewColor.layoutParams = LinearLayout.LayoutParams(size, size)
    }

    fun setPreviewColor(color: Int) {
        DrawableCompat.setTint(DrawableCompat.wrap(binding.viewColor.background), color)
    }

    fun setViewColorSize(size: Int) {
        binding.viewColor.layoutParams = LinearLayout.LayoutParams(size, size)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement FeatureListener, featureListener stays null and
            // every setProperty call is skipped.
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    /**
     * Drawing actions that the holder of drawListener carries out for the tool buttons.
     */
    interface DrawActionListener {
        fun onUndo()
        fun onRedo()
        fun onClearDrawing()
        fun onEraserToggled()
        fun onDrawToggled()
    }
}
