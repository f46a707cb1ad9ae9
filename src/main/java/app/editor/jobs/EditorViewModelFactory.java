/*
 * Builds an EditorViewModel from a Context and an EditorPrefs. Both are fetched from their
 * providers on each create call. The SavedStateHandle is accepted but not passed to the view
 * model.
 */
package app.editor.jobs;

import android.content.Context;

import app.prefs.EditorPrefs;

import com.velnonor.logomaker.screens.editor.EditorViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class EditorViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Context> contextProvider;
    public final Provider<EditorPrefs> repositoryProvider;

    @Override // androidx.hilt.lifecycle.ViewModelAssistedFactory
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Each call asks both providers again, so each new view model gets whatever instances
        // those providers return at that moment.
        return new EditorViewModel(this.contextProvider.get(), this.repositoryProvider.get());
    }

    public EditorViewModelFactory(Provider<Context> aVar, Provider<EditorPrefs> aVar2) {
        this.contextProvider = aVar;
        this.repositoryProvider = aVar2;
    }
}
