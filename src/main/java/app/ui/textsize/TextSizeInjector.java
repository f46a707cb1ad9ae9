/*
 * Cast target of the generated component, used to inject a TextSizeFragment.
 */
package app.ui.textsize;

public interface TextSizeInjector {

  void injectTextSizeFragment(TextSizeFragment fragment);
}
