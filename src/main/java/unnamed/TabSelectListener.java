/*
 * Reports tab taps in an EditorDetailsFragment to that fragment's DetailListener. Each kind maps
 * to one literal fragment name, which is passed to onDetailChanged.
 */
package unnamed;

import android.view.View;

import app.editor.jobs.EditorDetailsFragment;

public final class TabSelectListener implements View.OnClickListener {
	// 0 = graphics tab, 1 = text tab, 2 = background tab
	public final int kind;

	/**
	 * Must be an EditorDetailsFragment for every valid kind.
	 */
	public final Object target;

	@Override
  public final void onClick(View view) {
      int kind = this.kind;
      if (kind != 0) {
          if (kind != 1) {
            if (kind != 2) {
              // Kinds other than 0, 1 and 2 throw a NullPointerException.
              throw null;
       }
              // With no listener set, the tap is ignored silently.
              EditorDetailsFragment.DetailListener listener = ((EditorDetailsFragment) this.target).listener;
              if (listener != null) {
                  // Only the name string reaches the listener, with no view or index.
                  listener.onDetailChanged("Background Fragment");
                  return;
              }
              return;
          }
          EditorDetailsFragment.DetailListener listener = ((EditorDetailsFragment) this.target).listener;
          if (listener != null) {
              listener.onDetailChanged("Text Fragment");
              return;
          }
          return;
      }
      // Kind 0 follows the same null check and reports the graphics tab.
      EditorDetailsFragment.DetailListener listener = ((EditorDetailsFragment) this.target).listener;
        if (listener != null) {
            listener.onDetailChanged("Graphics Fragment");
          return;
        }
  }
  public TabSelectListener(final int kind,final Object target) {
    this.kind = kind;
this.target = target;
  }
}
