package app.graphics.ui;

import app.data.fetch.MainLocalSourceHolderT;

import com.velnonor.logomaker.screens.graphics.StickerViewModel;

import u.p.e0;
import u.p.h0;

/**
 * Calls the provider on every a() call, so repository reuse depends on it. The e0 argument is
 * unused.
 */
public final class StickerViewModelFactory implements u.n.a.b {
    public final x.a.a<MainLocalSourceHolderT> repositoryProvider;

    @Override // u.n.a.b
    public h0 a(e0 e0Var) {
        return new StickerViewModel(this.repositoryProvider.get());
    }

    public StickerViewModelFactory(x.a.a<MainLocalSourceHolderT> aVar) {
        this.repositoryProvider = aVar;
    }
}
