/*
 * Implemented by the fragment component. BaseGraphicsFragment casts its component to this type to
 * inject GraphicsDetailsFragment.
 */
package app.graphics.ui;

public interface GraphicsFragmentInjector {
    void injectGraphicsDetailsFragment(GraphicsDetailsFragment graphicsDetailsFragment);
}
