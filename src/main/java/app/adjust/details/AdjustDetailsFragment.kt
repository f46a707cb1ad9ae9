/*
 * A panel of four direction buttons that nudge a sticker by sending string attributes to the
 * hosting activity through FeatureListener. onAttach takes the activity as the listener and
 * onDetach drops it, so calls in between reach the activity and later ones are skipped by the safe
 * calls. onViewCreated gives each button a click and a long-click listener keyed by a direction
 * index. MoveRepeater runs on the main-thread handler, sends one move per run and posts itself
 * again while a button stays pressed.
 */
package app.adjust.details

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentAdjustDetailsBinding
import app.contract.FeatureListener
import unnamed.DelayedLongClickListener
import unnamed.DrawableStickerClickListener

class AdjustDetailsFragment : BaseActivityFragment() {

    private lateinit var binding: FragmentAdjustDetailsBinding
    @JvmField
    var featureListener: FeatureListener? = null
    @JvmField
    internal val mainHandler =
        Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the activity does not implement FeatureListener the cast throws, the trace is
            // printed and featureListener stays null, so every later setAttribute call is skipped.
            this.featureListener = activity as FeatureListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.featureListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; binding is lateinit, so reading it before this runs throws.
        binding = FragmentAdjustDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Direction indices are 0 up, 1 down, 2 right, 3 left, and the long-click listeners below
        // use the same numbers.
        binding.txtMoveUp.setOnClickListener(DrawableStickerClickListener(0, this))
        binding.txtMoveDown.setOnClickListener(DrawableStickerClickListener(1, this))
        binding.txtMoveRight.setOnClickListener(DrawableStickerClickListener(2, this))
        binding.txtMoveLeft.setOnClickListener(DrawableStickerClickListener(3, this))
        binding.txtMoveUp.setOnLongClickListener(DelayedLongClickListener(0, this))
        binding.txtMoveDown.setOnLongClickListener(DelayedLongClickListener(1, this))
        binding.txtMoveRight.setOnLongClickListener(DelayedLongClickListener(2, this))
        binding.txtMoveLeft.setOnLongClickListener(DelayedLongClickListener(3, this))
    }

    // Repeats the move of the pressed direction every 100 ms while it stays pressed.
    inner class MoveRepeater : Runnable {

        override fun run() {
            // Clearing its own pending post first keeps at most one copy queued, so a second post
            // cannot double the move rate.
            mainHandler.removeCallbacks(this)

            // Checked in the order up, down, left, right: with up and left both pressed, only
            // DRAWABLE_STICKER_UP is sent.
            if (binding.txtMoveUp.isPressed) {
                featureListener?.setAttribute("DRAWABLE_STICKER_UP", "DRAWABLE_STICKER_UP")
            } else if (binding.txtMoveDown.isPressed) {
                featureListener?.setAttribute("DRAWABLE_STICKER_DOWN", "DRAWABLE_STICKER_DOWN")
            } else if (binding.txtMoveLeft.isPressed) {
                featureListener?.setAttribute("DRAWABLE_STICKER_LEFT", "DRAWABLE_STICKER_LEFT")
            } else if (binding.txtMoveRight.isPressed) {
                featureListener?.setAttribute("DRAWABLE_STICKER_RIGHT", "DRAWABLE_STICKER_RIGHT")
            } else return

            // Reached only while some button is pressed; once none is, run returns above without
            // posting again, which ends the loop.
            mainHandler.postDelayed(this, 100)
        }
    }
}
