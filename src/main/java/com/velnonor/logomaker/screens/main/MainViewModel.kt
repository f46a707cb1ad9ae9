/*
 * Exposes the main screen's category rows as a StateFlow. BgCategoryAndImagesFetch starts in
 * viewModelScope when the first collector subscribes and keeps running for the ViewModel's
 * lifetime; until it emits, collectors read Result.Loading.
 */
package com.velnonor.logomaker.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.fetch.BgCategoryAndImagesFetch
import app.data.fetch.MainLocalSourceHolderO
import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class MainViewModel(private val mainRepo: MainLocalSourceHolderO) : ViewModel() {
    /**
     * The sticker categories with their first images, for the main screen's rows.
     */
    val categories: StateFlow<Result<Pair<List<String>, List<List<String>>>>> =
        flow(BgCategoryAndImagesFetch(mainRepo)).stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)
}
