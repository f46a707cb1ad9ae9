/*
 * Builds FontViewModel instances for the assisted ViewModel factory, each taking a repository
 * drawn from the injected provider.
 */
package app.font.picker;

import app.data.fetch.MainLocalSourceHolderK;

import com.velnonor.logomaker.screens.text_font.FontViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class FontViewModelFactory implements ViewModelAssistedFactory {
    public FontViewModelFactory(Provider<MainLocalSourceHolderK> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Calls get() on the provider at each creation, so each FontViewModel gets whatever
        // instance the provider returns.
        return new FontViewModel(this.repositoryProvider.get());
    }

    public final Provider<MainLocalSourceHolderK> repositoryProvider;
}
