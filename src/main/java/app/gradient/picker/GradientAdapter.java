/*
 * Shows a list of gradient strings in a RecyclerView and reports the tapped one. Each row is a
 * gradient_color_view layout whose GradientColorView sends selections to this adapter, which
 * forwards them to the optional GradientSelectListener. Callers supply data by assigning the
 * public gradients list.
 */
package app.gradient.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.view.GradientColorView;
import com.photo_lab.logo_maker.R;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class GradientAdapter
    extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder>
    implements GradientColorView.OnGradientSelectedListener {
    
  public GradientSelectListener listener;
  /**
   * Kotlin's shared immutable empty list, so it must be replaced rather than added to, and the
   * code that assigns it must then notify the adapter.
   */
  public List<String> gradients = EmptyList.INSTANCE;

  @Override
  public void onBindViewHolder(GradientViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    // position is kept below getItemCount by RecyclerView.
    String gradient = gradients.get(position);
    holder.view.setGradientItem(gradient);
  }

  @Override
  public GradientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.gradient_color_view, 
        parent, false
      );

    GradientColorView gradientView = (GradientColorView)view
      .findViewById(R.id.view_gradient_color);
    // All rows share this adapter as their selection listener, so it is set once when the view is
    // created.
    gradientView.setListener(this);

    Intrinsics.checkNotNullExpressionValue(gradientView, "gradientColorView");
    return new GradientViewHolder(gradientView);
  }

  @Override
  public int getItemCount() {
    // A null or empty list gives 0 rows, and onBindViewHolder is never called.
    return (gradients != null && !gradients.isEmpty()) ? gradients.size() : 0;
  }

  @Override
  public void onGradientSelected(String gradientPath) {
    Intrinsics.checkNotNullParameter(gradientPath, "gradientPath");

    // Copied to a local so the check and the call use the same reference; a null listener drops
    // the tap.
    GradientSelectListener gListener = listener;
    if (gListener != null) {
      gListener.onGradientPicked(gradientPath);
    }
  }

  public static interface GradientSelectListener {

    public abstract void 
      onGradientPicked(String gradientPath);
  }

  public static final class GradientViewHolder
      extends RecyclerView.ViewHolder {

    public final GradientColorView view;

    public GradientViewHolder(GradientColorView gradientColorItemViewMvc) {
      // itemView is the top of the inflated row's hierarchy; view keeps the GradientColorView used
      // when binding.
      super(gradientColorItemViewMvc.getRootView());

      Intrinsics.checkNotNullParameter(gradientColorItemViewMvc, "gradientColorItemViewMvc");
      view = gradientColorItemViewMvc;
    }
  }
}
