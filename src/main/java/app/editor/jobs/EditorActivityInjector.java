/*
 * Implemented by the activity component. BaseEditorActivity casts its component to this type to
 * inject EditorActivity.
 */
package app.editor.jobs;

import com.velnonor.logomaker.screens.editor.EditorActivity;

public interface EditorActivityInjector {
    void injectEditorActivity(EditorActivity editorActivity);
}
