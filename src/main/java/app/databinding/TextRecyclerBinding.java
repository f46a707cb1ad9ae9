/*
 * Exposes two TextViews and a RecyclerView of a text-recycler layout. The app bar and edit-text
 * layout arguments are not stored.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class TextRecyclerBinding {
    public final ConstraintLayout rootView;
    public final TextView firstText;
    public final RecyclerView recyclerView;
    public final TextView secondText;

    public TextRecyclerBinding(ConstraintLayout rootView,
            AppBarLayout textRecyclerBottom, TextView textRecyclerDownLeftText,
            ConstraintLayout textRecyclerEditText, RecyclerView textRecyclerRecyclerView,
            TextView textRecyclerTopMenu) {
  this.rootView = rootView;
  // firstText is the down-left text and secondText the top-menu view.
  this.firstText = textRecyclerDownLeftText;
  this.recyclerView = textRecyclerRecyclerView;
  this.secondText = textRecyclerTopMenu;
    }

}
