package app.data.fetch

import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class GradientColorsFetch(
    private val repo: GradientRepo
) {
    /**
     * Order matters: Loading must precede the getBackgroundImages result for collectors.
     */
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val emitColorsPaletteListener = repo.mainLocalSource.getBackgroundImages()
        collector.emit(emitColorsPaletteListener)
    }
}
