/*
 * Contract whose one method injects the dependencies of a TextDetailsFragment.
 */
package app.editor.text;

public interface FragmentInjector {
    void injectTextDetailsFragment(TextDetailsFragment textDetailsFragment);
}
