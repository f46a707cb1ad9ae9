/*
 * Exposes sticker categories, and the stickers of a chosen category, as flows for the UI. Category
 * choices pass through a channel: selectCategory sends a name, and filteredStickers receives it
 * and starts a fresh fetch for that category, cancelling the previous one.
 */
package com.velnonor.logomaker.screens.graphics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.fetch.FetchStickerCategories
import app.data.fetch.FetchStickersByCategory
import app.data.fetch.MainLocalSourceHolderT
import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StickerViewModel(private val stickerRepo: MainLocalSourceHolderT) : ViewModel() {
    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until
     * filteredStickers is being collected, and each value goes to only one collector.
     */
    private var categoryChannel = Channel<String>()
    private var selectedCategory: Flow<String> = categoryChannel.receiveAsFlow()

    /**
     * Starts on the first collector, then stays active for viewModelScope; holds Loading until a
     * value arrives.
     */
    val stickers = flow(FetchStickerCategories(stickerRepo)).stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    // switches to the stickers of the most recently selected category
    val filteredStickers = selectedCategory.flatMapLatest { category ->
        flow(FetchStickersByCategory(stickerRepo, category)).stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)
    }

    /**
     * Sending from a coroutine keeps callers from blocking while the send waits in viewModelScope
     * for a collector.
     */
    fun selectCategory(category: String) {
        viewModelScope.launch {
            categoryChannel.send(category)
        }
    }
}
