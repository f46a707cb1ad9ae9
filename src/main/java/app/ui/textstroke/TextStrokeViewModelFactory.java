package app.ui.textstroke;

import android.content.Context;

import com.velnonor.logomaker.screens.text_stroke.TextStrokeViewModel;

import u.p.e0;
import u.p.h0;

public final class TextStrokeViewModelFactory implements u.n.a.b {
  public final x.a.a<Context> contextProvider;

  @Override
  public h0 a(final e0 extras) {
    // Each call builds a new view model with a context fetched from the provider; extras are
    // ignored.
    return new TextStrokeViewModel(contextProvider.get());
  }

  public TextStrokeViewModelFactory(final x.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
