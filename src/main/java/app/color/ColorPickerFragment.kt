/*
 * Shows a color picker screen: it builds its binding by hand from the fragment_color layout, fills
 * the recycler with the injected ColorAdapter and sends a chosen color to the editor. Colors
 * arrive from two sources, the adapter through onColorPicked and a dialog value through
 * onValuePicked, and both go through applyPickedColor. That method reads the COLOR_PICKER_TAG
 * preference to choose which attribute is set on the hosting activity's ProjectBridge. The
 * adapter's listener is set in onViewCreated and onStart and cleared in onDestroyView, while
 * featureListener lives only from onAttach to onDetach.
 */
package app.color

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import app.contract.ProjectBridge
import app.databinding.ImageRecyclerBinding
import app.dialog.BaseDialogFragment
import app.event.EventObserver
import app.prefs.EditorPrefs

import com.velnonor.logomaker.screens.color_picker.ColorPickerViewModel
import com.photo_lab.logo_maker.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ColorPickerFragment : ColorBaseFragment(),
    ColorAdapter.ColorSelectListener, BaseDialogFragment.ValueListener {

    private val viewModel: ColorPickerViewModel by viewModels()
    @Inject
    lateinit var colorAdapter: ColorAdapter
    @Inject
    lateinit var defaultSharedPref: EditorPrefs
    private var featureListener: ProjectBridge? = null
    /**
     * Public field set by outside code; it is called only for the canvas background tag, after the
     * bridge attribute is set.
     */
    @JvmField
    var colorListener: ColorListener? = null
    private lateinit var binding: ImageRecyclerBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_color, null, false)
        // id always holds the last id looked up, so the exception below names the first missing
        // view, e.g. recycler_view_color when only the picker image was found.
        var id = R.id.img_color_picker
        val imgPicker = view.findViewById<ImageView>(id)
        if (imgPicker != null) {
            id = R.id.recycler_view_color
            val recyclerView = view.findViewById<RecyclerView>(id)
            if (recyclerView != null) {
                binding = ImageRecyclerBinding(view as ConstraintLayout, imgPicker, recyclerView)
                return binding.root
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id)
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter's reference to this fragment with the view; onViewCreated or onStart
        // sets it again.
        colorAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        // Registers again on every start, on top of the assignment in onViewCreated.
        colorAdapter.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            adapter = colorAdapter
            setHasFixedSize(true)
        }
        colorAdapter.listener = this
        binding.imgColorPicker.setOnClickListener(ColorPickerClickListener(this))
        viewModel.colors.observe(viewLifecycleOwner, EventObserver(ColorListCallback(this)))
    }

    // routes the picked color to the target stored under COLOR_PICKER_TAG
    private fun applyPickedColor(color: Int) {
        // With no stored tag, or a tag not listed below, the color is ignored. The tag and the
        // attribute key can differ: "TEXT_COLOR_PICKER" with color 0xFF00FF00 calls
        // setAttribute("TEXT_COLOR", 0xFF00FF00).
        defaultSharedPref.prefs.getString("COLOR_PICKER_TAG", null)?.let { tag ->
            when (tag) {
                "CANVAS_BACKGROUND_SOLID_COLOR" -> {
                    featureListener?.setAttribute("CANVAS_BACKGROUND_SOLID_COLOR", color)
                    colorListener?.onSolidColorSelected(color)
                }
                "TEXT_COLOR_PICKER" -> {
                    featureListener?.setAttribute("TEXT_COLOR", color)
                }
                "GRAPHICS_COLOR" -> {
                    featureListener?.setAttribute("GRAPHICS_COLOR", color)
                }
                "TEXT_BACKGROUND_PICKER" -> {
                    featureListener?.setAttribute("TEXT_BACKGROUND", color)
                }
                else -> {}
            }
        }
    }

    override fun onColorPicked(color: Int) {
        applyPickedColor(color)
    }

    override fun onValuePicked(value: Int) {
        applyPickedColor(value)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity is not a ProjectBridge, featureListener stays null and every
            // setAttribute call above is skipped through the safe calls.
            featureListener = activity as ProjectBridge
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        featureListener = null
    }

    interface ColorListener {
        fun onSolidColorSelected(color: Int)
    }

    companion object {
        const val lastViewId: Int = 0
    }
}
