/*
 * Creates GradientColorViewModel instances for Hilt, taking a MainLocalSourceHolderM from the
 * injected provider on each create call.
 */
package app.gradient.picker;

import app.data.fetch.MainLocalSourceHolderM;

import com.velnonor.logomaker.screens.background_gradient.GradientColorViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class GradientViewModelFactory 
    implements ViewModelAssistedFactory {

  public final Provider<MainLocalSourceHolderM> repositoryProvider;

  /**
   * The SavedStateHandle is ignored; the ViewModel gets only the repository, whose scope depends
   * on the provider.
   */
  @Override
  public ViewModel create(SavedStateHandle extras) {
    return new GradientColorViewModel(
      repositoryProvider.get()
    );
  }

  public GradientViewModelFactory(
      Provider<MainLocalSourceHolderM> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }
}
