/*
 * A Hilt assisted factory that builds BGImageViewModel with the MainLocalSourceHolderE taken from
 * the provider it was given.
 */
package app.background;

import androidx.annotation.NonNull;

import app.data.fetch.MainLocalSourceHolderE;

import com.velnonor.logomaker.screens.background.BGImageViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class BGImageViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<MainLocalSourceHolderE> repositoryProvider;

    public BGImageViewModelFactory(Provider<MainLocalSourceHolderE> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public ViewModel create(@NonNull SavedStateHandle handle) {
        // The SavedStateHandle is not passed on. Each create call asks the provider for the
        // repository that the new view model receives.
        return new BGImageViewModel(repositoryProvider.get());
    }
}
