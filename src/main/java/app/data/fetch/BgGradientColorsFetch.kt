/*
 * Reports a loading state, then the list returned by the local source's getBackgroundImages, to a
 * collector.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgGradientColorsFetch(
    private val repo: MainLocalSourceHolderE
) : suspend (FlowCollector<Result<List<String>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<List<String>>>) {
        collector.emit(Result.Loading)
        val result = repo.mainLocalSource.getBackgroundImages()
        // This is the second and last value that this call emits.
        collector.emit(result)
    }
}
