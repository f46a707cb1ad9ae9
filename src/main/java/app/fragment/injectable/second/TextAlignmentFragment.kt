/*
 * Shows three text alignment options and highlights the current one, starting from the value
 * stored under _CurrentTextAlignment in EditorPrefs. onCreateView builds the view and its binding
 * by hand. onViewCreated loads the stored alignment and attaches one click listener per option.
 * updateAlignmentViews recolors the three labels from the alignment field. While the fragment is
 * attached, the activity is taken as the FeatureListener.
 */
package app.fragment.injectable.second

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding.FragmentTextAlignmentBinding
import app.contract.FeatureListener
import app.prefs.EditorPrefs
import app.resources.ActivityLauncher
import com.google.android.material.textview.MaterialTextView
import com.photo_lab.logo_maker.R
import unnamed.TextAlignClickListener

class TextAlignmentFragment : InjectableSecondFragment() {
    @JvmField
    var alignment = 1
    /**
     * Must be assigned before onViewCreated reads it, or the lateinit access throws.
     */
    lateinit var defaultSharedPref: EditorPrefs
    lateinit var binding: FragmentTextAlignmentBinding
    @JvmField
    var listener: FeatureListener? = null

    fun getSharedPref() = defaultSharedPref


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = activity as FeatureListener
        } catch (e1: ClassCastException) {
            e1.printStackTrace()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_text_alignment, null, false)
        // missingId is moved on before each lookup, so it names the first required view that is
        // missing when the code falls through to the throw; for example, a layout without
        // txt_left_align reports that id.
        var missingId = R.id.txt_center_align
        val txtCenterAlign = view.findViewById<MaterialTextView>(R.id.txt_center_align)
        if (txtCenterAlign != null) {
            missingId = R.id.txt_left_align
            val txtLeftAlign = view.findViewById<MaterialTextView>(R.id.txt_left_align)
            if (txtLeftAlign != null) {
                missingId = R.id.txt_right_align
                val txtRightAlign = view.findViewById<MaterialTextView>(R.id.txt_right_align)
                if (txtRightAlign != null) {
                    // The cast requires the layout's root to be a LinearLayout and throws
                    // ClassCastException otherwise.
                    val root = view as LinearLayout
                    binding = FragmentTextAlignmentBinding(root, txtCenterAlign, txtLeftAlign, txtRightAlign)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only 1, 2 and 3 are accepted; any other stored value leaves alignment unchanged, which
        // is 1 on a fresh instance.
        val i: Int = defaultSharedPref.prefs.getInt("_CurrentTextAlignment", 1)
        if (i == 1) {
            alignment = 1
        } else if (i == 2) {
            alignment = 2
        } else if (i == 3) {
            alignment = 3
        }

        updateAlignmentViews()

        // The listeners get 0, 1 and 2 for left, center and right, which is one less than the
        // matching alignment value.
        binding.txtLeftAlign.setOnClickListener(TextAlignClickListener(0,this))
        binding.txtCenterAlign.setOnClickListener(TextAlignClickListener(1,this))
        binding.txtRightAlign.setOnClickListener(TextAlignClickListener(2,this))
    }

    fun updateAlignmentViews() {
        binding.let { binding ->
            ActivityLauncher.setTextColorRes(binding.txtLeftAlign, requireContext(), R.color.grey_700)
            ActivityLauncher.setTextColorRes(binding.txtCenterAlign, requireContext(), R.color.grey_700)
            ActivityLauncher.setTextColorRes(binding.txtRightAlign, requireContext(), R.color.grey_700)

            val textViewToUpdate = when (alignment) {
                1 -> binding.txtLeftAlign
                2 -> binding.txtCenterAlign
                3 -> binding.txtRightAlign
                else -> null
            }

            textViewToUpdate?.let { textView ->
                ActivityLauncher.setTextColorRes(textView, requireContext(), R.color.splashScreen)
            }
        }
    }
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
