/*
 * Builds TextFontViewModel instances for the assisted ViewModel factory from an injected Context
 * provider.
 */
package app.font.picker;

import android.content.Context;

import com.velnonor.logomaker.screens.text_font.TextFontViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class TextFontViewModelFactory implements ViewModelAssistedFactory {
    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The provider is queried on each creation, and the SavedStateHandle is not passed on.
        return new TextFontViewModel(this.contextProvider.get());
    }

    public TextFontViewModelFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final Provider<Context> contextProvider;
}
