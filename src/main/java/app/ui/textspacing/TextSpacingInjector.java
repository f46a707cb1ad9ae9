/*
 * Generated component is cast to this to inject a TextSpacingFragment.
 */
package app.ui.textspacing;

public interface TextSpacingInjector {

  void injectTextSpacingFragment(TextSpacingFragment fragment);
}
