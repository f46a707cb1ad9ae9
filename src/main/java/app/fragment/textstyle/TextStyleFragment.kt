/*
 * Shows three toggles for bold, italic and underline text and keeps their highlight in step with
 * booleans stored in EditorPrefs. onCreateView builds the view binding by hand. onViewCreated
 * reads the stored flags to colour the active toggles and then attaches click listeners. onAttach
 * takes the FeatureListener from the host activity. StyleToggleListener flips one style on the
 * current TextSticker's text and stroke paints, recolours the matching toggle and writes the new
 * flag under the same preference key that onViewCreated reads. defaultSharedPref must be assigned
 * before the view is created, because onViewCreated reads it unchecked.
 */
package app.fragment.textstyle

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.contract.FeatureListener
import app.databinding.FragmentTextStyleBinding
import app.prefs.EditorPrefs
import app.sticker.editor.core.sticker.TextSticker
import com.google.android.material.textview.MaterialTextView
import com.photo_lab.logo_maker.R
import core.ui.ViewUtils
import unnamed.TextStyleToggleListener

class TextStyleFragment : BaseFragment() {
    lateinit var defaultSharedPref: EditorPrefs
    private lateinit var binding: FragmentTextStyleBinding
    @JvmField
    var featureListener: FeatureListener? = null
    var callback: TextStyleListener? = null
    interface TextStyleListener

    // Tints a style toggle with the given colour resource
    private fun applyTextColor(view: TextView, color: Int) {
        ViewUtils.setTextColorRes(view, requireContext(), color)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the root is then cast to LinearLayout, so the layout's root
        // must be one or the cast throws.
        val inflate = layoutInflater.inflate(R.layout.fragment_text_style, null, false)
        // Holds the ID being checked, so the exception below names the first missing view. For
        // example, if txt_italic is absent, i is R.id.txt_italic when the null check fails.
        var i = R.id.txt_bold
        val txtBold = inflate.findViewById<MaterialTextView>(R.id.txt_bold)
        if (txtBold != null) {
            i = R.id.txt_italic
            val txtItalic = inflate.findViewById<MaterialTextView>(R.id.txt_italic)
            if (txtItalic != null) {
                i = R.id.txt_underline
                val txtUnderline = inflate.findViewById<MaterialTextView>(R.id.txt_underline)
                if (txtUnderline != null) {
                    // The binding is created only when all three toggles exist, so every later use
                    // of binding can assume non-null views.
                    this.binding = FragmentTextStyleBinding(
                        inflate as LinearLayout,
                        txtBold,
                        txtItalic,
                        txtUnderline
                    )
                    return inflate
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the highlight colour for each style saved as on; toggles saved as off keep the
        // layout's default colour.
        if (defaultSharedPref.preferences.getBoolean("_CurrentTextBold", false)) {
            ViewUtils.setTextColorRes(
                binding.txtBold,
                requireContext(),
                R.color.splashScreen
            )
        }
        if (defaultSharedPref.preferences.getBoolean("_CurrentTextUnderline", false)) {
            ViewUtils.setTextColorRes(
                binding.txtUnderline,
                requireContext(),
                R.color.splashScreen
            )
        }
        if (defaultSharedPref.preferences.getBoolean("_CurrentTextItalic", false)) {
            ViewUtils.setTextColorRes(
                binding.txtItalic,
                requireContext(),
                R.color.splashScreen
            )
        }
        // Posting with zero delay attaches the listeners on a later main-looper pass, after
        // onViewCreated has returned. Codes 0, 1 and 2 go to the bold, italic and underline
        // toggles, the same numbering StyleToggleListener switches on.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.txtBold.setOnClickListener(
                TextStyleToggleListener(
                    0,
                    this@TextStyleFragment
                )
            )
            binding.txtItalic.setOnClickListener(
                TextStyleToggleListener(
                    1,
                    this@TextStyleFragment
                )
            )
            binding.txtUnderline.setOnClickListener(
                TextStyleToggleListener(
                    2,
                    this@TextStyleFragment
                )
            )
        }, 0L)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement FeatureListener, the cast throws and the
            // exception is only printed, so featureListener stays null.
            this.featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to an activity it is no longer attached to.
        this.featureListener = null
    }

    /**
     * Static entry points that reach the private binding and the private applyTextColor from
     * outside an instance.
     */
    companion object {
        @JvmStatic
        fun getBinding(fragment: TextStyleFragment) = fragment.binding

        @JvmStatic
        fun applyTextColor(fragment: TextStyleFragment, view: TextView, color: Int) = fragment.applyTextColor(view, color)
    }

    /**
     * textStyle selects the style to flip: 0 for bold, 1 for italic and 2 for underline; any other
     * value commits an empty preference edit.
     */
    class StyleToggleListener internal constructor(
        private val textStyle: Int,
        private val textStyleFragment: TextStyleFragment
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Returns early when there is no listener, no current sticker, or the sticker is not a
            // TextSticker.
            val textSticker =
                textStyleFragment.featureListener?.getCurrentSticker() as? TextSticker ?: return
            val editor = textStyleFragment.defaultSharedPref.preferences.edit()
            val textPaint = textSticker.textPaint
            val strokePaint = textSticker.strokePaint
            when (textStyle) {
                0 -> {
                    // The new state is taken from textPaint alone and then copied to strokePaint,
                    // so the two paints agree again even if they differed before.
                    val isBold = !textPaint.isFakeBoldText
                    textPaint.isFakeBoldText = isBold
                    strokePaint.isFakeBoldText = isBold
                    textStyleFragment.applyTextColor(
                        textStyleFragment.binding.txtBold,
                        if (isBold) R.color.splashScreen else R.color.blackColor
                    )
                    editor.putBoolean("_CurrentTextBold", isBold)
                }
                1 -> {
                    // Any non-zero skew counts as italic. A skew of -0.25 gives isItalic false and
                    // resets both paints to 0; a skew of 0 sets -0.25.
                    val isItalic = textPaint.textSkewX == 0.0f
                    val skew = if (isItalic) -0.25f else 0.0f
                    textPaint.textSkewX = skew
                    strokePaint.textSkewX = skew
                    textStyleFragment.applyTextColor(
                        textStyleFragment.binding.txtItalic,
                        if (isItalic) R.color.splashScreen else R.color.blackColor
                    )
                    editor.putBoolean("_CurrentTextItalic", isItalic)
                }
                2 -> {
                    val isUnderlined = !textPaint.isUnderlineText
                    textPaint.isUnderlineText = isUnderlined
                    strokePaint.isUnderlineText = isUnderlined
                    textStyleFragment.applyTextColor(
                        textStyleFragment.binding.txtUnderline,
                        if (isUnderlined) R.color.splashScreen else R.color.blackColor
                    )
                    editor.putBoolean("_CurrentTextUnderline", isUnderlined)
                }
            }
            // apply() commits the single changed flag asynchronously.
            editor.apply()
        }
    }
}
