/*
 * Lets the user set the text stroke width with a seek bar and pick a stroke colour from a colour
 * list or a colour picker. Both are reported to the hosting activity through FeatureListener as
 * "TEXT_STROKE_SIZE" and "TEXT_STROKE_COLOR". The injected ColorAdapter fills the RecyclerView
 * with colours that TextStrokeViewModel emits. It calls onColorPicked while this fragment is its
 * listener, from onStart until onDestroyView. Set-up of the bar, label, picker and colour observer
 * is posted 100 ms later on a handler that onDestroyView clears, so a view destroyed before then
 * never runs it.
 */
package app.ui.textstroke

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import app.color.ColorAdapter
import app.color.ColorAdapter.ColorSelectListener
import app.event.EventObserver
import app.contract.FeatureListener
import app.dialog.ValueListener
import app.prefs.EditorPrefs
import com.velnonor.logomaker.screens.text_stroke.TextStrokeViewModel
import com.photo_lab.logo_maker.databinding.FragmentTextStrokeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TextStrokeFragment : TextStrokeBaseFragment(), ColorSelectListener, ValueListener {

    @Inject
    lateinit var defaultSharedPref: EditorPrefs

    @Inject
    lateinit var colorAdapter: ColorAdapter

    private val viewModel: TextStrokeViewModel by viewModels()

    private lateinit var binding: FragmentTextStrokeBinding

    @JvmField
    var featureListener: FeatureListener? = null

    // Latest stroke progress and the last one forwarded to the listener
    @JvmField
    var startValue: Float? = 0f
    @JvmField
    var endValue: Float? = startValue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTextStrokeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the adapter so that colour picks no longer reach this fragment once its view is
        // gone.
        colorAdapter.listener = null
        // A null token removes every pending callback and message, including the delayed set-up if
        // it has not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // Set again on each start, so picks made while the view exists reach onColorPicked.
        colorAdapter.listener = this@TextStrokeFragment
    }

    // Runs the delayed set-up below; onDestroyView drops it if the view goes first.
    private val handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewTextStroke.apply {
            adapter = colorAdapter
            // setHasFixedSize lets RecyclerView skip re-measuring itself when the colour list
            // changes.
            setHasFixedSize(true)
        }
        // The width is stored as a float and shown truncated: a stored 3.7 puts the bar at 3 and
        // shows 3%. With nothing saved it falls back to DEFAULT_STROKE.
        val progress = defaultSharedPref.sharedPreferences.getFloat("_CurrentTextStrokeSize", DEFAULT_STROKE.toFloat())
        handler.postDelayed({
            binding.seekBarStroke.progress = progress.toInt()
            binding.txtPercentage.text = "${progress.toInt()}" + "%"
            binding.imgColorPicker.setOnClickListener(
                ColorPickerClickListener(this)
            )
            // Observed with viewLifecycleOwner so the observer is removed along with the view.
            // Each value passed on by EventObserver replaces the adapter's colours.
            viewModel.strokeColorsData.observe(viewLifecycleOwner,
                EventObserver {
                    colorAdapter.setColors(it)
                })
            binding.seekBarStroke.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar?, p1: Int, fromUser: Boolean) {
                    startValue = p1.toFloat()
                    binding.txtPercentage.text = "$p1%"
                    // Sends the width only when it moves more than 1 from endValue: from 0,
                    // progress 1 is skipped, while 2 is sent and stored. A null endValue counts as
                    // 0.
                    if (Math.abs(p1.toFloat() - (endValue ?: 0f)) > 1) {
                        endValue = startValue
                        featureListener?.setAttribute("TEXT_STROKE_SIZE", p1)
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }
            })
            // The Java listener keeps the pref and records the change for undo.
            binding.seekBarStroke.setOnSeekBarChangeListener(TextStrokeSeekBarListener(this))
        }, 100)
    }

    override fun onColorPicked(color: Int) {
        // Colours from the list and from onValuePicked use the same attribute key, so the host
        // receives both the same way.
        featureListener?.setAttribute("TEXT_STROKE_COLOR", color)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement FeatureListener, the cast throws, the trace is
            // printed and featureListener stays null.
            featureListener = activity as FeatureListener
        } catch (c: ClassCastException) {
            c.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so that later adapter or seek bar callbacks skip setAttribute.
        featureListener = null
    }

    companion object {
        /**
         * Used only as the fallback width when no stroke size is saved.
         */
        private const val DEFAULT_STROKE = 0

        @JvmStatic
        fun getBinding(fragment: TextStrokeFragment) = fragment.binding
    }

    override fun onValuePicked(value: Int) {
        // Forwards the picked value unchanged as the stroke colour, the same way onColorPicked
        // does.
        featureListener?.setAttribute("TEXT_STROKE_COLOR", value)
    }
}
