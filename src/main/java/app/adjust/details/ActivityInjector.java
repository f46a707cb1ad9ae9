/*
 * Injection method the fragment's Hilt component provides for AdjustDetailsFragment.
 */
package app.adjust.details;

public interface ActivityInjector {
    void injectAdjustDetailsFragment(AdjustDetailsFragment adjustDetailsFragment);
}
