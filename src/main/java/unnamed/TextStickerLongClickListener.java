/*
 * Long-click handler that, for selectors 0 to 3, posts a new TextMoveRepeater created on the
 * target fragment to its handler with no delay.
 */
package unnamed;

import android.view.View;

import app.fragment.injectable.retained.TextMoveFragment;

public final class TextStickerLongClickListener implements View.OnLongClickListener {
    public final int selector;
    public final Object target;

    public TextStickerLongClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        // All four cases act the same, so the selector only chooses the branch; every long press
        // posts its own new repeater, and returning true marks the long click as consumed.
        switch (selector) {
            case 0:
                ((TextMoveFragment) target).handler.postDelayed(((TextMoveFragment) target).new TextMoveRepeater(), 0L);
                return true;
            case 1:
                ((TextMoveFragment) target).handler.postDelayed(((TextMoveFragment) target).new TextMoveRepeater(), 0L);
                return true;
            case 2:
                ((TextMoveFragment) target).handler.postDelayed(((TextMoveFragment) target).new TextMoveRepeater(), 0L);
                return true;
            case 3:
                ((TextMoveFragment) target).handler.postDelayed(((TextMoveFragment) target).new TextMoveRepeater(), 0L);
                return true;
            default:
                // Other selectors raise NullPointerException.
                throw null;
        }
    }
}
