/*
 * A fragment that lists background effects above an opacity seek bar. onCreateView builds the
 * binding by hand, and onViewCreated restores the stored opacity and fills the list from the view
 * model through collectEffects. Picking an effect loads its image with Glide, resets the opacity
 * and forwards the bitmap and path to the activity bridge and to effectListener. The adapter's
 * listener is set in onStart and cleared in onDestroyView. defaultSharedPref and effectAdapter are
 * lateinit, so they must be assigned before the view is created, or those calls throw.
 */
package app.background.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.background.effect.EffectAdapter.EffectSelectListener
import app.contract.ProjectBridge
import app.databinding.SeekBarRecyclerBinding
import app.prefs.EditorPrefs
import app.util.AppUtils
import com.google.android.material.textview.MaterialTextView
import com.velnonor.logomaker.screens.background_effect.EffectViewModel
import com.photo_lab.logo_maker.R
import androidx.lifecycle.lifecycleScope

class EffectDetailsFragment : EffectBaseFragment(), EffectSelectListener {
    private lateinit var binding: SeekBarRecyclerBinding
    lateinit var defaultSharedPref: EditorPrefs
    @JvmField
    var effectListener: EffectListener? = null
    lateinit var effectAdapter: EffectAdapter
    @JvmField
    var featureListener: ProjectBridge? = null
    /**
     * Scoped to this fragment, so the effects flow outlives a recreated view.
     */
    val viewModel: EffectViewModel by viewModels()

    interface EffectListener {
        fun onEffectSelected(effectPath: String?)

        fun onOpacityChanged(opacity: Int)
    }

    public override fun onEffectPicked(effectPath: String) {
        // A path of length zero, which is what the loading placeholders hold, starts no load.
        if (effectPath.length > 0) {
            com.bumptech.glide.Glide.with(this).asBitmap().load(Uri.parse(effectPath))
                .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?,
                    ) {
                        // Each pick resets the opacity. The bar shows 50 of 100, while 128 of 255
                        // is stored and reported, which matches onViewCreated's formula:
                        // 128*100/255 = 50.
                        binding.seekBar.progress = 50
                        binding.textView.text = "50%"
                        AppUtils.putIntPref(defaultSharedPref.prefs, "_CurrentEffectOpacity", 128)
                        if (featureListener != null) {
                            featureListener!!.setAttribute(
                                "CANVAS_BACKGROUND_EFFECT",
                                resource,
                            )
                        }
                        if (effectListener != null) {
                            // The path is reported before the reset opacity.
                            effectListener!!.onEffectSelected(effectPath)
                            effectListener!!.onOpacityChanged(128)
                        }
                    }

                    override fun onLoadCleared(drawable: Drawable?) {}
                })
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        // Inflated without a parent. The checks below look up the four required child views in
        // order.
        val view = layoutInflater.inflate(R.layout.fragment_effect_details, null, false)
        // i holds the ID being checked, so the exception names the first view that is absent.
        var i = R.id.recycler_view_effect
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_effect)
        if (recyclerView != null) {
            i = R.id.seek_bar_opacity
            val seekBar = view.findViewById<SeekBar>(R.id.seek_bar_opacity)
            if (seekBar != null) {
                i = R.id.txt_opacity
                val txtOpacity = view.findViewById<MaterialTextView>(R.id.txt_opacity)
                if (txtOpacity != null) {
                    i = R.id.txt_percentage
                    val txtPercentage =
                        view.findViewById<MaterialTextView>(R.id.txt_percentage)
                    if (txtPercentage != null) {
                        // A root of another type throws ClassCastException, not the missing-view
                        // error.
                        val constraintLayout = view as ConstraintLayout
                        binding =
                            SeekBarRecyclerBinding(
                                constraintLayout,
                                recyclerView,
                                seekBar,
                                txtOpacity,
                                txtPercentage,
                            )
                        return constraintLayout
                    }
                }
            }
        }
        val resources = view.resources
        // Reached only when one of the four child views is not found.
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(i)))
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onStart: the adapter stops calling back into this fragment once its view is
        // gone.
        effectAdapter.listener = null
    }

    public override fun onStart() {
        super.onStart()
        // Registered on every start, which restores what onDestroyView cleared after the view is
        // recreated.
        effectAdapter.listener = this
    }

    public override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = effectAdapter
        recyclerView.setHasFixedSize(true)
        // Stored opacity is 0..255, shown as a percentage
        val i = defaultSharedPref.prefs.getInt("_CurrentEffectOpacity", 128) * 100 / 255
        binding.seekBar.progress = i
        val textView = binding.textView
        textView.text = "$i%"
        // Attached after the initial progress is set, so the restored value does not pass through
        // this listener.
        binding.seekBar.setOnSeekBarChangeListener(EffectOpacityListener(this))
        // Collection runs only while the fragment is started and is cancelled when its lifecycle
        // is destroyed.
        this.lifecycleScope.launchWhenStarted { collectEffects(this@EffectDetailsFragment) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement ProjectBridge, the cast throws, the trace is
            // printed and featureListener keeps its earlier value.
            featureListener = activity as ProjectBridge
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun requireBinding(fragment: EffectDetailsFragment): SeekBarRecyclerBinding = fragment.binding
    }
}
