package app.font.picker;

import app.data.fetch.MainLocalSourceHolderK;

import com.velnonor.logomaker.screens.text_font.FontViewModel;

import u.p.e0;
import u.p.h0;

public final class FontViewModelFactory implements u.n.a.b {
    public FontViewModelFactory(x.a.a<MainLocalSourceHolderK> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public h0 a(e0 handle) {
        // The repository is taken from the provider when each view model is built, not when the
        // factory is.
        return new FontViewModel(this.repositoryProvider.get());
    }

    public final x.a.a<MainLocalSourceHolderK> repositoryProvider;
}
