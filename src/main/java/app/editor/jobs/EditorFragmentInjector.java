/*
 * Implemented by the fragment component. BaseEditorFragment casts its component to this type once,
 * on first attach, to inject EditorDetailsFragment.
 */
package app.editor.jobs;

public interface EditorFragmentInjector {
    void injectEditorDetailsFragment(EditorDetailsFragment editorDetailsFragment);
}
