package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SavedImagesReadFetch(
    private val repo: CyroRiaRepo
) {
    /**
     * Call from the collecting flow's coroutine; emitting from another context breaks flow
     * invariants.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val emitSavedImages = repo.mainLocalSource.getEffectGroups()
        collector.emit(emitSavedImages)
    }
}
