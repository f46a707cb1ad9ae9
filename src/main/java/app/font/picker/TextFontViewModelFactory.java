package app.font.picker;

import android.content.Context;

import com.velnonor.logomaker.screens.text_font.TextFontViewModel;

import u.p.e0;
import u.p.h0;

public final class TextFontViewModelFactory implements u.n.a.b {
    @Override
    public h0 a(e0 handle) {
        // The context is taken from the provider when each view model is built, not when the
        // factory is.
        return new TextFontViewModel(this.contextProvider.get());
    }

    public TextFontViewModelFactory(x.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final x.a.a<Context> contextProvider;
}
