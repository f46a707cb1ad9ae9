/*
 * Builds a StickerViewModel from a MainLocalSourceHolderT taken from its provider on each create
 * call. The SavedStateHandle is ignored.
 */
package app.graphics.ui;

import app.data.fetch.MainLocalSourceHolderT;

import com.velnonor.logomaker.screens.graphics.StickerViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class StickerViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<MainLocalSourceHolderT> repositoryProvider;

    @Override // u.n.a.b
    public ViewModel create(SavedStateHandle handle) {
        // The provider is queried again for every new view model, not just once when the factory
        // is built.
        return new StickerViewModel(this.repositoryProvider.get());
    }

    public StickerViewModelFactory(Provider<MainLocalSourceHolderT> aVar) {
        this.repositoryProvider = aVar;
    }
}
