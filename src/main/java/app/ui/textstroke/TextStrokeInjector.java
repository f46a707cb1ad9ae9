/*
 * Generated component is cast to this to inject a TextStrokeFragment.
 */
package app.ui.textstroke;

public interface TextStrokeInjector {

  void inject(TextStrokeFragment fragment);
}
