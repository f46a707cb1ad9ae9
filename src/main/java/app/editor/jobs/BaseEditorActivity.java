package app.editor.jobs;

import android.os.Bundle;

import app.resources.ActivityLauncher;

import com.velnonor.logomaker.screens.editor.EditorActivity;

import u.p.j0;

public abstract class BaseEditorActivity extends u.b.c.i implements v.a.b.b {
    public final Object componentLock = new Object();
    /**
     * Volatile plus the double-checked lock in w() ensures the manager is created once, even with
     * concurrent callers.
     */
    public volatile v.a.a.c.c.a componentManager;

    @Override // v.a.b.b
    public final Object w() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.w();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((EditorActivityInjector) w()).injectEditorActivity((EditorActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        j0.b factory = ActivityLauncher.getActivityFactory(this);
        // Falls back to the superclass factory when ActivityLauncher supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
