/*
 * Handles the color picker dialog's two buttons with one listener class, picking the behavior by
 * the index given at construction.
 */
package app.dialog;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    // 0: done button, 1: cancel button
    public final int index;
    /**
     * Typed as Object and cast on every click, so it must be a ColorPickerDialogFragment or the
     * cast throws ClassCastException.
     */
    public final Object fragment;

    @Override
public final void onClick(View view) {
    switch (this.index) {
        case 0:
            // Done reports the color last stored by the picker callbacks, then dismisses; the
            // value listener is optional.
            BaseDialogFragment.ValueListener listener = ((ColorPickerDialogFragment)this.fragment).valueListener;
            if (listener != null) {
                listener.onValuePicked(((ColorPickerDialogFragment)this.fragment).selectedColor);
            }

            ((ColorPickerDialogFragment)this.fragment).dismiss();
            return;
        case 1:
            ((ColorPickerDialogFragment)this.fragment).dismiss();
            return;
        default:
            throw null;
    }
}

    public ColorClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }
}
