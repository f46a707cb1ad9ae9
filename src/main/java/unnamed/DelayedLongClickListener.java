/*
 * Handles long presses on an adjust-details screen. Kinds 0 to 3 all take one path: cast the
 * target to AdjustDetailsFragment, build a new MoveRepeater bound to it, and post that repeater to
 * the fragment's mainHandler. Any other kind throws.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import app.adjust.details.AdjustDetailsFragment;

public final class DelayedLongClickListener implements View.OnLongClickListener {
	// Every kind starts the same repeating move on the target
	public final int kind;

	/**
	 * The object the press acts on. For kinds 0 to 3 it must be an AdjustDetailsFragment, or the
	 * cast throws ClassCastException when the press arrives.
	 */
	public final Object target;

	@Override
  public final boolean onLongClick(View view) {
		int kind = this.kind;
		if (kind != 0) {
			if (kind != 1) {
				if (kind != 2) {
					if (kind != 3) {
          // Kinds outside 0 to 3 end here, and throwing null raises a NullPointerException.
          throw null;
				}
			AdjustDetailsFragment adjustDetailsFragment3 = (AdjustDetailsFragment) this.target;
        Handler handler2 = adjustDetailsFragment3.mainHandler;
        // A fresh repeater is made on each long press, tied to this fragment instance through
        // inner-class creation.
        AdjustDetailsFragment.MoveRepeater moveRepeater2 = adjustDetailsFragment3.new MoveRepeater();
        // A zero delay queues the repeater on the handler's thread instead of running it inline.
        handler2.postDelayed(moveRepeater2, 0L);
      // Returning true marks the long press as consumed.
      return true;
				}
			AdjustDetailsFragment adjustDetailsFragment = (AdjustDetailsFragment) this.target;
			Handler handler = adjustDetailsFragment.mainHandler;
        AdjustDetailsFragment.MoveRepeater moveRepeater = adjustDetailsFragment.new MoveRepeater();
        handler.postDelayed(moveRepeater, 0L);
			return true;
			}
		AdjustDetailsFragment adjustDetailsFragment = (AdjustDetailsFragment) this.target;
			Handler handler = adjustDetailsFragment.mainHandler;
        AdjustDetailsFragment.MoveRepeater moveRepeater = adjustDetailsFragment.new MoveRepeater();
        handler.postDelayed(moveRepeater, 0L);
		return true;
		}
      AdjustDetailsFragment adjustDetailsFragment = (AdjustDetailsFragment) this.target;
			Handler handler = adjustDetailsFragment.mainHandler;
        AdjustDetailsFragment.MoveRepeater moveRepeater = adjustDetailsFragment.new MoveRepeater();
        handler.postDelayed(moveRepeater, 0L);
		return true;
  }
  /**
   * Stores both values without checks, so a bad kind or target type only fails when a press
   * arrives.
   */
  public DelayedLongClickListener(final int kind,final Object target) {
    this.kind = kind;
this.target = target;
  }
}
