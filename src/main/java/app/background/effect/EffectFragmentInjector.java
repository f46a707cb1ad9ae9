/*
 * Hilt entry point that injects an EffectDetailsFragment's dependencies.
 */
package app.background.effect;

public interface EffectFragmentInjector {

  public void 
    injectEffectFragment(EffectDetailsFragment fr);
}
