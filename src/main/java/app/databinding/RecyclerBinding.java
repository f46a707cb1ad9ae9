/*
 * Keeps a constraint-layout root and its home RecyclerView; getRoot returns that stored root.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public RecyclerBinding(ConstraintLayout rootView, RecyclerView homeRecycler) {
  this.rootView = rootView;
  this.recyclerView = homeRecycler;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}
