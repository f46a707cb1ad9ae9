/*
 * Mirrors the view model's image results into the gallery adapter. Each emission replaces the
 * adapter's galleries and redraws the whole list. Loading shows placeholder rows, and errors leave
 * the list as it was.
 */
package app.cyroria.images

import android.net.Uri
import android.view.View
import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.screens.my_logos.CyroRiaActivity
import kotlinx.coroutines.flow.collect

class CyroRiaImagesCollector(
    private val activity: CyroRiaActivity
) {
    /**
     * Suspends for as long as the flow keeps emitting, so it must run inside a coroutine. Results
     * are applied one at a time, in the order they are emitted.
     */
    suspend fun collectImages() {
        activity.viewModel.value.images.collect { result ->
            var imageData: List<Pair<String, List<Uri>>>
            when (result) {
                is Result.Success -> {
                    // An empty success still goes on to give the adapter the empty list; this
                    // check only makes the no-content text visible.
                    if (result.data.isEmpty()) {
                        activity.binding.txtNoContent.visibility = View.VISIBLE
                    }
                    activity.imageAdapter.apply {
                        imageGalleries = result.data
                        notifyDataSetChanged()
                    }
                }
                is Result.Error -> Unit
                is Result.Loading -> {
                    val uri = Uri.parse("")
                    // One list of three identical URIs is shared by all five pairs below, giving
                    // five placeholder rows of three items each.
                    val uri2 = mutableListOf<Uri>().apply {
                        for (i in 1..3) {
                            add(uri)
                        }
                    }
                    imageData = listOf(
                        Pair("",  uri2),
                        Pair("",  uri2),
                        Pair("",  uri2),
                        Pair("",  uri2),
                        Pair("",  uri2)
                    )
                    activity.imageAdapter.apply {
                        imageGalleries = imageData
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
