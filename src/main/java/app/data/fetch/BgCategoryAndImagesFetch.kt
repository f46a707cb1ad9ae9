package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgCategoryAndImagesFetch(
    private val repo: MainRepo
) {
    /**
     * Suspends during getGradientGroups; the collector holds Loading until it returns.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val quotes = repo.mainLocalSource.getGradientGroups()
        collector.emit(quotes)
    }
}
