/*
 * Click handler for graphics tool buttons: the selector picks which button name goes to
 * GraphicsDetailsFragment.startButtonJob on the target fragment. Add and draw start at once and
 * down always runs, while opacity, adjust and color run only when the current sticker is
 * Drawable_Sticker, each first telling the listener to leave add mode.
 */
package unnamed;

import android.view.View;

import app.graphics.ui.GraphicsDetailsFragment;

public final class EditorToolClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public EditorToolClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                GraphicsDetailsFragment.startButtonJob((GraphicsDetailsFragment) target, "ADD_BUTTON");
                break;
            case 1:
                GraphicsDetailsFragment.startButtonJob((GraphicsDetailsFragment) target, "DRAW_BUTTON");
                break;
            case 2:
                // Intrinsics.areEqual is null-safe, so a null current sticker fails the check and
                // the click does nothing; a non-null listener gets onAddModeChanged(false) before
                // the job starts.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((GraphicsDetailsFragment) target).getDefaultSharedPref().getCurrentSticker(), "Drawable_Sticker")) {
                    GraphicsDetailsFragment.GraphicsDetailsListener listener = ((GraphicsDetailsFragment) target).listener;
                    if (listener != null) {
                        listener.onAddModeChanged(false);
                    }

                    GraphicsDetailsFragment.startButtonJob((GraphicsDetailsFragment) target, "OPACITY_BUTTON");
                }
                break;
            case 3:
                if (kotlin.jvm.internal.Intrinsics.areEqual(((GraphicsDetailsFragment) target).getDefaultSharedPref().getCurrentSticker(), "Drawable_Sticker")) {
                    GraphicsDetailsFragment.GraphicsDetailsListener listener = ((GraphicsDetailsFragment) target).listener;
                    if (listener != null) {
                        listener.onAddModeChanged(false);
                    }

                    GraphicsDetailsFragment.startButtonJob((GraphicsDetailsFragment) target, "ADJUST_BUTTON");
                }
                break;
            case 4:
                // Color differs from opacity and adjust only by storing GRAPHICS_COLOR as the
                // color picker tag before COLOR_BUTTON starts.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((GraphicsDetailsFragment) target).getDefaultSharedPref().getCurrentSticker(), "Drawable_Sticker")) {
                    GraphicsDetailsFragment.GraphicsDetailsListener listener = ((GraphicsDetailsFragment) target).listener;
                    if (listener != null) {
                        listener.onAddModeChanged(false);
                    }

                    ((GraphicsDetailsFragment) target).getDefaultSharedPref().setColorPickerTag("GRAPHICS_COLOR");
                    GraphicsDetailsFragment.startButtonJob((GraphicsDetailsFragment) target, "COLOR_BUTTON");
                }
                break;
            case 5:
                // DOWN_BUTTON skips the sticker check, so it clears add mode and runs with any
                // current sticker.
                GraphicsDetailsFragment.GraphicsDetailsListener listener = ((GraphicsDetailsFragment) target).listener;
                if (listener != null) {
                    listener.onAddModeChanged(false);
                }

                GraphicsDetailsFragment.startButtonJob((GraphicsDetailsFragment) target, "DOWN_BUTTON");
                break;
            default:
                // Selectors outside 0 to 5 raise NullPointerException from throw null.
                throw null;
        }
    }
}
