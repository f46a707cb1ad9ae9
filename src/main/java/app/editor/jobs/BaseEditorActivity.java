/*
 * Gives EditorActivity its dependency-injection component and injects it when the activity is
 * created. The component is built lazily, at most once per activity. ViewModels come from
 * ActivityLauncher's factory when it supplies one, and from the platform default otherwise.
 */
package app.editor.jobs;

import android.os.Bundle;

import app.resources.ActivityLauncher;

import com.velnonor.logomaker.screens.editor.EditorActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseEditorActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the first read skips the lock once a manager exists. The second
        // check, under componentLock, stops two threads that both saw null from each building a
        // manager. The volatile field makes the finished manager visible to every thread.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((EditorActivityInjector) generatedComponent()).injectEditorActivity((EditorActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = ActivityLauncher.getActivityFactory(this);
        // A null factory from ActivityLauncher falls back to the platform default rather than
        // failing.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
