/*
 * Builds TextStrokeViewModel instances for Hilt's assisted view-model creation, fetching a Context
 * from the provider on each create call; the SavedStateHandle passed in is not used.
 */
package app.ui.textstroke;

import android.content.Context;

import com.velnonor.logomaker.screens.text_stroke.TextStrokeViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class TextStrokeViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<Context> contextProvider;

  @Override
  public ViewModel create(final SavedStateHandle extras) {
    return new TextStrokeViewModel(contextProvider.get());
  }

  public TextStrokeViewModelFactory(final Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
