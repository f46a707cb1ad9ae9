/*
 * Exposes the saved-logo groups as a StateFlow. SavedImagesReadFetch starts in viewModelScope on
 * the first subscription and keeps running, and collectors read Result.Loading until it emits;
 * each group pairs a label string with its image URIs.
 */
package com.velnonor.logomaker.screens.my_logos

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.fetch.MainLocalSourceHolderQ
import app.data.fetch.SavedImagesReadFetch
import com.velnonor.logomaker.data.model.Result
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class CyroRiaViewModel(private val cyroRiaRepo: MainLocalSourceHolderQ) : ViewModel() {
    /**
     * The saved logos of the gallery's Logo_maker folder, grouped by day.
     */
    val images: StateFlow<Result<List<Pair<String, List<Uri>>>>> =
        flow(SavedImagesReadFetch(cyroRiaRepo)).stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)
}
