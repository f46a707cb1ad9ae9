/*
 * Keeps a constraint-layout root and one RecyclerView in public fields for direct access.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(ConstraintLayout rootView,
            RecyclerView adjustFragmentRecyclerViewer) {
  this.rootView = rootView;
  // The adjustFragmentRecyclerViewer argument is what callers reach as recyclerView.
  this.recyclerView = adjustFragmentRecyclerViewer;
    }

}
