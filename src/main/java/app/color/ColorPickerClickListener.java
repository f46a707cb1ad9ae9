/*
 * Opens a new color picker dialog on every click of the bound view, and the owning
 * ColorPickerFragment receives the chosen value.
 */
package app.color;

import android.view.View;

import app.dialog.ColorPickerDialogFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerClickListener
    implements View.OnClickListener {

  public final ColorPickerFragment fragment;

  public ColorPickerClickListener(ColorPickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    int unusedViewId = ColorPickerFragment.lastViewId;
    Objects.requireNonNull(fragment);

    ColorPickerDialogFragment colorPickerDF = 
        new ColorPickerDialogFragment();
    // The fragment is made the dialog's value listener before show, so the picked color reaches
    // it.
    colorPickerDF.setValueListener(fragment);

    androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    
    // Shown through the activity's support fragment manager under a fixed tag; requireActivity
    // throws if the fragment is detached.
    colorPickerDF
      .show(requireActivity.getSupportFragmentManager(), 
      "Tag_Color_Picker_Dialog"
    );
  }
}
