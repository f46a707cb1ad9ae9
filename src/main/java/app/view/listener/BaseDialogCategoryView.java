package app.view.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnonor.logomaker.view.DialogCategoryView;

/**
 * Creates its component manager on first use and binds itself from both constructors.
 */
public abstract class BaseDialogCategoryView extends FrameLayout implements v.a.b.b {
    public v.a.a.c.c.f componentManager;

    /**
     * The cast only succeeds for a DialogCategoryView; other subclasses throw. Later calls reuse
     * the same manager.
     */
    public void inject() {
        if (componentManager == null) {
            componentManager = new v.a.a.c.c.f(this, false);
        }
        ((DialogCategoryBinder) componentManager.w()).bindDialogCategoryView ((DialogCategoryView) this);
    }


    @Override
    public final Object w() {
        if (componentManager == null) {
            componentManager = new v.a.a.c.c.f(this, false);
        }
        return componentManager.w();
    }


    public BaseDialogCategoryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs before the subclass's field initializers and constructor body.
        inject();
    }


    public BaseDialogCategoryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

}
