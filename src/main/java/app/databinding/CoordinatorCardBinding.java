/*
 * Collects the views of a coordinator-layout screen into public fields: the app bar, three cards,
 * a floating action button, a scroll view and a RecyclerView. The constructor takes more views
 * than it keeps. The barrier, both guidelines and the toolbar are accepted but not stored, so
 * callers cannot reach them through this object.
 */
package app.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CoordinatorCardBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final MaterialCardView thirdCard;
    public final FloatingActionButton fab;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    public CoordinatorCardBinding(CoordinatorLayout rootView,
            AppBarLayout appBarLayout, Barrier editorActivityClipArtOptionsBarrier,
            MaterialCardView editorActivityDeleteButton,
            MaterialCardView editorActivityEditButton,
            MaterialCardView editorActivityMoveButton, FloatingActionButton editorBtnCopy,
            Guideline editorLayoutBottomGuideline, Guideline editorLayoutRightGuideline,
            NestedScrollView homeScrollView, RecyclerView homeScreenRecycler,
            Toolbar toolbarMainActivity) {
  this.rootView = rootView;
  this.appBarLayout = appBarLayout;
  // The cards map by argument position: the delete button becomes firstCard, the edit button
  // secondCard and the move button thirdCard. Swapping arguments at a call site swaps the cards
  // without any error.
  this.firstCard = editorActivityDeleteButton;
  this.secondCard = editorActivityEditButton;
  this.thirdCard = editorActivityMoveButton;
  // The copy-button argument is exposed as fab.
  this.fab = editorBtnCopy;
  this.scrollView = homeScrollView;
  this.recyclerView = homeScreenRecycler;
    }

}
