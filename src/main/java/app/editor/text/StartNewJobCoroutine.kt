/*
 * Waits 300 ms after it is started, then runs the action for one tool button of a text details
 * screen, chosen by the button's string id. Each tool id stores an index on the owner through
 * setLastSelectedIndex and then shows the matching child fragment through showFragment. The down
 * id clears the selection, shows the empty fragment and notifies the owner's listener. Any other
 * id clears the selection the same way and then opens a text input dialog for a new sticker.
 */
package app.editor.text

import app.dialog2.TextInputDialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Implements the suspend function type itself, so an instance can be passed wherever a suspending
 * block that takes a CoroutineScope is expected; the scope argument is never used.
 */
class StartNewJobCoroutine(private val owner: TextDetailsFragment, private val buttonId: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // delay suspends without blocking and can be cancelled, so if the scope is cancelled
        // within these 300 ms, the when block never runs.
        delay(300L)
        when (buttonId) {
            "ALIGNMENT_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 7)
                TextDetailsFragment.showFragment(owner, owner.textAlignmentFragment)
            }

            "ADJUST_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 1)
                TextDetailsFragment.showFragment(owner, owner.adjustFragment)
            }

            "BG_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 11)
                TextDetailsFragment.showFragment(owner, owner.textBackgroundPickerFragment)
            }

            "COLOR_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 4)
                TextDetailsFragment.showFragment(owner, owner.textColorPickerFragment)
            }

            "DOWN_BUTTON" -> {
                // Unlike the tool branches, this stores no index and resets the selection instead;
                // the listener is notified only when it is non-null.
                owner.resetSelection()
                TextDetailsFragment.showFragment(owner, owner.emptyFragment)
                val listener = owner.listener
                if (listener != null) {
                    listener.onDismissed()
                }
            }

            "FONT_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 2)
                TextDetailsFragment.showFragment(owner, owner.textFontFragment)
            }

            "OPACITY_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 8)
                TextDetailsFragment.showFragment(owner, owner.textOpacityFragment)
            }

            "SHADOW_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 10)
                TextDetailsFragment.showFragment(owner, owner.textShadowFragment)
            }

            "SIZE_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 3)
                TextDetailsFragment.showFragment(owner, owner.textSizeFragment)
            }

            "SPACING_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 9)
                TextDetailsFragment.showFragment(owner, owner.textSpacingFragment)
            }

            "STROKE_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 5)
                TextDetailsFragment.showFragment(owner, owner.textStrokeFragment)
            }

            "STYLE_BUTTON" -> {
                TextDetailsFragment.setLastSelectedIndex(owner, 6)
                TextDetailsFragment.showFragment(owner, owner.textStyleFragment)
            }

            else -> {
                // Any other button opens the dialog for a new text sticker
                owner.resetSelection()
                TextDetailsFragment.showFragment(owner, owner.emptyFragment)
                // requireActivity throws IllegalStateException if the owner is no longer attached
                // to an activity when the delay ends.
                val fragmentActivity = owner.requireActivity()
                val fragmentManager = fragmentActivity.supportFragmentManager
                val textInputDialog = TextInputDialogController(fragmentManager, null, "New_Sticker")
                // The owner receives the dialog's results, so it must implement the dialog's
                // listener type.
                textInputDialog.listener = owner
                textInputDialog.show()
            }
        }
    }
}
