/*
 * Hilt base for the main activity. It builds the activity component lazily with double-checked
 * locking and injects the subclass, which must be a MainActivity, at the start of onCreate. It
 * supplies a ViewModel factory from ActivityLauncher when one is available.
 */
package app.main.category;

import android.os.Bundle;

import com.velnonor.logomaker.screens.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.resources.ActivityLauncher;

public abstract class BaseMainActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unlocked check in generatedComponent sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
        // Injection comes before super.onCreate, so injected fields are ready for whatever the
        // superclass and the subclass do during creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = ActivityLauncher.getActivityFactory(this);
        // A null factory falls back to the AppCompatActivity default.
        if (defaultFactory != null) {
            return defaultFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }
}
