/*
 * Exposes two TextViews and a RecyclerView from an editor title layout under a constraint-layout
 * root.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class TitleRecyclerBinding {
    public final ConstraintLayout rootView;
    public final TextView firstText;
    public final RecyclerView recyclerView;
    public final TextView secondText;

    public TitleRecyclerBinding(ConstraintLayout rootView,
            AppBarLayout editorActivityTitleLayout, TextView editorTitleCenterText,
            ConstraintLayout editorTitleEditText, RecyclerView editorTitleRecyclerView,
            TextView editorTitleRightText, TextView editorTitleTopMenu) {
  this.rootView = rootView;
  // firstText is the centre text and secondText the right text. The app bar, edit-text layout and
  // top-menu view are accepted but not stored.
  this.firstText = editorTitleCenterText;
  this.recyclerView = editorTitleRecyclerView;
  this.secondText = editorTitleRightText;
    }

}
