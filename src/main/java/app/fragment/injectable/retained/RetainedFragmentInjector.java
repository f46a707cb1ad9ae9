/*
 * Contract whose one method injects the dependencies of a TextMoveFragment.
 */
package app.fragment.injectable.retained;

public interface RetainedFragmentInjector {
    void injectTextMoveFragment(TextMoveFragment textMoveFragment);
}
