/*
 * Builds CyroRiaViewModel for Hilt's assisted ViewModel factory and hands it a repository from the
 * injected provider.
 */
package app.cyroria.images;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.fetch.MainLocalSourceHolderQ;

import com.velnonor.logomaker.screens.my_logos.CyroRiaViewModel;

import javax.inject.Provider;

public final class CyroRiaViewModelFactory implements ViewModelAssistedFactory<CyroRiaViewModel> {
    public final Provider<MainLocalSourceHolderQ> repositoryProvider;

    public CyroRiaViewModelFactory(Provider<MainLocalSourceHolderQ> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CyroRiaViewModel create(SavedStateHandle store) {
        // The SavedStateHandle is not used, and a repository is requested from the provider on
        // every create call.
        return new CyroRiaViewModel(repositoryProvider.get());
    }
}
