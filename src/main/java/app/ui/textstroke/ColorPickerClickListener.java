/*
 * Opens a color picker dialog on click, with the owning fragment registered to receive the chosen
 * value.
 */
package app.ui.textstroke;

import android.view.View;

import app.dialog.ColorPickerDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerClickListener implements View.OnClickListener {

  public final TextStrokeFragment fragment;

  public ColorPickerClickListener(final TextStrokeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    final var colorPickerDialogFragment = new ColorPickerDialogFragment();
    colorPickerDialogFragment.setValueListener(fragment);
    // requireActivity throws if the fragment is not attached; the dialog is shown through the
    // activity's fragment manager under a fixed tag.
    final var activity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    colorPickerDialogFragment.show(activity.getSupportFragmentManager(), "Tag_Color_Picker_Dialog");
  }

}
