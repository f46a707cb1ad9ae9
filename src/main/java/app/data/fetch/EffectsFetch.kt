/*
 * Reports a loading state, then the effect list from the local source, to a given collector.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class EffectsFetch(
    private val repo: MainLocalSourceHolderI
) : suspend (FlowCollector<Result<@JvmSuppressWildcards List<String>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<List<String>>>) {
        collector.emit(Result.Loading)
        val response = repo.mainLocalSource.fetchEffects()
        collector.emit(response)
    }
}
