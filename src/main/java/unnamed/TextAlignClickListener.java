/*
 * Click handler for three text alignment buttons on TextAlignmentFragment. Each case stores a
 * number in the fragment's alignment field and in shared preferences, sends the matching
 * Layout.Alignment to the listener under TEXT_ALIGNMENT, and then calls updateAlignmentViews.
 */
package unnamed;

import android.text.Layout;
import android.view.View;

import app.contract.ProjectBridge;
import app.fragment.injectable.second.TextAlignmentFragment;

public final class TextAlignClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public TextAlignClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Selector 0 stores 1 with ALIGN_NORMAL, 1 stores 2 with ALIGN_CENTER, 2 stores 3 with
        // ALIGN_OPPOSITE, so the stored number is always one higher than the selector.
        switch (selector) {
            case 0:
                ((TextAlignmentFragment) target).alignment = 1;
                ((TextAlignmentFragment) target).getSharedPref().setTextAlignment(1);
                // The field and preference are written even when the listener is null, and
                // updateAlignmentViews runs only after the field is set.
                ProjectBridge bridge = ((TextAlignmentFragment) target).listener;
                if (bridge != null) {
                    bridge.setAttribute("TEXT_ALIGNMENT"
                            , Layout.Alignment.ALIGN_NORMAL);
                }

                ((TextAlignmentFragment) target).updateAlignmentViews();
                break;
            case 1:
                ((TextAlignmentFragment) target).alignment = 2;
                ((TextAlignmentFragment) target).getSharedPref().setTextAlignment(2);
                ProjectBridge bridge2 = ((TextAlignmentFragment) target).listener;
                if (bridge2 != null) {
                    bridge2.setAttribute("TEXT_ALIGNMENT"
                            , Layout.Alignment.ALIGN_CENTER);
                }

                ((TextAlignmentFragment) target).updateAlignmentViews();
                break;
            case 2:
                ((TextAlignmentFragment) target).alignment = 3;
                ((TextAlignmentFragment) target).getSharedPref().setTextAlignment(3);
                ProjectBridge bridge3 = ((TextAlignmentFragment) target).listener;
                if (bridge3 != null) {
                    bridge3.setAttribute("TEXT_ALIGNMENT"
                            , Layout.Alignment.ALIGN_OPPOSITE);
                }

                ((TextAlignmentFragment) target).updateAlignmentViews();
                break;
            default:
                // Any other selector raises NullPointerException.
                throw null;
        }
    }
}
