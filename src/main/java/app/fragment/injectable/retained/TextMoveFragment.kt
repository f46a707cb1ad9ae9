/*
 * Shows four arrow buttons that move the selected text sticker through the hosting activity, which
 * acts as the FeatureListener. Taps and long presses go to separate listener classes, each given a
 * direction code. TextMoveRepeater polls the buttons' pressed state on the main thread and sends a
 * move every 100 ms while an arrow is held. The binding is created in onCreateView and must exist
 * before the buttons are wired or the repeater runs.
 */
package app.fragment.injectable.retained

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentAdjustDetailsBinding
import app.contract.FeatureListener
import unnamed.TextStickerLongClickListener
import unnamed.TextStickerMoveListener

class TextMoveFragment : InjectableRetainedFragment() {
    lateinit var binding: FragmentAdjustDetailsBinding
    @JvmField
    var listener: FeatureListener? = null

    // Repeats the move of the held arrow every 100 ms until no arrow is pressed
    inner class TextMoveRepeater : Runnable {
        override fun run() {
            // Removing any pending post of this runnable first keeps at most one repeat queued,
            // even if it is started again while one is already scheduled.
            handler.removeCallbacks(this)
            // The arrows are checked in the order up, down, left, right, so if several are pressed
            // at once, the first in that order wins; the same string is sent as both name and
            // value.
            if (binding.txtMoveUp.isPressed) {
                listener?.setAttribute("TEXT_STICKER_UP", "TEXT_STICKER_UP")
            } else if (binding.txtMoveDown.isPressed) {
                listener?.setAttribute("TEXT_STICKER_DOWN", "TEXT_STICKER_DOWN")
            } else if (binding.txtMoveLeft.isPressed) {
                listener?.setAttribute("TEXT_STICKER_LEFT", "TEXT_STICKER_LEFT")
            } else if (binding.txtMoveRight.isPressed) {
                listener?.setAttribute("TEXT_STICKER_RIGHT", "TEXT_STICKER_RIGHT")
            } else {
                // Returning without posting again ends the loop once no arrow is pressed.
                return
            }
            handler.postDelayed(this, 100)
        }
    }
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement FeatureListener, the cast fails, the trace is
            // printed and listener stays null, so every listener?. call in this class does
            // nothing.
            listener = activity as FeatureListener
        } catch (e1: ClassCastException) {
            e1.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The direction codes are 0 for up, 1 for down, 2 for right and 3 for left, and are the
        // same for taps and long presses.
        binding.txtMoveUp.setOnClickListener(TextStickerMoveListener(0,this))
        binding.txtMoveDown.setOnClickListener(TextStickerMoveListener(1,this))
        binding.txtMoveRight.setOnClickListener(TextStickerMoveListener(2,this))
        binding.txtMoveLeft.setOnClickListener(TextStickerMoveListener(3,this))
        binding.txtMoveUp.setOnLongClickListener(TextStickerLongClickListener(0,this))
        binding.txtMoveDown.setOnLongClickListener(TextStickerLongClickListener(1,this))
        binding.txtMoveRight.setOnLongClickListener(TextStickerLongClickListener(2,this))
        binding.txtMoveLeft.setOnLongClickListener(TextStickerLongClickListener(3,this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentAdjustDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
