/*
 * Suspends the calling coroutine for 300 ms, then asks the editor activity to show the given
 * fragment.
 */
package app.editor.jobs

import androidx.fragment.app.Fragment
import com.velnonor.logomaker.screens.editor.EditorActivity
import kotlinx.coroutines.delay

class ShowFragmentJob(
    private val editorActivity: EditorActivity,
    private val fragment: Fragment,
) {
   suspend fun run() {
        delay(300)
        editorActivity.showFragment(fragment)
    }
}
