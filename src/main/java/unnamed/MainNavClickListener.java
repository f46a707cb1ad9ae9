/*
 * Handles two navigation buttons on a MainActivity, which is cast from target. Kind 0 marks the
 * editor prefs as entered from the main screen and then starts EditorActivity. Kind 1 starts
 * CustomDesignActivity. Other kinds throw.
 */
package unnamed;

import android.view.View;

import com.velnonor.logomaker.screens.editor.EditorActivity;
import com.velnonor.logomaker.screens.main.MainActivity;
import com.velnonor.logomaker.screens.my_drafts.CustomDesignActivity;

import app.resources.ActivityLauncher;
import app.prefs.EditorPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavClickListener implements View.OnClickListener {
	// 0 = open the editor, 1 = open custom designs
	public final int kind;

	/**
	 * Must be a MainActivity, because both kinds cast it.
	 */
	public final Object target;

	@Override
  public final void onClick(View view) {
		int kind = this.kind;
		if (kind != 0) {
			if (kind != 1) {
          // Kinds other than 0 and 1 throw a NullPointerException.
          throw null;
			}
			MainActivity activity = (MainActivity) this.target;
			Intrinsics.checkNotNullParameter(activity, "$this$startCustomDesignActivity");
    ActivityLauncher.launch(activity, CustomDesignActivity.class);
			return;
			}
			EditorPrefs editorPrefs = ((MainActivity) this.target).defaultSharedPref;
		if (editorPrefs != null) {
			// The flag is written before the launch, so it is already set when EditorActivity
			// starts.
			editorPrefs.setComeFromMain(true);
			MainActivity activity = (MainActivity) this.target;
			Intrinsics.checkNotNullParameter(activity, "$this$startEditorActivity");
    ActivityLauncher.launch(activity, EditorActivity.class);
			return;
		}
		// Reached only when defaultSharedPref is still null: nothing is launched, and an
		// UninitializedPropertyAccessException naming it is thrown.
		Intrinsics.throwUninitializedPropertyAccessException("defaultSharedPref");
		throw null;
  }
  public MainNavClickListener(final int kind,final Object target) {
    this.kind = kind;
this.target = target;
  }
}
