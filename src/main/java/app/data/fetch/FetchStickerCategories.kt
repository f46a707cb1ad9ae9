/*
 * Emits a Loading result, then the sticker category lists read from the holder's local source,
 * into whatever collector it is invoked with.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

class FetchStickerCategories(private val repository: MainLocalSourceHolderT) :
    suspend (FlowCollector<Result<Pair<List<String>, List<String>>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<Pair<List<String>, List<String>>>>) = with(collector) {
        // Loading always goes out before the read starts, so collectors see it first.
        emit(Result.Loading)
        emit(repository.mainLocalSource.fetchStickerCategories())
    }
}
