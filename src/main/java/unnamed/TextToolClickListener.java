/*
 * Dispatches taps on the text tool buttons of a TextDetailsFragment to its static onToolSelected,
 * passing a button tag string. Most kinds act only while a text sticker is in play: either the
 * stored current sticker or the fragment's textMode must equal "Text Sticker", and otherwise the
 * tap does nothing. Kinds 3 and 4 skip that check. Kinds 1 and 7 first store a color picker tag in
 * prefs, one for background and one for text.
 */
package unnamed;

import android.view.View;

import app.editor.text.TextDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TextToolClickListener implements View.OnClickListener {
	// Selects which text tool button this listener serves
	public final int kind;

	/**
	 * Must be a TextDetailsFragment, because every kind casts it.
	 */
	public final Object target;

	@Override
  public final void onClick(View view) {
		switch (kind) {
			case 0: {
				// Either source is enough for a match. areEqual handles null, so a null sticker or
				// mode fails the match without throwing.
				if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "SHADOW_BUTTON");
      }
			return;
			}
		  case 1: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        ((TextDetailsFragment) this.target).getDefaultSharedPref().setColorPickerTag("TEXT_BACKGROUND_PICKER");
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "BG_BUTTON");
      }
			return;
			}
		  case 2: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "ADJUST_BUTTON");
      }
			return;
			}
		  case 3: {
			// Down and add (kinds 3 and 4) run with no sticker check, so they act even when no
			// text sticker is current.
			TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "DOWN_BUTTON");
			return;
			}
		  case 4: {
			TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "TEXT_ADD_BUTTON");
			return;
			}
		  case 5: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "FONT_BUTTON");
      }
			return;
			}
		  case 6: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "SIZE_BUTTON");
      }
			return;
			}
		  case 7: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        ((TextDetailsFragment) this.target).getDefaultSharedPref().setColorPickerTag("TEXT_COLOR_PICKER");
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "COLOR_BUTTON");
      }
			return;
			}
		  case 8: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
				// Stroke follows the same guard as the other styling tools.
				TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "STROKE_BUTTON");
			}
			return;
			}
		  case 9: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "STYLE_BUTTON");
      }
			return;
			}
		  case 10: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "ALIGNMENT_BUTTON");
      }
			return;
			}
		  case 11: {
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "OPACITY_BUTTON");
      }
			return;
			}
		  case 12: {
			// Spacing, the last kind, is also gated on the sticker check.
			if (Intrinsics.areEqual(((TextDetailsFragment) this.target).getDefaultSharedPref().getCurrentSticker(), "Text Sticker") || Intrinsics.areEqual(((TextDetailsFragment) this.target).textMode, "Text Sticker")) {
        TextDetailsFragment.onToolSelected((TextDetailsFragment) this.target, "SPACING_BUTTON");
      }
			return;
			}
			default:
				// Kinds outside 0 to 12 throw a NullPointerException.
				throw null;
			}
  }
  /**
   * Stores kind and target without checks. Errors surface only when a tap arrives.
   */
  public TextToolClickListener(final int kind,final Object target) {
    this.kind = kind;
this.target = target;
  }
}
