/*
 * Runs one of several actions on a BackgroundFragment, chosen by a job-type string, after a 300 ms
 * pause, and wraps that choice as a coroutine block. BackgroundStartJob.invoke starts startNewJob
 * directly on the caller's continuation and ignores the scope argument. Some branches clear the
 * fragment and notify its listener, others select a tab and show one of the fragment's child
 * fragments. The image branch instead opens a dialog whose controller reports back to the
 * fragment.
 */
package app.background

import app.dialog.BackgroundDialog
import app.dialog2.BackgroundDialogController
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal suspend fun startNewJob(detailsFragment: BackgroundFragment, jobType: String) {
    // The pause comes before any UI change, and it can be cancelled, so cancelling the launching
    // scope during it skips every branch.
    delay(300L)
    // Matching is exact and case-sensitive, so any string not listed falls through to the else
    // branch, which selects tab 3.
    when (jobType) {
        "Down" -> {
            detailsFragment.resetToEmpty()
            detailsFragment.listener?.onCancel()
        }
        "Color" -> {
            detailsFragment.selectTab(1)
            detailsFragment.defaultSharedPref.setColorPickerTag("CANVAS_BACKGROUND_SOLID_COLOR")
            detailsFragment.showFragment(detailsFragment.colorPickerFragment)
        }
        "Image" -> {
            detailsFragment.resetToEmpty()
            detailsFragment.defaultSharedPref.setPosition(0)
            val activity = detailsFragment.requireActivity()
            val supportFragmentManager = activity.supportFragmentManager
            // The controller's listener is set to the fragment before the dialog is shown, so
            // results reported through the controller reach the fragment.
            val dialogController = BackgroundDialogController(supportFragmentManager)
            dialogController.listener = detailsFragment
            val dialog = BackgroundDialog()
            dialog.stickerListener = dialogController
            dialog.show(dialogController.fragmentManager, "Sticker")
        }
        "Gradient" -> {
            detailsFragment.selectTab(2)
            detailsFragment.showFragment(detailsFragment.gradientFragment)
        }
        "Gallery" -> {
            detailsFragment.resetToEmpty()
            detailsFragment.listener?.onClose()
        }
        else -> {
            detailsFragment.selectTab(3)
            detailsFragment.showFragment(detailsFragment.effectDetailsFragment)
        }
    }
}

/**
 * The block that BackgroundFragment.switchFragment launches; it runs startNewJob.
 */
class BackgroundStartJob(
    private val detailsFragment: BackgroundFragment,
    private val jobType: String,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * The block starts without dispatcher interception. It returns COROUTINE_SUSPENDED when
     * startNewJob suspends, as it does at the delay, and the finished result otherwise.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { startNewJob(detailsFragment, jobType) }.startCoroutineUninterceptedOrReturn(completion)
}
