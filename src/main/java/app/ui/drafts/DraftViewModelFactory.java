/*
 * Creates DraftViewModel for Hilt's assisted ViewModel factory, taking its repository from the
 * injected provider.
 */
package app.ui.drafts;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.fetch.MainLocalSourceHolderG;

import com.velnonor.logomaker.screens.my_drafts.DraftViewModel;

import javax.inject.Provider;

public final class DraftViewModelFactory implements ViewModelAssistedFactory<DraftViewModel> {
    public final Provider<MainLocalSourceHolderG> repositoryProvider;

    public DraftViewModelFactory(Provider<MainLocalSourceHolderG> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DraftViewModel create(SavedStateHandle store) {
        // Ignores the SavedStateHandle and asks the provider for a repository on every call.
        return new DraftViewModel(repositoryProvider.get());
    }
}
