package app.view.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.logomaker.view.StickerItemView;

/**
 * Creates its component manager on first use and binds itself from both constructors.
 */
public abstract class BaseStickerItemView extends FrameLayout implements v.a.b.b {
    public v.a.a.c.c.f componentManager;

    /**
     * The cast only succeeds for a StickerItemView; other subclasses throw ClassCastException.
     * Later calls reuse the manager.
     */
    public void inject() {
        if (componentManager == null) {
            componentManager = new v.a.a.c.c.f(this, false);
        }
        ((StickerItemBinder) componentManager.w()).bindStickerItemView((StickerItemView) this);
    }


    @Override
    public final Object w() {
        if (componentManager == null) {
            componentManager = new v.a.a.c.c.f(this, false);
        }
        return componentManager.w();
    }


    public BaseStickerItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs before the subclass's field initializers and constructor body.
        inject();
    }


    public BaseStickerItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

}
