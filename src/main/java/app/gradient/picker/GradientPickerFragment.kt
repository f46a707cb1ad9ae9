/*
 * Shows a list of gradient backgrounds and applies the chosen one to the canvas. The view model's
 * gradients flow drives the adapter: Loading fills it with placeholder entries, Success replaces
 * them with the real paths, and Error leaves the current list as it is. A pick is first reported
 * to gradientListener with its path. A non-empty path is then decoded into a Bitmap by Glide and
 * passed to the hosting activity's ProjectBridge as CANVAS_BACKGROUND_IMAGE. featureListener
 * exists only between onAttach and onDetach, so a bitmap that arrives after detach is dropped.
 */
package app.gradient.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.contract.ProjectBridge
import app.databinding.RecyclerBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.screens.background_gradient.GradientColorViewModel
import com.photo_lab.logo_maker.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class GradientPickerFragment : GradientBaseFragment(), GradientAdapter.GradientSelectListener {

    private lateinit var binding: RecyclerBinding
    private val viewModel: GradientColorViewModel by viewModels()
    @Inject
    lateinit var gradientAdapter: GradientAdapter
    private var featureListener: ProjectBridge? = null
    @JvmField
    var gradientListener: GradientListener? = null

    override fun onGradientPicked(gradientPath: String) {
        gradientListener?.onGradientSelected(gradientPath)
        // Placeholder rows carry empty paths, so picking one reaches gradientListener but starts
        // no image load.
        if (gradientPath.isNotEmpty()) {
            // Glide.with(this) ties the request to this fragment's lifecycle. The bitmap arrives
            // later, and featureListener is checked only at that point, not when the pick is made.
            Glide.with(this).asBitmap().load(Uri.parse(gradientPath))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        featureListener?.setAttribute(
                            "CANVAS_BACKGROUND_IMAGE",
                            resource
                        )
                    }

                    // The target keeps no reference to the bitmap, so there is nothing to release
                    // when Glide clears it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_gradient_picker, null, false)
        val id = R.id.recycler_view_gradient_color
        val recyclerView = view.findViewById<RecyclerView>(id)
        // The exception names the missing recycler id, so a layout without that view fails as soon
        // as the view is created.
        if (recyclerView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(id)
            )
            )
        } else {
            binding = RecyclerBinding(view as ConstraintLayout,recyclerView)
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter's reference to this fragment with the view; onViewCreated sets it
        // again for a new view.
        gradientAdapter.listener = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            adapter = gradientAdapter
            setHasFixedSize(true)
        }
        gradientAdapter.listener = this

        // Collection is suspended while the fragment is below STARTED and resumes when it starts
        // again.
        // It ends with the view, so a recreated view starts the only collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.gradients.collect {
                // The Error branch does nothing, so whatever list was shown last, placeholders or
                // real gradients, stays on screen.
                when (it) {
                    is Result.Error -> {
                    }
                    is Result.Loading -> {
                        // placeholders shown while gradients load
                        val list = IntRange(1, 15).map { "" }
                        // IntRange(1, 15) yields 15 empty strings. The whole list is replaced, so
                        // notifyDataSetChanged redraws every row.
                        gradientAdapter.gradients = list
                        gradientAdapter.notifyDataSetChanged()
                    }
                    is Result.Success -> {
                        gradientAdapter.apply {
                            // Success swaps in the loaded paths, replacing the placeholders or any
                            // earlier list.
                            gradients = it.data
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity is not a ProjectBridge, featureListener stays null and the decoded
            // bitmap is never applied.
            featureListener = activity as ProjectBridge
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }
    override fun onDetach() {
        super.onDetach()
        featureListener = null
    }

    interface GradientListener {
        fun onGradientSelected(gradientPath: String)
    }
}
