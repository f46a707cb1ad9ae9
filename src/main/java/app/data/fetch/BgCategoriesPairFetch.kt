/*
 * Reports a loading state, then the category pair read from the local source, to a given
 * collector.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgCategoriesPairFetch(
    private val repo: MainLocalSourceHolderE
) : suspend (FlowCollector<Result<Pair<List<String>, List<String>>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<Pair<List<String>, List<String>>>>) {
        // Sent before the read so that collectors see Loading first.
        collector.emit(Result.Loading)
        val quotes = repo.mainLocalSource.fetchBGCategoriesPair()
        collector.emit(quotes)
    }
}
