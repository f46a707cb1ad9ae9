/*
 * Exposes font names from the given repository as a StateFlow of Result. It wraps the repository
 * in a FontsFetch, turns that into a Flow and shares it in the ViewModel's own coroutine scope.
 */
package com.velnonor.logomaker.screens.text_font;

import androidx.lifecycle.ViewModel;

import app.data.fetch.FontsFetch;
import app.data.fetch.MainLocalSourceHolderK;

import app.resources.ActivityLauncher;

import com.velnonor.logomaker.data.model.Result;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import androidx.lifecycle.ViewModelKt;

public final class FontViewModel extends ViewModel {

    public final StateFlow<Result<List<String>>> fonts;

    public FontViewModel(
            MainLocalSourceHolderK fontRepo
    ) {
        Flow<Result<List<String>>> fontsFlow = ActivityLauncher.toFlow(new FontsFetch(fontRepo));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);

        // Throws NullPointerException, before fonts is assigned, if SharingStarted.Companion is null.
        Objects.requireNonNull(SharingStarted.Companion);
        // Lazily starts collecting the upstream flow when the first subscriber arrives. It keeps
        // collecting until viewModelScope is cancelled as the ViewModel is cleared. Until the
        // first Result comes, the value is null, so collectors must accept a null start.
        fonts = FlowKt.stateIn(fontsFlow, scope, SharingStarted.Companion.getLazily(), null);
    }

}
