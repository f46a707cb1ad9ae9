/*
 * Shows a list of effect path strings in a RecyclerView and passes taps back out. Each row is an
 * inflated effect_view layout, and its EffectView gets this adapter as its selection listener. A
 * tap therefore goes from EffectView to onEffectSelected and then to the optional
 * EffectSelectListener. Callers fill the public effects list, and binding reads it by position.
 */
package app.background.effect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnonor.logomaker.view.EffectView;
import com.photo_lab.logo_maker.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EffectAdapter
    extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder>
    implements EffectView.OnEffectSelectedListener {

  /**
   * Optional; while it is null, selections are dropped without any error.
   */
  public EffectSelectListener listener;
  /**
   * Public and mutable with no setter, so code that replaces or edits it must also call a notify
   * method before rows refresh.
   */
  public List<String> effects = new ArrayList<>();

  @Override
  public void onBindViewHolder(EffectViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    // RecyclerView only passes positions below getItemCount, so this get stays in range.
    String effectItem = effects.get(position);
    holder.view.setEffectItem(effectItem);
  }

  @Override
  public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.effect_view, 
        parent, false
      );

    EffectView effectView = (EffectView)view
      .findViewById(R.id.view_effect);
    // Set once per created view, not on every bind, because the listener is the adapter itself for
    // every row.
    effectView.setListener(this);

    Intrinsics.checkNotNullExpressionValue(effectView, "effectView");
    return new EffectViewHolder(effectView);
  }

  @Override
  public void onEffectSelected(String effectPath) {
    Intrinsics.checkNotNullParameter(effectPath, "effectPath");

    // Read once into a local so the null check and the call use the same reference.
    EffectSelectListener eListener = listener;
    if (eListener != null) {
      eListener.onEffectPicked(effectPath);
    }
  }

  @Override
  public int getItemCount() {
    // A null list and an empty list both give 0 rows.
    return (effects != null && !effects.isEmpty()) ? effects.size() : 0;
  }

  public static final class EffectViewHolder 
      extends RecyclerView.ViewHolder {

    public final EffectView view;

    public EffectViewHolder(EffectView effectItemViewMvc) {
      // itemView becomes the top of the EffectView's hierarchy, which for a newly inflated,
      // unattached row is the layout root; view keeps the inner EffectView for binding.
      super(effectItemViewMvc.getRootView());

      Intrinsics.checkNotNullParameter(effectItemViewMvc, "effectItemViewMvc");
      view = effectItemViewMvc;
    }
  }

  public static interface EffectSelectListener {

    public abstract void 
      onEffectPicked(String effectPath);
  }
}
