/*
 * Handles a click by opening a color picker dialog whose chosen value goes back to the owning
 * BackgroundEffectHelper, its value listener.
 */
package app.ui.textshadow;

import app.dialog.ColorPickerDialogFragment;

public final class ColorPickerOpenListener implements android.view.View.OnClickListener {
    public final BackgroundEffectHelper fragment;

    public ColorPickerOpenListener(BackgroundEffectHelper fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        BackgroundEffectHelper owner = this.fragment;
        int requestCode = BackgroundEffectHelper.requestCode;

        ColorPickerDialogFragment newFragment = new ColorPickerDialogFragment();
        newFragment.setValueListener(owner);
        // requireActivity throws if the fragment is detached, so this only works while it is
        // attached.
        newFragment.show(owner.requireActivity().getSupportFragmentManager(), "Tag_Color_Picker_Dialog");
    }
}
