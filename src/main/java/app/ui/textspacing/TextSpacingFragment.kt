/*
 * Shows three seek bars for letter, line and word spacing. Each starts from its own pref
 * ("_CurrentTextLetterSpacing", "_CurrentTextLineSpacing" or "_CurrentTextWordSpacing", 0 when
 * unset) and is tied to its own FeatureListener attribute key. The hosting activity becomes the
 * listener in onAttach and is dropped again in onDetach. onViewCreated first hides the rows the
 * running Android version cannot use, then waits 100 ms on the main looper before it sets bar
 * positions, percent labels and listeners. getPrefs and getBinding give other code access to the
 * injected prefs and the view binding.
 */
package app.ui.textspacing

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.contract.FeatureListener
import app.prefs.EditorPrefs
import com.photo_lab.logo_maker.databinding.FragmentTextSpacingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TextSpacingFragment : TextSpacingBaseFragment() {

    @Inject
    lateinit var defaultSharedPref: EditorPrefs

    private lateinit var binding: FragmentTextSpacingBinding

    @JvmField
    var featureListener: FeatureListener? = null

    @JvmField
    var progressValue: Float? = 0f
    @JvmField
    var lastValue: Float? = progressValue

    /**
     * The prefs property is lateinit and is filled by Hilt injection, so calling this before
     * injection throws.
     */
    fun getPrefs() = defaultSharedPref

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextSpacingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Letter spacing needs API 21, word spacing API 29
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // GONE also removes the row from the layout, so the remaining rows close up instead of
            // leaving a gap.
            binding.letterSpacingLayout.visibility = View.GONE
        }
        // Android 9 and lower (below API 29) lose only the word row, while devices below API 21
        // lose both rows.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.wordSpacingLayout.visibility = View.GONE
        }
        // All three reads fall back to 0, so with no saved values every bar shows 0%.
        val defaultValue = 0
        val letterProgress = defaultSharedPref.sharedPreferences.getInt("_CurrentTextLetterSpacing", defaultValue)
        val lineProgress = defaultSharedPref.sharedPreferences.getInt("_CurrentTextLineSpacing", defaultValue)
        val wordProgress = defaultSharedPref.sharedPreferences.getInt("_CurrentTextWordSpacing", defaultValue)
        // The three bars are set before any listener is attached, so these starting positions are
        // not reported to FeatureListener.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.seekBarLetterSpacing.progress = letterProgress
            binding.txtLetterSpacingPercentage.text = "$letterProgress%"
            binding.seekBarLineSpacing.progress = lineProgress
            binding.txtLineSpacingPercentage.text = "$lineProgress%"
            binding.seekBarWordSpacing.progress = wordProgress
            binding.txtWordSpacingPercentage.text = "$wordProgress%"


            binding.seekBarLetterSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Sends every change without filtering, so a drag from 0 to 10 can make up to ten
                // setAttribute calls.
                override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                    binding.txtLetterSpacingPercentage.text = "$p1%"
                    featureListener?.setAttribute("TEXT_LETTER_SPACING", p1)
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }
            })
            binding.seekBarLetterSpacing.setOnSeekBarChangeListener(LetterSpacingSeekBarListener(this))

            binding.seekBarLineSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                    binding.txtLineSpacingPercentage.text = "$p1%"
                    featureListener?.setAttribute("TEXT_LINE_SPACING", p1)
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }
            })
            binding.seekBarLineSpacing.setOnSeekBarChangeListener(LineSpacingSeekBarListener(this))

            binding.seekBarWordSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                    binding.txtWordSpacingPercentage.text = "$p1%"
                    featureListener?.setAttribute("TEXT_WORD_SPACING", p1)
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }
            })
            binding.seekBarWordSpacing.setOnSeekBarChangeListener(WordSpacingSeekBarListener(this))
        }, 100)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a FeatureListener makes the cast throw. The trace is printed and
            // featureListener stays null, so the seek bars' ?. calls do nothing.
            featureListener = activity as FeatureListener
        } catch (c: ClassCastException) {
            c.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment stops holding the activity once it detaches, and callbacks that
        // arrive later skip setAttribute.
        featureListener = null
    }

    companion object {
        /**
         * Lets Java callers reach the private binding; it throws if read before onCreateView has
         * assigned it.
         */
        @JvmStatic
        fun getBinding(fragment: TextSpacingFragment) = fragment.binding
    }
}
