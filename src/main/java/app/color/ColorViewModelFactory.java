package app.color;

import android.content.Context;

import com.velnonor.logomaker.screens.color_picker.ColorPickerViewModel;

import u.p.e0;
import u.p.h0;

public final class ColorViewModelFactory 
    implements u.n.a.b {

  public final x.a.a<Context> contextProvider;

  /**
   * Each call builds a new ColorPickerViewModel with the context current in the provider.
   */
  @Override
  public h0 a(e0 extras) {
    return new ColorPickerViewModel(
        contextProvider.get()
    );
  }

  public ColorViewModelFactory(
      x.a.a<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }
}
