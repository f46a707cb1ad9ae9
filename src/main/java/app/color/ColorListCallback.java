package app.color;

import java.util.ArrayList;

import y.h;
import y.l.a.l;
import y.l.b.j;
import y.l.b.k;

public final class ColorListCallback
    extends k 
    implements l<ArrayList<Integer>, h> {

  public final ColorPickerFragment fragment;

  /**
   * Loads the color list into the adapter. This throws if colorAdapter has not been created yet.
   */
  @Override
  public h k(ArrayList<Integer> it) {
    j.e(it, "it");

    ColorAdapter cAdapter = fragment.colorAdapter;
    if (cAdapter != null) {
      cAdapter.setColors(it);
    } else {
      j.i("colorAdapter");
      throw null;
    }
    
    return h.a;
  }

  public ColorListCallback(ColorPickerFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
