/*
 * Creates EffectViewModel instances for Hilt, taking a MainLocalSourceHolderI from the injected
 * provider on each create call.
 */
package app.background.effect;

import app.data.fetch.MainLocalSourceHolderI;

import com.velnonor.logomaker.screens.background_effect.EffectViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class EffectViewModelFactory 
    implements ViewModelAssistedFactory {

  public final Provider<MainLocalSourceHolderI> repositoryProvider;

  /**
   * The SavedStateHandle is ignored; the ViewModel depends only on the repository, and its scope
   * follows whatever the provider supplies.
   */
  @Override
  public ViewModel create(SavedStateHandle extras) {
    return new EffectViewModel(
        repositoryProvider.get()
    );
  }

  public EffectViewModelFactory(
      Provider<MainLocalSourceHolderI> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

}
