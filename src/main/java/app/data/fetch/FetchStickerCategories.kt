package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loading is emitted before the read so collectors can show progress; failures arrive as an Error
 * result, not an exception.
 */
suspend fun FlowCollector<Result<*>>.fetchStickerCategories(repository: StickerRepo) {
    emit(Result.Loading)
    emit(repository.mainLocalSource.fetchStickerCategories())
}
