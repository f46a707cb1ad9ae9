/*
 * Reports a loading state, then the mutable list of saved drafts from the local source.
 */
package app.data.fetch

import com.velnonor.logomaker.data.model.Draft
import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.FlowCollector

internal class DraftsFetch(
    private val repo: MainLocalSourceHolderG
) : suspend (FlowCollector<Result<MutableList<Draft>>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Result<MutableList<Draft>>>) {
        collector.emit(Result.Loading)
        val paginationResponseDto = repo.mainLocalSource.fetchDrafts()
        // The Result is emitted as returned, and no copy of the list is made here.
        collector.emit(paginationResponseDto)
    }
}
