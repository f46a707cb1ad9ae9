package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BgGradientColorsFetch(
    private val repo: BGImageRepo
) {
    /**
     * Loading goes out before the read, so collectors see it immediately.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val result = repo.mainLocalSource.getBackgroundImages()
        collector.emit(result)
    }
}
