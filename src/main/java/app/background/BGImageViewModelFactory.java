package app.background;

import androidx.annotation.NonNull;

import app.data.fetch.MainLocalSourceHolderE;

import com.velnonor.logomaker.screens.background.BGImageViewModel;

import u.p.e0;
import u.p.h0;

public final class BGImageViewModelFactory implements u.n.a.b {

    public final x.a.a<MainLocalSourceHolderE> repositoryProvider;

    public BGImageViewModelFactory(x.a.a<MainLocalSourceHolderE> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public h0 a(@NonNull e0 handle) {
        // The repository is taken from the provider each time a view model is created, not once
        // when the factory is built.
        return new BGImageViewModel(repositoryProvider.get());
    }
}
