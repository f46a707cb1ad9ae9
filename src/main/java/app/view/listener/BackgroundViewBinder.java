/*
 * Declares the call through which a view component hands its bindings to a BackgroundView.
 */
package app.view.listener;

import com.velnonor.logomaker.view.BackgroundView;

public interface BackgroundViewBinder {
    void bindBackgroundView(BackgroundView backgroundView);
}
