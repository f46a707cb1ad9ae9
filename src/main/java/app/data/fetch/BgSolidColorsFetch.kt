/*
 * Reports a loading state, then the solid color list from the local source, to a given collector.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgSolidColorsFetch(
    private val repo: MainLocalSourceHolderE
) : suspend (FlowCollector<Result<List<String>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<List<String>>>) {
        collector.emit(Result.Loading)
        // Nothing here catches errors, so a throw reaches the collecting flow.
        val result = repo.mainLocalSource.fetchSolidColors()
        collector.emit(result)
    }
}
