package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<*>>.fetchStickersByCategory(
    repository: StickerRepo,
    category: String,
) {
    // Loading comes first; the source catches read failures and returns them as an Error result.
    emit(Result.Loading)
    emit(repository.mainLocalSource.fetchStickersByCategory(category))
}
