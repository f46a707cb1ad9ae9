package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgSolidColorsFetch(
    private val repo: BGImageRepo
) {
    /**
     * If getRecentImages throws, the exception propagates and Loading was the last emission.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val result = repo.mainLocalSource.getRecentImages()
        collector.emit(result)
    }
}
