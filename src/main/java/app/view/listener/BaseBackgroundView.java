/*
 * Base FrameLayout for a background view that gets its dependencies from a Hilt view component.
 * Each constructor runs the superclass setup first and then calls inject. inject creates the
 * component manager if needed, casts the generated component to BackgroundViewBinder and passes
 * itself, cast to BackgroundView, to bindBackgroundView.
 */
package app.view.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.logomaker.view.BackgroundView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseBackgroundView extends FrameLayout implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by inject or generatedComponent, whichever runs first, then reused by
     * both.
     */
    public ViewComponentManager componentManager;

    /**
     * Needs the generated component to implement BackgroundViewBinder and the runtime class to be
     * a BackgroundView; otherwise a cast throws ClassCastException.
     */
    public void inject() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        ((BackgroundViewBinder) componentManager.generatedComponent()).bindBackgroundView((BackgroundView) this);
    }


    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }


    public BaseBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }


    public BaseBackgroundView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

}
