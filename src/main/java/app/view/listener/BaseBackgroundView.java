package app.view.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.logomaker.view.BackgroundView;

/**
 * Creates its component manager lazily and binds itself through it from every constructor.
 */
public abstract class BaseBackgroundView extends FrameLayout implements v.a.b.b {
    public v.a.a.c.c.f componentManager;

    /**
     * The cast only succeeds for a BackgroundView; other subclasses throw ClassCastException.
     * Repeated calls reuse one manager.
     */
    public void inject() {
        if (componentManager == null) {
            componentManager = new v.a.a.c.c.f(this, false);
        }
        ((BackgroundViewBinder) componentManager.w()).bindBackgroundView((BackgroundView) this);
    }


    @Override
    public final Object w() {
        if (componentManager == null) {
            componentManager = new v.a.a.c.c.f(this, false);
        }
        return componentManager.w();
    }


    public BaseBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs before the subclass's field initializers and constructor body.
        inject();
    }


    public BaseBackgroundView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

}
