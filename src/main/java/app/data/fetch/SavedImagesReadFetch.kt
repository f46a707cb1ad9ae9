/*
 * Reports a loading state, then saved images grouped as string keys paired with their Uri lists.
 */
package app.data.fetch

import android.net.Uri
import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SavedImagesReadFetch(
    private val repo: MainLocalSourceHolderQ
) : suspend (FlowCollector<Result<List<Pair<String, List<Uri>>>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<List<Pair<String, List<Uri>>>>>) {
        collector.emit(Result.Loading)
        // The whole read finishes before any emit, so partial groups are never sent.
        val emitSavedImages = repo.mainLocalSource.readSaveImages()
        collector.emit(emitSavedImages)
    }
}
