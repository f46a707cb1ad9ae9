/*
 * Edits the text shadow's colour, opacity and vertical and horizontal offsets. Colours picked in
 * the adapter or returned by the value dialog are both sent as TEXT_SHADOW_COLOR through
 * featureListener. onViewCreated reads the stored shadow values from EditorPrefs, then posts a
 * set-up that runs 100 ms later: it sets the three seek bars and their labels, then attaches the
 * click, colour-list and seek-bar listeners, each given this fragment. projectBridge always holds
 * the same object as featureListener for the Java listeners, and onDestroyView cancels the set-up
 * if it hasn't run yet.
 */
package app.ui.textshadow

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.color.ColorAdapter
import app.contract.FeatureListener
import app.contract.ProjectBridge
import app.databinding.FragmentTextShadowBinding
import app.dialog.ValueListener
import app.event.EventObserver
import app.prefs.EditorPrefs
import com.velnonor.logomaker.screens.text_stroke.TextStrokeViewModel
import javax.inject.Inject

class BackgroundEffectHelper : InjectableShadowFragment(), ColorAdapter.ColorSelectListener,
    ValueListener {

    private val viewModel: TextStrokeViewModel by viewModels()

    lateinit var binding: FragmentTextShadowBinding

    @Inject
    lateinit var colorAdapter: ColorAdapter

    @Inject
    lateinit var defaultSharedPref: EditorPrefs

    @JvmField
    var startValue: Float? = DEFAULT_INDEX.toFloat()

    @JvmField
    var currentValue: Float? = DEFAULT_INDEX.toFloat()

    /**
     * Assigning here also assigns projectBridge, so the two never differ after onAttach or
     * onDetach.
     */
    var featureListener: FeatureListener? = null
        set(value) {
            field = value
            projectBridge = value
        }

    // featureListener, as the Java seek-bar listeners read it
    @JvmField
    var projectBridge: ProjectBridge? = null

    /**
     * Throws UninitializedPropertyAccessException if called before injection has set
     * defaultSharedPref.
     */
    fun getEditorPrefs() = defaultSharedPref

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTextShadowBinding.inflate(layoutInflater).also { binding = it }.root


    // Runs the delayed set-up in onViewCreated; onDestroyView drops it if the view goes first.
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        super.onDestroyView()
        colorAdapter.listener = null
        // Without this, the delayed set-up could still run after the view is gone and touch a
        // binding that no longer has a view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        colorAdapter.listener = this
    }

    override fun onColorPicked(color: Int) {
        featureListener?.setAttribute("TEXT_SHADOW_COLOR", color)
    }

    /**
     * Dialog values go to the same key as adapter picks, so whichever arrives last wins.
     */
    override fun onValuePicked(value: Int) {
        featureListener?.setAttribute("TEXT_SHADOW_COLOR", value)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewColor.apply {
            adapter = colorAdapter
            setHasFixedSize(true)
        }

        // The opacity label scales progress to this max: a stored 10 gives progress 10 and
        // 10*100/25 = 40%.
        binding.seekBarOpacity.max = 25

        // All three values are stored as floats and default to 0; toInt below truncates, so 12.7
        // becomes progress 12.
        val opacity = defaultSharedPref.prefs.getFloat(
            "_CurrentTextShadow", DEFAULT_INDEX.toFloat()
        )

        val shadowVertical = defaultSharedPref.prefs.getFloat(
            "_CurrentTextShadowVertical", DEFAULT_INDEX.toFloat()
        )

        val shadowHorizontal = defaultSharedPref.prefs.getFloat(
            "_CurrentTextShadowHorizontal", DEFAULT_INDEX.toFloat()
        )

        // Progress values are set before the seek-bar listeners are attached, so these initial
        // positions are never reported to those listeners.
        handler.postDelayed({

            binding.seekBarOpacity.progress = opacity.toInt()
            binding.txtOpacityPercentage.text = "${(opacity * 100 / binding.seekBarOpacity.max).toInt()}%"


            binding.seekBarVertical.progress = shadowVertical.toInt()
            // Unlike opacity, the offset labels show the raw progress: progress 30 shows 30%.
            binding.txtVerticalPercentage.text = "${shadowVertical.toInt()}%"


            binding.seekBarHorizontal.progress = shadowHorizontal.toInt()
            binding.txtHorizontalPercentage.text = "${shadowHorizontal.toInt()}%"

            binding.imgColorPicker.setOnClickListener(
                ColorPickerOpenListener(this)
            )

            // Observing with viewLifecycleOwner ties the colour list updates to the view, not to
            // the fragment.
            viewModel.getStrokeColorsData().observe(viewLifecycleOwner,
                EventObserver(
                    ColorListUpdater(this)
                ))

            binding.seekBarOpacity.setOnSeekBarChangeListener(
                TextShadowOpacityListener(this)
            )
            binding.seekBarVertical.setOnSeekBarChangeListener(
                TextShadowVerticalListener(this)
            )

            binding.seekBarHorizontal.setOnSeekBarChangeListener(
                TextShadowHorizontalListener(this)
            )

        }, 100)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        featureListener = null
    }


    companion object {

        /**
         * Default for all three shadow preferences and for startValue and currentValue.
         */
        private val DEFAULT_INDEX = 0

        // The colour dialog's request code (ColorPickerOpenListener)
        @JvmField
        val requestCode = 0

        /**
         * Static accessor so Java listeners can reach the lateinit binding; it throws if called
         * before onCreateView.
         */
        @JvmStatic
        fun getBinding(fragment: BackgroundEffectHelper) = fragment.binding
    }
}
