/*
 * Creates ColorPickerViewModel instances for Hilt, giving each one the Context taken from the
 * injected provider.
 */
package app.color;

import android.content.Context;

import com.velnonor.logomaker.screens.color_picker.ColorPickerViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class ColorViewModelFactory 
    implements ViewModelAssistedFactory {

  public final Provider<Context> contextProvider;

  /**
   * The SavedStateHandle is ignored; the Context is fetched again on each create call.
   */
  @Override
  public ViewModel create(SavedStateHandle extras) {
    return new ColorPickerViewModel(
        contextProvider.get()
    );
  }

  public ColorViewModelFactory(
      Provider<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }
}
