/*
 * Assisted factory that builds MainViewModel from a provided main repository; the SavedStateHandle
 * is not used.
 */
package app.main.category;

import app.data.fetch.MainLocalSourceHolderO;

import com.velnonor.logomaker.screens.main.MainViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public MainViewModelFactory(Provider<MainLocalSourceHolderO> mainRepository) {
        this.mainRepository = mainRepository;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        // The provider is asked again on each create, so the binding's scope decides whether
        // instances are shared.
        return new MainViewModel(this.mainRepository.get());
    }

    public final Provider<MainLocalSourceHolderO> mainRepository;
}
