/*
 * Kotlin one-argument lambda that passes a loaded color list to the ColorPickerFragment's adapter
 * and returns Unit.
 */
package app.color;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorListCallback
    extends Lambda<Unit> 
    implements Function1<ArrayList<Integer>, Unit> {

  public final ColorPickerFragment fragment;

  @Override
  public Unit invoke(ArrayList<Integer> it) {
    Intrinsics.checkNotNullParameter(it, "it");

    ColorAdapter cAdapter = fragment.colorAdapter;
    if (cAdapter != null) {
      cAdapter.setColors(it);
    } else {
      // If the adapter is unset, this throws UninitializedPropertyAccessException instead of
      // dropping the list.
      Intrinsics.throwUninitializedPropertyAccessException("colorAdapter");
      throw null;
    }
    
    return Unit.INSTANCE;
  }

  public ColorListCallback(ColorPickerFragment fragment) {
    // 1 is the lambda's arity, matching Function1.
    super(1);
    this.fragment = fragment;
  }
}
