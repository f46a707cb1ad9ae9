/*
 * Exposes the saved drafts as a StateFlow. DraftsFetch starts in viewModelScope on the first
 * subscription and collectors read Result.Loading until it emits; the tests show an empty list
 * when nothing is stored and Result.Error for unparseable JSON.
 */
package com.velnonor.logomaker.screens.my_drafts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.fetch.DraftsFetch
import app.data.fetch.MainLocalSourceHolderG
import com.velnonor.logomaker.data.model.Draft
import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class DraftViewModel(private val customDesignRepo: MainLocalSourceHolderG) : ViewModel() {
    /**
     * The drafts stored in prefs under DRAFT_LIST.
     */
    val draftsFlow: StateFlow<Result<MutableList<Draft>>> =
        flow(DraftsFetch(customDesignRepo)).stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)
}
