/*
 * Shows a palette of integer colors in a RecyclerView and reports which color was tapped. Each row
 * is a color_view layout whose ColorView calls back into this adapter, which forwards the value to
 * the optional ColorSelectListener. setColors replaces the whole palette and redraws every row.
 */
package app.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.view.ColorView;
import com.photo_lab.logo_maker.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ColorAdapter
    extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder>
    implements ColorView.OnColorSelectedListener {

  public ColorSelectListener listener;
  /**
   * Starts empty, so no rows appear until setColors runs.
   */
  public ArrayList<Integer> colors = new ArrayList<>();

  @Override
  public void onBindViewHolder(ColorViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    // Unboxes the stored Integer; RecyclerView keeps position below getItemCount.
    int color = colors.get(position);
    holder.view.setColorItem(color);
  }

  @Override
  public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.color_view, 
        parent, false
      );

    ColorView colorView = (ColorView)view
      .findViewById(R.id.view_color);
    // Every created view reports taps to this adapter, so a single listener serves all rows.
    colorView.setListener(this);

    Intrinsics.checkNotNullExpressionValue(colorView, "colorView");
    return new ColorViewHolder(colorView);
  }

  public final void setColors(ArrayList<Integer> palette) {
    Intrinsics.checkNotNullParameter(palette, "colors");
    
    // Stores the caller's list object as it is, with no copy.
    colors = palette;
    // Refreshes everything, because any number of entries may differ between the old and the new
    // palette.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return (colors != null && !colors.isEmpty()) ? colors.size() : 0;
  }

  @Override
  public void onColorSelected(int color) {
    // While no listener is set, taps are ignored.
    ColorSelectListener cListener = listener;
    if (cListener != null) {
      cListener.onColorPicked(color);
    }
  }

  public static final class ColorViewHolder
      extends RecyclerView.ViewHolder {

    public final ColorView view;

    public ColorViewHolder(ColorView colorItemViewMvc) {
      // itemView is the root of the inflated row's hierarchy; view keeps the ColorView used for
      // binding.
      super(colorItemViewMvc.getRootView());

      Intrinsics.checkNotNullParameter(colorItemViewMvc, "colorItemViewMvc");
      view = colorItemViewMvc;
    }
  }

  public static interface ColorSelectListener {

    public abstract void 
      onColorPicked(int colorCode);
  }
}
