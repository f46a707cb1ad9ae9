/*
 * Hilt entry point that injects a GradientPickerFragment's dependencies.
 */
package app.gradient.picker;

public interface GradientFragmentInjector {

  public void 
      injectGradientFragment(GradientPickerFragment fr);
}
