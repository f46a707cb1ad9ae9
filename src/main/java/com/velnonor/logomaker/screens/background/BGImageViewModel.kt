/*
 * Serves background images from MainLocalSourceHolderE in two streams. One is a category list that
 * starts as Loading, is fetched only once something first collects it, and is then shared as
 * state. The other is an image list for whichever category was selected last. selectCategory feeds
 * a channel that images reads, so images emits nothing until a category is chosen.
 */
package com.velnonor.logomaker.screens.background

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.fetch.BgCategoriesPairFetch
import app.data.fetch.BgImagesByCategoryFetch
import app.data.fetch.MainLocalSourceHolderE
import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BGImageViewModel(private val bgImageRepo: MainLocalSourceHolderE) : ViewModel() {
    /**
     * A rendezvous channel: each send waits until the images collector takes the value, which is
     * why selectCategory sends from a coroutine.
     */
    private val categoryChannel = Channel<String>()

    /**
     * Background category names with the first image of each.
     */
    val categories: StateFlow<Result<Pair<List<String>, List<String>>>> =
        flow(BgCategoriesPairFetch(bgImageRepo)).stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    // the images of the most recently selected category
    val images: Flow<Result<List<String>>> = categoryChannel.receiveAsFlow().flatMapLatest { category ->
        flow(BgImagesByCategoryFetch(bgImageRepo, category))
    }

    /**
     * flatMapLatest in images cancels the fetch for a category still loading when a newer one
     * arrives, so picking A and then B quickly shows only B's images.
     */
    fun selectCategory(category: String) {
        viewModelScope.launch {
            categoryChannel.send(category)
        }
    }
}
