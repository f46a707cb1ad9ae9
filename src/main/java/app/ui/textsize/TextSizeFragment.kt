/*
 * Shows a text-size seek bar that starts from the "_CurrentTextSize" pref, or 50 when that pref is
 * unset, and reports sizes to the hosting activity through FeatureListener under "TEXT_SIZE".
 * onAttach takes the activity as the listener, and onCreateView inflates the binding.
 * onViewCreated then waits 100 ms on the main looper before it sets the bar, its percent label and
 * its listeners. progressValue and lastValue are the state shared between the drag callbacks.
 */
package app.ui.textsize

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.contract.FeatureListener
import app.prefs.EditorPrefs
import com.photo_lab.logo_maker.databinding.FragmentTextSizeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TextSizeFragment : TextSizeBaseFragment() {

    @Inject
    lateinit var defaultSharedPref: EditorPrefs

    private lateinit var binding: FragmentTextSizeBinding

    @JvmField
    var featureListener: FeatureListener? = null

    // Latest progress and the last progress forwarded to the listener
    @JvmField
    var progressValue: Float? = 0f
    @JvmField
    var lastValue: Float? = progressValue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextSizeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the delay, so the posted block uses the value as it was when the view was
        // created.
        val progress = defaultSharedPref.sharedPreferences.getInt("_CurrentTextSize", 50)
        Handler(Looper.getMainLooper()).postDelayed({
            // The position is set before any listener is attached, so this starting value is not
            // reported to FeatureListener.
            binding.seekBarSize.progress = progress
            binding.txtPercentage.text = "$progress" + "%"


            binding.seekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar?, p1: Int, fromUser: Boolean) {
                    progressValue = p1.toFloat()
                    binding.txtPercentage.text = "$p1%"
                    // Forwards only moves of more than 1 from the last size sent: from 50,
                    // progress 51 differs by 1 and is skipped, while 52 is sent and becomes
                    // lastValue. A null lastValue counts as 0.
                    if (Math.abs(p1.toFloat() - (lastValue ?: 0f)) > 1) {
                        lastValue = progressValue
                        featureListener?.setAttribute("TEXT_SIZE", p1)
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                    // The size the drag ends on is sent even when it is within 1 of the last one.
                    if (progressValue != lastValue) {
                        lastValue = progressValue
                        featureListener?.setAttribute("TEXT_SIZE", p0?.progress ?: 0)
                    }
                }
            })
            // The Java listener keeps the pref and records the change for undo.
            binding.seekBarSize.setOnSeekBarChangeListener(TextSizeSeekBarListener(this))
        }, 100)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement FeatureListener, the cast throws, the trace is
            // printed and featureListener stays null, so every setAttribute call made through ?.
            // is skipped.
            featureListener = activity as FeatureListener
        } catch (c: ClassCastException) {
            c.printStackTrace()
        }
    }

    companion object {
        /**
         * Gives Java callers the private binding; before onCreateView has run, the lateinit
         * property is unset and reading it throws.
         */
        @JvmStatic
        fun getBinding(fragment: TextSizeFragment) = fragment.binding
    }
}
