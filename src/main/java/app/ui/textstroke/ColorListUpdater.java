/*
 * Kotlin one-argument callback that hands a received color list to the fragment's color adapter
 * and returns Unit.
 */
package app.ui.textstroke;

import java.util.ArrayList;

import app.color.ColorAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorListUpdater extends Lambda implements Function1 {

  public final TextStrokeFragment fragment;

  public ColorListUpdater(final TextStrokeFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object o) {
    final ArrayList it = (ArrayList) o;
    Intrinsics.checkNotNullParameter(it, "it");
    ColorAdapter colorAdapter = fragment.colorAdapter;
    // The adapter must already be set on the fragment; if it is not, this throws instead of
    // dropping the list.
    if (colorAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("colorAdapter");
      throw null;
    }
    colorAdapter.setColors(it);
    return Unit.INSTANCE;
  }

}
