/*
 * Contract whose one method injects the dependencies of a TextAlignmentFragment.
 */
package app.fragment.injectable.second;

public interface SecondFragmentInjector {
    void injectTextAlignmentFragment(TextAlignmentFragment textAlignmentFragment);
}
