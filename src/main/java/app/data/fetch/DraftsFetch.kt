package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class DraftsFetch(
    private val repo: CustomDesignRepo
) {
    /**
     * The drafts result is emitted as returned, without mapping or unwrapping.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val paginationResponseDto = repo.mainLocalSource.getDrafts()
        collector.emit(paginationResponseDto)
    }
}
