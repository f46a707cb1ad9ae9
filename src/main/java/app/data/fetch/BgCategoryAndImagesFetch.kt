/*
 * Reports a loading state, then category names paired with their image lists from the local
 * source.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgCategoryAndImagesFetch(
    private val repo: MainLocalSourceHolderO
) : suspend (FlowCollector<Result<Pair<List<String>, List<List<String>>>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<Pair<List<String>, List<List<String>>>>>) {
        collector.emit(Result.Loading)
        // Whatever Result the source returns is emitted as is, with no checks here.
        val quotes = repo.mainLocalSource.fetchBGCategoryAndImages()
        collector.emit(quotes)
    }
}
