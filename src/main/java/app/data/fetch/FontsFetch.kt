package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class FontsFetch(
    private val repo: FontRepo
) {
    /**
     * Every invocation re-reads getStickers; this class keeps no cache between calls.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val result = repo.mainLocalSource.getStickers()
        collector.emit(result)
    }
}
