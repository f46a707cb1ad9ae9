/*
 * Exposes gradient color entries from the injected repository as a StateFlow of Result, built once
 * in the constructor from a GradientColorsFetch and bound to the ViewModel's scope.
 */
package com.velnonor.logomaker.screens.background_gradient;

import app.data.fetch.GradientColorsFetch;
import app.data.fetch.MainLocalSourceHolderM;
import app.resources.ActivityLauncher;

import com.velnonor.logomaker.data.model.Result;

import java.util.List;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class GradientColorViewModel extends ViewModel {
    public final StateFlow<Result<List<String>>> gradients;

    public GradientColorViewModel(MainLocalSourceHolderM gradientRepo) {
        // Lazily sharing starts the fetch only at the first collector and never stops it; the
        // scope is cancelled when the ViewModel is cleared.
        this.gradients = ActivityLauncher.toStateFlow(ActivityLauncher.toFlow(new GradientColorsFetch(gradientRepo)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), null);
    }
}
