package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class EffectsFetch(
    private val repo: EffectRepo
) {
    /**
     * One-shot: each call emits Loading, then whatever getFrames returned.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val response = repo.mainLocalSource.getFrames()
        collector.emit(response)
    }
}
