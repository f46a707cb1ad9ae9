/*
 * Shows the current sticker opacity as a percentage on a seek bar and passes later changes to
 * OpacitySeekListener. onCreateView inflates the layout and binds it by hand. Shortly after
 * onViewCreated, the saved 0..255 value is converted and applied. The hosting activity is kept as
 * a FeatureListener between attach and detach.
 */
package app.graphics.opacity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.contract.FeatureListener
import app.databinding.FragmentGraphicsOpacityBinding
import app.prefs.EditorPrefs
import com.google.android.material.textview.MaterialTextView
import com.photo_lab.logo_maker.R
import javax.inject.Inject

class GraphicsOpacityFragment : OpacityBaseFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier, including through getBinding, throws
     * because it is lateinit.
     */
    private lateinit var binding: FragmentGraphicsOpacityBinding
    @Inject
    lateinit var defaultSharedPref: EditorPrefs
    @JvmField
    var progress: Int? = 0
    @JvmField
    var lastProgress: Int? = 0
    /**
     * Set in onAttach only when the activity implements FeatureListener, and cleared in onDetach,
     * so it is null outside that window or for other hosts.
     */
    @JvmField
    var featureListener: FeatureListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_graphics_opacity, container, false)
        // i holds the ID being looked up, so the exception below can name the first view that was
        // missing; each lookup runs only after the one before it succeeded.
        var i = R.id.seek_bar_graphics
        val seekBar = v.findViewById<SeekBar>(i)
        if (seekBar != null) {
            i = R.id.txt_opacity
            val txtOpacity = v.findViewById<MaterialTextView>(i)
            if (txtOpacity != null) {
                i = R.id.txt_percentage
                val txtPercentage = v.findViewById<MaterialTextView>(i)
                if (txtPercentage != null) {
                    // The cast expects the layout's root to be a ConstraintLayout; any other root
                    // throws ClassCastException instead of the exception below.
                    binding = FragmentGraphicsOpacityBinding((v as ConstraintLayout), seekBar, txtOpacity, txtPercentage)
                    return v
                }
            }
        }
        // Reached only when a lookup returned null; for example, with the seek bar found but
        // txt_opacity missing, the message names txt_opacity.
        throw java.lang.NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(i)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored opacity is 0..255, the seek bar shows it as a percentage
        val currentStickerOpacity =
            defaultSharedPref.prefs.getInt("_CurrentStickerOpacity", 255)
        val i = 100
        // Multiply before dividing so integer division doesn't truncate to 0. For example, 255
        // becomes 100, and adding half the divisor rounds, so 127 (saved from 50%) and 128 show 50.
        val progress1 = (currentStickerOpacity * i + 127) / 255
        // Progress is set before the listener is attached, so this initial value is not reported
        // to OpacitySeekListener.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.seekBarGraphics.progress = progress1
            binding.txtPercentage.text = "$progress1%"
            binding.seekBarGraphics.setOnSeekBarChangeListener(OpacitySeekListener(this@GraphicsOpacityFragment))
        }, 100)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement FeatureListener only has the stack trace logged; attaching
        // goes on with featureListener left null.
        try {
            featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun getBinding(fragment: GraphicsOpacityFragment): FragmentGraphicsOpacityBinding = fragment.binding
    }

    override fun onDetach() {
        super.onDetach()
        featureListener = null
    }
}
