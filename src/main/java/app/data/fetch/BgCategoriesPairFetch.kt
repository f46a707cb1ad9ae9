package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgCategoriesPairFetch(
    private val repo: BGImageRepo
) {
    /**
     * Emits exactly two values: Loading first, then the color groups result.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val quotes = repo.mainLocalSource.getColorGroups()
        collector.emit(quotes)
    }
}
