/*
 * Hilt base for BackgroundActivity: it builds the activity component lazily, injects the activity
 * from it at the start of onCreate, and offers Hilt's view-model factory as the default.
 */
package app.background;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velnonor.logomaker.screens.background.BackgroundActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BackgroundActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Injection runs before super.onCreate so injected fields are set before the framework
     * restores fragments and state. The cast means only BackgroundActivity can extend this class
     * without a ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BackgroundActivityInjector) generatedComponent()).inject((BackgroundActivity) this);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the framework default when getActivityFactory returns null.
        ViewModelProvider.Factory hiltViewModelFactory =
                DefaultViewModelFactories.getActivityFactory(this);
        return hiltViewModelFactory != null ? hiltViewModelFactory :
                super.getDefaultViewModelProviderFactory();
    }
}
