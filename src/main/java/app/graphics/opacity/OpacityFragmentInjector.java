/*
 * Injection method the Hilt component offers for GraphicsOpacityFragment.
 */
package app.graphics.opacity;

public interface OpacityFragmentInjector {
    public void inject(GraphicsOpacityFragment graphicsOpacityFragment);
}
