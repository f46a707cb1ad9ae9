package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgImagesByCategoryFetch(
    private val repo: BGImageRepo,
    private val category: String
) {
    /**
     * category is forwarded to getTaggedImages as given, with no validation here.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val result = repo.mainLocalSource.getTaggedImages(category)
        collector.emit(result)
    }
}
