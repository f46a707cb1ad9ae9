package app.ui.textstroke;

import java.util.ArrayList;

import app.color.ColorAdapter;
import y.h;
import y.l.a.l;
import y.l.b.j;
import y.l.b.k;

public final class ColorListUpdater extends k implements l {

  public final TextStrokeFragment fragment;

  public ColorListUpdater(final TextStrokeFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object k(final Object o) {
    // The input must be an ArrayList, or this throws ClassCastException.
    final ArrayList it = (ArrayList) o;
    j.e(it, "it");
    ColorAdapter colorAdapter = fragment.colorAdapter;
    // Throws if the adapter has not been set yet.
    if (colorAdapter == null) {
      j.i("colorAdapter");
      throw null;
    }
    colorAdapter.setColors(it);
    return h.a;
  }

}
