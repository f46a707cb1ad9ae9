package app.background.effect;

import app.data.fetch.EffectDataSource;

import com.velnonor.logomaker.screens.background_effect.EffectViewModel;

import u.p.e0;
import u.p.h0;

public final class EffectViewModelFactory 
    implements u.n.a.b {

  public final x.a.a<EffectDataSource> repositoryProvider;

  /**
   * Each call builds a new EffectViewModel with a data source fetched from the provider at that
   * moment.
   */
  @Override
  public h0 a(e0 extras) {
    return new EffectViewModel(
        repositoryProvider.get()
    );
  }

  public EffectViewModelFactory(
      x.a.a<EffectDataSource> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

}
