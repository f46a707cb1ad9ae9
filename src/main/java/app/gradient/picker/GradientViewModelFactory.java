package app.gradient.picker;

import app.data.fetch.GradientDataSource;

import com.velnonor.logomaker.screens.background_gradient.GradientColorViewModel;

import u.p.e0;
import u.p.h0;

public final class GradientViewModelFactory 
    implements u.n.a.b {

  public final x.a.a<GradientDataSource> repositoryProvider;

  /**
   * Each call builds a new GradientColorViewModel with a data source fetched from the provider at
   * that moment.
   */
  @Override
  public h0 a(e0 extras) {
    return new GradientColorViewModel(
      repositoryProvider.get()
    );
  }

  public GradientViewModelFactory(
      x.a.a<GradientDataSource> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }
}
