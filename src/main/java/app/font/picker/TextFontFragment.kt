/*
 * Shows a list of fonts and sends the chosen font to the host activity. While the fragment is
 * started, it collects the view model's fonts flow into the injected adapter: Loading fills the
 * list with twelve empty placeholder entries, Success replaces them with the loaded paths, and
 * Error leaves the list unchanged. The adapter calls back into this fragment only between onStart
 * and onDestroyView. The host is cast to FeatureListener in onAttach and cleared in onDetach.
 */
package app.font.picker

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.contract.FeatureListener
import app.databinding.FragmentTextFontBinding
import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.screens.text_font.FontViewModel
import kotlinx.coroutines.flow.collect
import javax.inject.Inject

class TextFontFragment : InjectableFontFragment(), FontAdapter.FontSelectListener {

    private val viewModel: FontViewModel by viewModels()

    private lateinit var binding: FragmentTextFontBinding

    /**
     * Null when the host activity doesn't implement FeatureListener, and again after onDetach;
     * every use is a safe call, so a selection made then is dropped.
     */
    private var featureListener: FeatureListener? = null

    @Inject
    lateinit var fontAdapter: FontAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTextFontBinding.inflate(layoutInflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        fontAdapter.listener = null
    }

    override fun onStart() {
        super.onStart()
        fontAdapter.listener = this
    }

    /**
     * The path is sent first, then a Typeface loaded from the same asset path. With a null
     * featureListener the safe call skips its arguments, so no Typeface is built and
     * requireContext is never reached.
     */
    override fun onFontSelected(fontPath: String) {
        featureListener?.setAttribute("TEXT_FONT_PATH", fontPath)
        featureListener?.setAttribute(
            "TEXT_TYPEFACE", Typeface.createFromAsset(requireContext().assets, fontPath)
        )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only printed, so the fragment still runs with featureListener left
            // null.
            featureListener = activity as FeatureListener
        } catch (classCastException: ClassCastException) {
            classCastException.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        featureListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewFont.apply {
            adapter = fontAdapter
            setHasFixedSize(true)
        }
        // launchWhenStarted pauses collection while the fragment is below STARTED, so the adapter
        // is only refreshed while the listener set in onStart is in place.
        lifecycleScope.launchWhenStarted {
            viewModel.fonts.collect { result ->
                when (result) {
                    is Result.Success -> {
                        fontAdapter.fonts = result.data
                        fontAdapter.notifyDataSetChanged()
                    }
                    is Result.Error -> {}
                    is Result.Loading -> {
                        // Each Loading emission replaces whatever is shown, so a reload blanks
                        // fonts that had already loaded.
                        fontAdapter.fonts = MutableList(12) { "" }//show placeholders when loading
                        fontAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
