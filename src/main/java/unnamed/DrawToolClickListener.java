/*
 * Routes taps on the drawing tool buttons of a GraphicsDrawFragment, which is cast from target on
 * every tap. Kinds 0, 1, 5, 6 and 7 forward to the fragment's drawListener: clear, draw toggle,
 * eraser toggle, redo and undo. Kind 2 opens a color picker dialog that reports back to the
 * fragment. Kinds 3 and 4 switch between draw and erase mode. Each sets drawEnabled, swaps the
 * draw and eraser icons, and pushes the matching color or size values to featureListener. Any
 * other kind throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.photo_lab.logo_maker.R;

import java.util.Objects;

import app.contract.ProjectBridge;
import app.logo.editor.databinding.FragmentGraphicsDrawBinding;
import app.dialog.ColorPickerDialogFragment;
import app.graphics.draw.GraphicsDrawFragment;
import app.graphics.draw.GraphicsDrawFragment.DrawActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class DrawToolClickListener implements View.OnClickListener {
	// Selects which drawing tool button this listener serves
	public final int kind;

	/**
	 * Cast to GraphicsDrawFragment in every case, so any other object fails with
	 * ClassCastException on the first tap.
	 */
	public final Object target;

	@Override
  public final void onClick(View view) {
		switch (kind) {
			case 0: {
				final DrawActionListener listener = ((GraphicsDrawFragment) this.target).drawListener;
        // A null drawListener turns the tap into a no-op rather than an error.
        if (listener != null) {
			    listener.onClearDrawing();
        }
			return;
			}
		  case 1: {
			    final DrawActionListener listener = ((GraphicsDrawFragment) this.target).drawListener;
          if (listener != null) {
              listener.onDrawToggled();
          }
			return;
			}
		  case 2: {
			GraphicsDrawFragment fragment = (GraphicsDrawFragment) this.target;
          int defaultIndex = GraphicsDrawFragment.DEFAULT_INDEX;
          // Throws NullPointerException if the target is null, before any dialog is built.
          Objects.requireNonNull(fragment);
          ColorPickerDialogFragment colorPickerDialogFragment = new ColorPickerDialogFragment();
          // The fragment itself is registered to receive the value chosen in the dialog.
          colorPickerDialogFragment.setValueListener(fragment);
          FragmentActivity requireActivity = fragment.requireActivity();
          // requireActivity already throws when the fragment is not attached, and this check adds
          // a null guard on its result.
          Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
          // The tag string is the name the dialog carries in the activity's fragment manager.
          colorPickerDialogFragment.show(requireActivity.getSupportFragmentManager(), "Tag_Color_Picker_Dialog");
			return;
			}
		  case 3: {
			GraphicsDrawFragment fragment = (GraphicsDrawFragment) this.target;
          // The flag is set before the binding check, so it stays true even when a missing binding
          // makes this method throw.
          fragment.drawEnabled = true;
          FragmentGraphicsDrawBinding fragmentDrawBinding = fragment.binding;
          if (fragmentDrawBinding != null) {
              Context requireContext = ((GraphicsDrawFragment) this.target).requireContext();
              int drawIcon = R.drawable.ic_draw_white;
              // In draw mode the draw icon turns white and the eraser icon grey, and kind 4
              // reverses this pair.
              fragmentDrawBinding.imgDraw.setImageDrawable(ContextCompat.getDrawable(requireContext, drawIcon));
              GraphicsDrawFragment.getBinding((GraphicsDrawFragment) this.target).imgEraser.setImageDrawable(ContextCompat.getDrawable(((GraphicsDrawFragment) this.target).requireContext(), R.drawable.ic_eraser_grey));
              GraphicsDrawFragment target = (GraphicsDrawFragment) this.target;
              // When featureListener is null, the icons still change but no color or size is
              // pushed.
              ProjectBridge projectBridge = target.featureListener;
              if (projectBridge != null) {
                  // Draw mode sends both the color and strokeSize (as BRUSH_SIZE), while erase
                  // mode sends only ERASER_SIZE.
                  projectBridge.setProperty("DRAW_COLOR", target.drawColor);
              }
              GraphicsDrawFragment fragments = (GraphicsDrawFragment) this.target;
              ProjectBridge projectBridge1 = fragments.featureListener;
              if (projectBridge1 != null) {
                  projectBridge1.setProperty("BRUSH_SIZE", fragments.strokeSize);
              }
          } else {
              // A null binding means the views are not set up, so this throws an
              // UninitializedPropertyAccessException naming binding.
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
          }
			return;
			}
		  case 4: {
			GraphicsDrawFragment fragment = (GraphicsDrawFragment) this.target;
				int defaultIndex = GraphicsDrawFragment.DEFAULT_INDEX;
				Objects.requireNonNull(fragment);
      // Erase mode clears the flag before the binding check, in the same order as kind 3.
      fragment.drawEnabled = false;
      FragmentGraphicsDrawBinding fragmentDrawBinding2 = fragment.binding;
      if (fragmentDrawBinding2 != null) {
          Context requireContext2 = fragment.requireContext();
          int drawIcon = R.drawable.ic_draw_grey;
          fragmentDrawBinding2.imgDraw.setImageDrawable(ContextCompat.getDrawable(requireContext2, drawIcon));
          GraphicsDrawFragment.getBinding((GraphicsDrawFragment) this.target).imgEraser.setImageDrawable(ContextCompat.getDrawable(((GraphicsDrawFragment) this.target).requireContext(), R.drawable.ic_eraser));
          GraphicsDrawFragment fragments2 = (GraphicsDrawFragment) this.target;
          ProjectBridge projectBridge2 = fragments2.featureListener;
          if (projectBridge2 != null) {
              // The same strokeSize field supplies the eraser size here and the brush size in kind
              // 3.
              projectBridge2.setProperty("ERASER_SIZE", fragments2.strokeSize);
          }
      } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
      }
			return;
			}
		  case 5: {
			final DrawActionListener listener2 = ((GraphicsDrawFragment) this.target).drawListener;
        if (listener2 != null) {
            listener2.onEraserToggled();
        }
			return;
			}
		  case 6: {
			final DrawActionListener listener3 = ((GraphicsDrawFragment) this.target).drawListener;
        if (listener3 != null) {
            listener3.onRedo();
        }
			return;
			}
		  case 7: {
			final DrawActionListener listener4 = ((GraphicsDrawFragment) this.target).drawListener;
        if (listener4 != null) {
            listener4.onUndo();
        }
			return;
			}
			default:
				// Kinds outside 0 to 7 throw a NullPointerException.
				throw null;
			}
  }
  /**
   * Stores kind and target without checks. A wrong value only fails when a tap arrives.
   */
  public DrawToolClickListener(final int kind,final Object target) {
    this.kind = kind;
this.target = target;
  }
}
