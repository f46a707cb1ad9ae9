/*
 * Reports a loading state, then the list from the local source's getBackgroundImages, to a
 * collector.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class GradientColorsFetch(
    private val repo: MainLocalSourceHolderM
) : suspend (FlowCollector<Result<@JvmSuppressWildcards List<String>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<List<String>>>) {
        collector.emit(Result.Loading)
        // Calls the same getBackgroundImages method as BgGradientColorsFetch, but through a
        // different holder type.
        val emitColorsPaletteListener = repo.mainLocalSource.getBackgroundImages()
        collector.emit(emitColorsPaletteListener)
    }
}
