/*
 * Declares the call through which a view component hands its bindings to a FontView.
 */
package app.view.listener;

import com.velnonor.logomaker.view.FontView;

public interface FontViewBinder {
    void bindFontView(FontView fontView);
}
