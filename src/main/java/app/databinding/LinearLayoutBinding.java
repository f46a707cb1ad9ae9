/*
 * Wraps a single LinearLayout root with no child views stored.
 */
package app.databinding;

import android.widget.LinearLayout;

public final class LinearLayoutBinding {
    public final LinearLayout rootView;

    public LinearLayoutBinding(LinearLayout rootView) {
  this.rootView = rootView;
    }

}
