/*
 * Exposes two TextViews and a RecyclerView of a text-recycler layout. It takes an extra right-text
 * argument, which is kept as secondText.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class TextRecyclerTextBinding {
    public final ConstraintLayout rootView;
    public final TextView firstText;
    public final RecyclerView recyclerView;
    public final TextView secondText;

    public TextRecyclerTextBinding(ConstraintLayout rootView,
            AppBarLayout textRecyclerBottom, TextView textRecyclerDownLeftText,
            ConstraintLayout textRecyclerEditText, RecyclerView textRecyclerRecyclerView,
            TextView textRecyclerRightText, TextView textRecyclerTopMenu) {
  this.rootView = rootView;
  // firstText is the down-left text and secondText the right text. textRecyclerTopMenu, the app
  // bar and the edit-text layout are not kept.
  this.firstText = textRecyclerDownLeftText;
  this.recyclerView = textRecyclerRecyclerView;
  this.secondText = textRecyclerRightText;
    }

}
