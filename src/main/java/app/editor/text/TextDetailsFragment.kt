/*
 * Shows the editor's row of text tools, colours the buttons to mark the active one, and opens each
 * tool's panel in the text frame. Each tool view gets a TextToolClickListener that carries its
 * tool type. startNewJob cancels the previous tool coroutine and starts a fresh one on the main
 * thread, bound to a new Job. Button colours depend on shared state: the stored sticker kind in
 * EditorPrefs and textMode decide whether idle buttons are drawn dark or disabled, and two indices
 * track the highlight. As the activity's sticker-text listener, the fragment builds a TextSticker
 * for new text and applies replacement text to the selected sticker with an undo record.
 */
package app.editor.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.databinding.FragmentTextDetailsBinding
import app.color.ColorPickerFragment
import app.contract.StickerTextListener
import app.contract.ViewStateListener
import app.font.picker.TextFontFragment
import app.fragment.injectable.retained.TextMoveFragment
import app.fragment.injectable.second.TextAlignmentFragment
import app.fragment.textstyle.TextStyleFragment
import app.prefs.EditorPrefs
import app.sticker.editor.core.sticker.TextSticker
import app.ui.empty.EmptyFragment
import app.ui.textshadow.BackgroundEffectHelper
import app.ui.textsize.TextSizeFragment
import app.ui.textspacing.TextSpacingFragment
import app.ui.textstroke.TextStrokeFragment
import app.ui.textstyle.BackgroundFragment
import com.velnonor.logomaker.screens.editor.EditorActivity
import com.photo_lab.logo_maker.R
import app.edit.tool.EditAction
import app.resources.setColorRes as setTextColorRes
import unnamed.TextToolClickListener
import kotlinx.coroutines.*

class TextDetailsFragment : InjectableFragment(), StickerTextListener, TextStyleFragment.TextStyleListener, ViewStateListener {
    // Receives each newly built TextSticker. onOldStickerText also casts it to EditorActivity to
    // reach the current sticker and the undo history.
    var listener: TextDetailsListener? = null
    // Must be assigned before onViewCreated, because definedStartState and every idle-colour
    // choice read currentSticker from it.
    lateinit var defaultSharedPref: EditorPrefs

    // Index last passed to selectButton; DEFAULT_INDEX means no tool is highlighted.
    private var currentSelectedIndex: Int = DEFAULT_INDEX
    // Index whose button currently has the active colour, so selectButton knows which button to
    // turn back.
    private var lastSelectedIndex: Int = DEFAULT_INDEX
    // Set from the stored sticker kind at start and to TEXT_STICKER once a text is created. If
    // either this or the pref equals TEXT_STICKER, idle buttons are drawn dark rather than
    // disabled.
    @JvmField
    var textMode: String? = null

    // Every panel field is created in definedFragments during onViewCreated, and reading one
    // earlier throws. Each field holds the type it is declared with, whatever its name says.
    lateinit var sizeFragment: TextSizeFragment
    lateinit var spacingFragment: TextStrokeFragment
    lateinit var colorFragment: EmptyFragment
    // Two separate ColorPickerFragment instances, exposed below as the text colour picker and the
    // background picker.
    lateinit var alignFragment: ColorPickerFragment
    lateinit var opacityFragment: ColorPickerFragment
    lateinit var strokeFragment: BackgroundEffectHelper
    lateinit var fontFragment: TextFontFragment
    lateinit var shadowFragment: TextAlignmentFragment
    lateinit var sizeOptionFragment: TextSpacingFragment
    // adjustFragment and textStyleFragment have no getter below. textStyleFragment also reports
    // back to this fragment through its callback.
    lateinit var adjustFragment: TextMoveFragment
    lateinit var textStyleFragment: TextStyleFragment
    lateinit var bgFragment: BackgroundFragment

    // The panels under the names StartNewJobCoroutine shows them by
    val emptyFragment get() = colorFragment
    val textFontFragment get() = fontFragment
    val textSizeFragment get() = sizeFragment
    val textStrokeFragment get() = spacingFragment
    val textShadowFragment get() = strokeFragment
    val textColorPickerFragment get() = opacityFragment
    val textBackgroundPickerFragment get() = alignFragment
    val textAlignmentFragment get() = shadowFragment
    val textOpacityFragment get() = bgFragment
    val textSpacingFragment get() = sizeOptionFragment

    // Set in onCreateView; all button lookups and listener setup go through it.
    private lateinit var binding: FragmentTextDetailsBinding
    // Template for the active button background, read from the theme in onAttach. Each button gets
    // its own copy of it in applyStyle.
    private var backgroundDrawable: Drawable? = null

    // Parent of the tool coroutine that is currently running. It is replaced on every startNewJob
    // and cancelled when the view is destroyed.
    private var job: Job?= null

    companion object {
        // index that matches no single tool button, so every button is styled
        private const val DEFAULT_INDEX = 12
        /**
         * Value of EditorPrefs.currentSticker and textMode that means a text sticker is in play;
         * any other value draws idle buttons as disabled.
         */
        private const val TEXT_STICKER = "Text Sticker"

        // A tool button's click (TextToolClickListener)
        @JvmStatic
        fun onToolSelected(fragment: TextDetailsFragment, type: String) = fragment.startNewJob(type)

        /**
         * Highlights the button through selectButton, so passing the index that is already
         * highlighted changes nothing.
         */
        fun setLastSelectedIndex(fragment: TextDetailsFragment, index: Int) {
            fragment.selectButton(index)
        }

        /**
         * Replaces the text frame's content with frag; see the instance method.
         */
        fun showFragment(fragment: TextDetailsFragment, frag: Fragment) = fragment.showFragment(frag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent; the container argument is
        // not used.
        val binding: FragmentTextDetailsBinding =
            FragmentTextDetailsBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panels must exist before textStyleFragment.callback is set below.
        this.definedFragments()

        (activity as EditorActivity).stickerTextListener = this
        // The editor's selection callbacks turn the tools dark or grey through setEnabled.
        (activity as EditorActivity).setViewStateListener(this)
        textStyleFragment.callback = this

        // Runs after the binding and the panels exist, because it styles buttons and reads the
        // prefs.
        this.definedStartState()

        this.setUpTextToolsListener()

    }

    override fun onDestroyView() {
        // A tool still waiting in its delay must not touch the activity once the panel is gone.
        job?.cancel()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Read on every attach so applyStyle can copy it. If the theme gives none, active buttons
        // end up with no background.
        this.backgroundDrawable =
            context.getDrawableFromTheme()
    }

    private fun definedStartState() {
        // At this point currentSelectedIndex is still DEFAULT_INDEX, so a non-text mode greys
        // every tool button at once. In text mode the layout's own styling stays.
        this.textMode = this.defaultSharedPref.currentSticker
        if (textMode != TEXT_STICKER) {
            this.setButtonColor(this.currentSelectedIndex, R.color.colorButtonDisabled)
        }

    }

    private fun definedFragments() {
        this.colorFragment = EmptyFragment()
        this.fontFragment = TextFontFragment()
        this.sizeFragment = TextSizeFragment()
        this.adjustFragment = TextMoveFragment()
        this.strokeFragment = BackgroundEffectHelper()
        this.spacingFragment = TextStrokeFragment()
        this.opacityFragment = ColorPickerFragment()
        this.alignFragment = ColorPickerFragment()
        this.shadowFragment = TextAlignmentFragment()
        this.textStyleFragment = TextStyleFragment()
        this.bgFragment = BackgroundFragment()
        this.sizeOptionFragment = TextSpacingFragment()
    }
    // Returns true and restyles nothing when the index equals the one already highlighted.
    // Otherwise it moves the highlight and returns false.
    fun selectButton(currentSelectedIndex: Int): Boolean {
        this.currentSelectedIndex = currentSelectedIndex

        if (this.currentSelectedIndex == this.lastSelectedIndex) return true

        // The idle colour is disabled only when both the pref and textMode hold something other
        // than a text sticker.
        val colorId: Int =
            (if ((defaultSharedPref.currentSticker != TEXT_STICKER) && (this.textMode != TEXT_STICKER)) {
                R.color.colorButtonDisabled
            } else {
                R.color.colorDarkButton
            })

        // The old button is styled first and the new one second. When lastSelectedIndex is
        // DEFAULT_INDEX, the first call styles every button, and the second then lights up only
        // the chosen one. For example, with last 12 and a selection of 3, all buttons go idle,
        // button 3 turns active, and last becomes 3.
        this.setButtonColor(this.lastSelectedIndex, colorId)

        this.setButtonColor(this.currentSelectedIndex, R.color.activeButtonColor)

        this.lastSelectedIndex = this.currentSelectedIndex
        return false
    }


    override fun onOldStickerText(oldText: String) {
        // The selected (double-tapped) text sticker takes the new text; undo puts the old one back.
        // The editor is the listener; the dialog may answer after this panel was closed.
        val editor = listener as EditorActivity
        // Returns without any change when no sticker is selected or the selected one is not a
        // TextSticker.
        val sticker = editor.getCurrentSticker() as? TextSticker ?: return
        // Captured before setText so the undo record holds the text being replaced.
        val previousText = sticker.text
        this.defaultSharedPref.currentText = oldText
        sticker.setText(oldText)
        editor.trackEvent(EditAction.TEXT_REPLACE, arrayListOf<Any>(previousText), arrayListOf<Any>(oldText))
        // Redraws so the canvas shows the replaced text at once.
        EditorActivity.getBinding(editor).canvasView.invalidate()
    }

    override fun onReset() {

    }

    override fun setLoading(loading: Boolean) {

    }

    // Enabling restyles every button dark through index 12, then re-lights the selected tool, if
    // there is one.
    override fun setEnabled(enable: Boolean) {
        if (enable) {
            this.setButtonColor(12, R.color.colorDarkButton)

            if (this.currentSelectedIndex != DEFAULT_INDEX) {
                this.setButtonColor(this.currentSelectedIndex, R.color.activeButtonColor)
            }
        } else {
            // Disabling also forgets the selection, so the next selectButton restyles from
            // scratch.
            resetSelection()
        }
    }

    // Styles every button as idle, dark or disabled by the same rule as selectButton, and clears
    // both indices. After that, picking any index, even the earlier one, counts as a change.
    fun resetSelection() {
        val colorId: Int =
            if ((defaultSharedPref.currentSticker != TEXT_STICKER) && (textMode != TEXT_STICKER)) {
                R.color.colorButtonDisabled
            } else {
                R.color.colorDarkButton
            }
        this.setButtonColor(12, colorId)

        this.currentSelectedIndex = DEFAULT_INDEX
        this.lastSelectedIndex = DEFAULT_INDEX
    }

    // Each listener carries the tool's ShowFragmentType and this fragment. The add-text and
    // down-arrow views get listeners but have no colour case in setButtonColor.
    private fun setUpTextToolsListener() {

        binding.txtAdjust.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_ADJUST, this))

        binding.txtBg.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_BACKGROUND, this))

        binding.txtColor.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_COLOR, this))

        binding.txtAlign.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_ALIGN, this))

        binding.txtFont.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_FONT, this))

        binding.txtOpacity.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_OPACITY, this))

        binding.txtShadow.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_SHADOW, this))

        binding.txtSize.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_SIZE, this))

        binding.txtSpacing.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_CHARACTER_SPACING, this))

        binding.txtStroke.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_STROKE, this))

        binding.txtStyle.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_STYLE, this))

        binding.txtTextAdd.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_ADD_TEXT, this))

        binding.imgDownArrow.setOnClickListener(TextToolClickListener(ShowFragmentType.FRAGMENT_DOWN_ARROW, this))

    }

     // Uses the activity's fragment manager, so the panel replaces whatever sits in
     // layout_text_frame, with a slide-up enter and slide-down exit animation. The commit is
     // asynchronous.
     fun showFragment(frag: Fragment) {

        val tx = requireActivity().supportFragmentManager.beginTransaction()

        tx.setCustomAnimations(
            R.anim.slide_up_animation,
            R.anim.slide_down_animation
        )

        tx.replace(R.id.layout_text_frame, frag)
        tx.commit()
    }

     fun startNewJob(type: String) {
        if (this.job == null) this.createJob()

        // Cancelling an already completed Job has no effect; this step stops a previous tool
        // coroutine that may still be running.
        if (this.job!!.isActive ||
                this.job!!.isCompleted)
            this.job!!.cancel(CancellationException("Switching Fragment"))

        // A fresh Job is always needed, because a coroutine launched under a cancelled Job would
        // be cancelled at once.
        this.createJob()

        // Passing the Job as a context element makes the launched coroutine its child, so
        // cancelling job here or in onDestroyView stops it. The coroutine runs on the main thread.
        CoroutineScope(Dispatchers.Main + job!!).launch {

            StartNewJobCoroutine(this@TextDetailsFragment, type)(this)

        }
    }

    private fun createJob() {
        val newJob = Job()
        this.job = newJob
        // the completion handler only reads the cause and ignores it
        newJob.invokeOnCompletion { cause -> cause?.message }
    }

    // The index is mapped through Utils.getShowFragmentType. An index with no matching case styles
    // all eleven coloured buttons, with txtStyle going through the shared applyStyle call at the
    // end.
    fun setButtonColor(currentSelectedIndex: Int, colorId: Int) {
        val button: TextView =
            when (Utils.getShowFragmentType(currentSelectedIndex)) {
                ShowFragmentType.FRAGMENT_SIZE -> binding.txtSize
                ShowFragmentType.FRAGMENT_OPACITY -> binding.txtOpacity
                ShowFragmentType.FRAGMENT_STYLE -> binding.txtStyle
                ShowFragmentType.FRAGMENT_STROKE -> binding.txtStroke
                ShowFragmentType.FRAGMENT_COLOR -> binding.txtColor
                ShowFragmentType.FRAGMENT_CHARACTER_SPACING -> binding.txtSpacing
                ShowFragmentType.FRAGMENT_SHADOW -> binding.txtShadow
                ShowFragmentType.FRAGMENT_ALIGN -> binding.txtAlign
                ShowFragmentType.FRAGMENT_ADJUST -> binding.txtAdjust
                ShowFragmentType.FRAGMENT_FONT -> binding.txtFont
                ShowFragmentType.FRAGMENT_BACKGROUND -> binding.txtBg
                else -> {
                    applyStyle(binding.txtSize, colorId)
                    applyStyle(binding.txtOpacity, colorId)
                    applyStyle(binding.txtStroke, colorId)
                    applyStyle(binding.txtColor, colorId)
                    applyStyle(binding.txtSpacing, colorId)
                    applyStyle(binding.txtShadow, colorId)
                    applyStyle(binding.txtAlign, colorId)
                    applyStyle(binding.txtAdjust, colorId)
                    applyStyle(binding.txtFont, colorId)
                    applyStyle(binding.txtBg, colorId)
                    binding.txtStyle
                }
            }

        this.applyStyle(button, colorId)
    }


    private fun applyStyle(button: TextView, colorId: Int) {
        button.setTextColorRes(requireContext(), colorId)

        // Disabled buttons lose their background entirely. Other buttons get a new drawable built
        // from the shared constant state, so they never share one drawable instance.
        if (colorId == R.color.colorButtonDisabled) {
            button.setBackgroundResource(0)
        } else {
            button.background = backgroundDrawable?.constantState?.newDrawable()
        }

    }

    override fun onNewStickerText(text: String) {

        // Storing TEXT_STICKER in both textMode and the pref makes later idle styling dark instead
        // of disabled.
        this.defaultSharedPref.currentText = text
        this.textMode = TEXT_STICKER
        this.defaultSharedPref.currentSticker = TEXT_STICKER

        val newTextSticker = TextSticker(requireContext()).apply {
            this.setText(text)
        }

        // If no listener is set, the new sticker is simply dropped.
        this.listener?.onTextCreated(newTextSticker)
    }

    // Implemented by the host; onTextCreated is fed from onNewStickerText.
    interface TextDetailsListener {
        fun onTextCreated(sticker: TextSticker)
        fun onDismissed()
    }

}
