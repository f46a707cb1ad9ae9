/*
 * Exposes effect entries from the injected repository as a StateFlow of Result, built once in the
 * constructor from an EffectsFetch and bound to the ViewModel's scope.
 */
package com.velnonor.logomaker.screens.background_effect;

import app.data.fetch.EffectsFetch;
import app.data.fetch.MainLocalSourceHolderI;
import app.resources.ActivityLauncher;

import com.velnonor.logomaker.data.model.Result;

import java.util.List;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class EffectViewModel extends ViewModel {
    public final StateFlow<Result<List<String>>> effects;

    public EffectViewModel(MainLocalSourceHolderI effectRepo) {
        // Lazily sharing starts the fetch at the first collector and never stops it, and the scope
        // is cancelled when the ViewModel is cleared.
        this.effects = ActivityLauncher.toStateFlow(ActivityLauncher.toFlow(new EffectsFetch(effectRepo)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), null);
    }
}
