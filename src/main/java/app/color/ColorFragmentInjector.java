/*
 * Hilt entry point that injects a ColorPickerFragment's dependencies.
 */
package app.color;

public interface ColorFragmentInjector {

  public void 
    injectFragment(ColorPickerFragment fr);
}
