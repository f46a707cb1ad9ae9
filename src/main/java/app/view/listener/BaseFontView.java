/*
 * Base FrameLayout for the font view, fed by a Hilt view component. Its constructors finish the
 * superclass setup and then call inject. inject builds the component manager on demand, casts the
 * component to FontViewBinder and hands it this view as a FontView.
 */
package app.view.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.logomaker.view.FontView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseFontView extends FrameLayout implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by whichever of inject or generatedComponent runs first, and kept after that.
     */
    public ViewComponentManager componentManager;

    /**
     * Throws ClassCastException if the component is not a FontViewBinder or the subclass is not a
     * FontView.
     */
    public void inject() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        ((FontViewBinder) componentManager.generatedComponent()).bindFontView((FontView) this);
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }


    public BaseFontView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }


    public BaseFontView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }
}
