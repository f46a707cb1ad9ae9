/*
 * Runs the editor's graphics tool panel. Tool taps arrive as action strings through
 * startButtonJob. startNewJob waits 300 ms on the main thread, then swaps the sub-panel in the
 * graphics frame and restyles the buttons; another tap within that window cancels the pending
 * switch. defaultButton and activeButton track highlighting, where 6 stands for the color, adjust
 * and opacity group together, enabled only for a drawable sticker. Sticker dialog, draw panel and
 * loading-state events return through the overrides and are mostly forwarded to
 * GraphicsDetailsListener.
 */
package app.graphics.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adjust.details.AdjustDetailsFragment
import app.color.ColorPickerFragment
import app.dialog.StickerDialogFragment
import app.dialog2.StickerDialogController
import app.dialog2.StickerDialogController.StickerListener
import app.graphics.draw.GraphicsDrawFragment
import app.graphics.draw.GraphicsDrawFragment.DrawActionListener
import app.graphics.opacity.GraphicsOpacityFragment
import app.prefs.EditorPrefs
import app.resources.DrawableUtils
import app.resources.setColorRes
import app.ui.empty.EmptyFragment
import app.contract.FeatureListener
import app.contract.ViewStateListener
import com.velnonor.logomaker.screens.editor.EditorActivity
import com.photo_lab.logo_maker.R
import com.photo_lab.logo_maker.databinding.FragmentGraphicsDetailsBinding
import unnamed.EditorToolClickListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GraphicsDetailsFragment :
    BaseGraphicsFragment(),
    StickerListener,
    DrawActionListener,
    ViewStateListener {
    /**
     * Button last styled as selected; 6 means none, and setButtonStyle treats 6 as the color,
     * adjust and opacity group.
     */
    private var defaultButton = 6
    /**
     * Most recently requested button, kept so setLoading can restore its highlight after restyling
     * the group.
     */
    private var activeButton = 6
    /**
     * Loaded in onAttach; each enabled button gets its own copy of it as background.
     */
    private var stickerDrawable: Drawable? = null
    private lateinit var binding: FragmentGraphicsDetailsBinding
    private var featureListener: FeatureListener? = null
    private lateinit var drawDetailsFragment: GraphicsDrawFragment
    private lateinit var opacityFragment: GraphicsOpacityFragment
    private lateinit var adjustFragment: AdjustDetailsFragment
    private lateinit var colorFragment: ColorPickerFragment
    private lateinit var emptyFragment: EmptyFragment
    @JvmField
    var listener: GraphicsDetailsListener? = null
    /**
     * Must be assigned before onViewCreated runs, since that reads currentSticker and reading an
     * unset lateinit throws.
     */
    lateinit var defaultSharedPref: EditorPrefs
    /**
     * Created on first use by startNewJob and cancelled in onDestroyView.
     */
    private lateinit var job: CompletableJob

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGraphicsDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sub-panels are created anew each time the view is created.
        drawDetailsFragment = GraphicsDrawFragment()
        opacityFragment = GraphicsOpacityFragment()
        adjustFragment = AdjustDetailsFragment()
        emptyFragment = EmptyFragment()
        colorFragment = ColorPickerFragment()
        // Throws ClassCastException if the hosting activity is not an EditorActivity.
        val editorActivity = activity as EditorActivity
        editorActivity.setViewStateListener(this)
        // Without a drawable sticker, the color, adjust and opacity buttons start greyed out.
        if (defaultSharedPref.currentSticker != "Drawable_Sticker") {
            setButtonStyle(6, R.color.colorButtonDisabled)
        }
        // EditorToolClickListener opens opacity, adjust and colour only for a drawable sticker,
        // and gives the colour picker its GRAPHICS_COLOR tag.
        binding.txtAddGraphics.setOnClickListener(EditorToolClickListener(0, this))
        binding.txtDraw.setOnClickListener(EditorToolClickListener(1, this))
        binding.txtOpacity.setOnClickListener(EditorToolClickListener(2, this))
        binding.txtAdjust.setOnClickListener(EditorToolClickListener(3, this))
        binding.txtColor.setOnClickListener(EditorToolClickListener(4, this))
        binding.imgDownArrow.setOnClickListener(EditorToolClickListener(5, this))
    }

    private fun startNewJob(action: String) {
        if (!::job.isInitialized) resetJob()
        // Any switch still in its delay is cancelled and a fresh job carries the new one; e.g.
        // tapping draw then opacity within 300 ms cancels draw before it shows, so only opacity
        // opens.
        if (job.isActive || job.isCompleted) job.cancel(CancellationException("Switching Fragment"))
        resetJob()
        // The scope only carries job, so cancelling job stops this coroutine during its delay; an
        // action matching no branch does nothing.
        CoroutineScope(Dispatchers.Main + job).launch {
            delay(300)
            when (action) {
                "OPACITY_BUTTON" -> {
                    // Numbers follow setButtonStyle's mapping: 2 draw, 3 adjust, 4 opacity, 5
                    // color.
                    selectButton(4)
                    showFragment(opacityFragment)
                }

                "DRAW_BUTTON" -> {
                    selectButton(2)
                    showFragment(drawDetailsFragment)
                    // true tells the host the draw panel is open; ADD_BUTTON sends false.
                    listener?.onAddModeChanged(true)
                    drawDetailsFragment.drawListener = this@GraphicsDetailsFragment
                    // Pushes the saved draw colour (black if none) and brush size (50 if none), so
                    // drawing resumes with stored settings; skipped when featureListener is null.
                    featureListener?.setProperty(
                        "DRAW_COLOR",
                        defaultSharedPref.fetchSharedPref().getInt(
                            "DRAW_COLOR",
                            Color.BLACK,
                        ),
                    )
                    featureListener?.setProperty(
                        "BRUSH_SIZE",
                        defaultSharedPref.fetchSharedPref().getFloat(
                            "BRUSH_SIZE",
                            50f,
                        ),
                    )
                }

                "ADJUST_BUTTON" -> {
                    selectButton(3)
                    showFragment(adjustFragment)
                }

                "COLOR_BUTTON" -> {
                    selectButton(5)
                    showFragment(colorFragment)
                }

                "DOWN_BUTTON" -> {
                    showFragment(emptyFragment)
                    resetButtons()
                    listener?.onDownClicked()
                }

                "ADD_BUTTON" -> {
                    // Clears the frame and group highlight before opening the sticker picker;
                    // resetButtons leaves the draw button alone, so it is restyled separately.
                    showFragment(emptyFragment)
                    resetButtons()
                    listener?.onAddModeChanged(false)
                    setButtonStyle(2, R.color.colorDarkButton)
                    // The chosen sticker comes back through onStickerSelected via the controller's
                    // listener.
                    val controller = StickerDialogController(requireActivity().supportFragmentManager)
                    controller.listener = this@GraphicsDetailsFragment
                    val stickerDialog = StickerDialogFragment()
                    stickerDialog.stickerController = controller
                    stickerDialog.show(controller.fragmentManager, "Sticker")
                }
            }
        }
    }

    /**
     * Returns true without restyling when t is already selected. Otherwise the previous selection
     * returns to dark or disabled by sticker type and t gets the active colour; e.g. from 6,
     * selecting 4 restyles color, adjust and opacity together, then lights opacity.
     */
    private fun selectButton(t: Int): Boolean {
        activeButton = t
        var z = false
        if (t == defaultButton) z = true else {
            if (defaultSharedPref.currentSticker == "Drawable_Sticker") setButtonStyle(defaultButton, R.color.colorDarkButton) else setButtonStyle(defaultButton, R.color.colorButtonDisabled)
            setButtonStyle(t, R.color.activeButtonColor)
            defaultButton = t
        }
        return z
    }

    /**
     * Uses the activity's fragment manager; commit schedules the replacement rather than running
     * it at once, and null is ignored.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            requireActivity().supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_up_animation, R.anim.slide_down_animation)
                replace(R.id.layout_graphics_frame, fragment)
                commit()
            }
        }
    }

    fun resetJob() {
        // A cancelled job cannot run new coroutines, so each switch needs a fresh one.
        job = Job()
        job.invokeOnCompletion {
            if (it != null) {
                it.message
            }
        }
    }

    fun applyTextStyle(
        view: TextView,
        i: Int,
    ) {
        // The disabled colour removes the background. Any other colour takes a new drawable from
        // stickerDrawable's constant state, so buttons don't share one instance, or no background
        // if stickerDrawable is null.
        view.setColorRes(requireContext(), i)
        if (i == R.color.colorButtonDisabled) view.setBackgroundResource(0) else view.background = stickerDrawable?.constantState?.newDrawable()
    }

    fun setButtonStyle(
        t: Int,
        i: Int,
    ) {
        // Example: t = 6 gives 5, which no branch matches, so the three sticker buttons change
        // together; txtDraw is styled only when t = 2.
        val b1 = binding
        // position of the button; anything else styles color, adjust and opacity together
        when (t - 1) {
            1 -> applyTextStyle(b1.txtDraw, i)
            2 -> applyTextStyle(b1.txtAdjust, i)
            3 -> applyTextStyle(b1.txtOpacity, i)
            4 -> applyTextStyle(b1.txtColor, i)
            else -> {
                applyTextStyle(b1.txtColor, i)
                applyTextStyle(b1.txtAdjust, i)
                applyTextStyle(b1.txtOpacity, i)
            }
        }
    }

    fun resetButtons() {
        // Restores the group to dark or disabled by sticker type and clears both indices, so the
        // next selectButton restyles the group.
        setButtonStyle(
            6,
            if (defaultSharedPref.currentSticker == "Drawable_Sticker") R.color.colorDarkButton else R.color.colorButtonDisabled,
        )
        activeButton = 6
        defaultButton = 6
    }

    override fun onStickerSelected(stickerPath: String) {
        // Passes the sticker dialog's choice straight to the host.
        listener?.onStickerSelected(stickerPath)
    }

    override fun onUndo() {
        listener?.onFeatureHidden()
    }

    override fun onRedo() {
        listener?.onEmptyShown()
        showFragment(emptyFragment)
    }

    override fun onReset() {
        // Styles only the draw button and clears the indices; the group keeps its current colours.
        setButtonStyle(2, R.color.colorDarkButton)
        activeButton = 6
        defaultButton = 6
        showFragment(emptyFragment)
    }

    override fun onDestroyView() {
        // A switch still waiting in its delay must not touch the activity once the panel is gone.
        if (::job.isInitialized) job.cancel()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity is not a FeatureListener, the trace is printed and featureListener stays
        // null, so the draw properties are skipped. stickerDrawable is loaded here, before
        // onViewCreated styles any button.
        try {
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        stickerDrawable = DrawableUtils.getDrawableFromResource(context)
    }

    override fun setLoading(loading: Boolean) {
        // Loading lights the whole group dark, then re-highlights activeButton if one is chosen;
        // ending it resets the group by sticker type.
        if (loading) {
            setButtonStyle(6, R.color.colorDarkButton)
            if (activeButton != 6) setButtonStyle(activeButton, R.color.activeButtonColor)
        } else {
            resetButtons()
        }
    }

    override fun setClear(canDraw: Boolean) {
    }

    /**
     * The drawing was committed or cancelled from the editor's draw toolbar: the draw panel closes.
     */
    override fun onDrawFinished(committed: Boolean) {
        showFragment(emptyFragment)
        resetButtons()
        // resetButtons skips the draw button, so it is dimmed separately.
        setButtonStyle(2, R.color.colorDarkButton)
    }

    override fun onClearDrawing() {
        // These draw panel callbacks only forward to the host and do nothing when no listener is
        // set.
        listener?.onDrawClosed()
    }

    override fun onEraserToggled() {
        listener?.onStickerClosed()
    }

    override fun onDrawToggled() {
        listener?.onOpacityClosed()
        showFragment(emptyFragment)
    }

    companion object {
        @JvmStatic
        fun startButtonJob(fragment: GraphicsDetailsFragment, action: String) = fragment.startNewJob(action)
    }

    /**
     * Every call site uses a safe call, so an unset listener silences all of these.
     */
    interface GraphicsDetailsListener {
        fun onDownClicked()

        fun onStickerSelected(stickers: String?)

        fun onFeatureHidden()

        fun onEmptyShown()

        fun onDrawClosed()

        fun onStickerClosed()

        fun onOpacityClosed()

        fun onAddModeChanged(z: Boolean)
    }
}
