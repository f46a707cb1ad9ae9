/*
 * Injection method the Hilt component offers for GraphicsDrawFragment.
 */
package app.graphics.draw;

public interface BrushFragmentInjector {
    public void injectGraphicsDrawFragment(GraphicsDrawFragment graphicsDrawFragment);
}
