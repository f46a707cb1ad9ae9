/*
 * Emits a Loading result, then the sticker paths for the one category fixed at construction, read
 * from the holder's local source, into the given collector.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

class FetchStickersByCategory(
    private val repository: MainLocalSourceHolderT,
    private val category: String,
) : suspend (FlowCollector<Result<List<String>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<List<String>>>) = with(collector) {
        emit(Result.Loading)
        // The source's result is passed on as returned, with no further check.
        emit(repository.mainLocalSource.fetchStickersByCategory(category))
    }
}
