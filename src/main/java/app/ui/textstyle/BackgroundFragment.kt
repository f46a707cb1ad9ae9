/*
 * Edits the text's opacity with a single seek bar. onViewCreated converts the stored 0..255 value
 * to a percentage and, 100 ms later, sets the seek bar and label and then attaches
 * OpacitySeekBarListener, which gets this fragment. featureListener is set from the host activity
 * in onAttach, cleared in onDetach, and copied into projectBridge for that listener.
 */
package app.ui.textstyle

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.contract.FeatureListener
import app.contract.ProjectBridge
import app.databinding.FragmentTextOpacityBinding
import app.prefs.EditorPrefs
import javax.inject.Inject

class BackgroundFragment : InjectableFragment() {

    /**
     * Assigning here keeps projectBridge the same as featureListener.
     */
    var featureListener: FeatureListener? = null
        set(value) {
            field = value
            projectBridge = value
        }

    // featureListener, as OpacitySeekBarListener reads it
    @JvmField
    var projectBridge: ProjectBridge? = null
    lateinit var binding: FragmentTextOpacityBinding

    @Inject
    lateinit var defaultSharedPref: EditorPrefs

    /**
     * Java-visible field starting at 0; the local opacity in onViewCreated shadows the field
     * below, so the seek bar is set from the stored preference, not from this field.
     */
    @JvmField
    var startOpacity: Int? = DEFAULT_INDEX

    @JvmField
    var opacity: Int? = DEFAULT_INDEX

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTextOpacityBinding.inflate(layoutInflater).also { binding = it }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // stored opacity is 0..255, shown as a percentage
        val opacity = (defaultSharedPref.prefs.getInt(
            "_CurrentTextOpacity", 255
        ) * 100 / 255)
        // Integer division truncates: a stored 128 gives 12800/255 = 50, and a missing key gives
        // 100. The listener is attached after progress is set, so this initial value isn't
        // reported to it.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.seekBarText.progress = opacity
            binding.txtPercentage.text = "$opacity%"
            binding.seekBarText.setOnSeekBarChangeListener(OpacitySeekBarListener(this))
        }, 100)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // On a failed cast the exception is only printed and featureListener stays null.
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

        private val DEFAULT_INDEX = 0

        /**
         * Static accessor for Java code; it throws if the binding hasn't been inflated yet.
         */
        @JvmStatic
        fun getBinding(fragment: BackgroundFragment) = fragment.binding
    }
}
