/*
 * Click handler for the background screen's tabs: the selector set at construction maps 0 to 5
 * onto Gallery, Image, Color, Gradient, Effect and Down, passed to
 * BackgroundFragment.switchFragment with target.
 */
package unnamed;

import android.view.View;

import app.background.BackgroundFragment;

public final class GalleryTabClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;

    public GalleryTabClickListener(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // For example a listener built with selector 3 calls switchFragment(target, Gradient) on
        // every click; target must be a BackgroundFragment or the cast fails.
        switch (selector) {
            case 0:
                BackgroundFragment.switchFragment((BackgroundFragment) target, "Gallery");
                break;
            case 1:
                BackgroundFragment.switchFragment((BackgroundFragment) target, "Image");
                break;
            case 2:
                BackgroundFragment.switchFragment((BackgroundFragment) target, "Color");
                break;
            case 3:
                BackgroundFragment.switchFragment((BackgroundFragment) target, "Gradient");
                break;
            case 4:
                BackgroundFragment.switchFragment((BackgroundFragment) target, "Effect");
                break;
            case 5:
                BackgroundFragment.switchFragment((BackgroundFragment) target, "Down");
                break;
            default:
                // Other selectors throw NullPointerException.
                throw null;
        }
    }
}
