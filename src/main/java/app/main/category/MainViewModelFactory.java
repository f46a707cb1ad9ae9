package app.main.category;

import app.logo.core.data.repository.MainLocalSource;

import com.velnonor.logomaker.screens.main.MainViewModel;

import u.p.e0;
import u.p.h0;

public final class MainViewModelFactory implements u.n.a.b {
    public MainViewModelFactory(x.a.a<MainLocalSource> mainRepository) {
        this.mainRepository = mainRepository;
    }

    /**
     * Each call builds a new MainViewModel with the repository that mainRepository.get() returns
     * at that moment.
     */
    @Override
    public h0 a(e0 extras) {
        return (h0) (new MainViewModel(this.mainRepository.get()));
    }

    public final x.a.a<MainLocalSource> mainRepository;
}
