/*
 * Reports a loading state, then the image list for the category that was fixed at construction.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgImagesByCategoryFetch(
    private val repo: MainLocalSourceHolderE,
    private val category: String
) : suspend (FlowCollector<Result<List<String>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<List<String>>>) {
        collector.emit(Result.Loading)
        // Uses the category from the constructor, so each category needs its own instance.
        val result = repo.mainLocalSource.fetchBGImagesByCategory(category)
        collector.emit(result)
    }
}
