package app.share.injection;

import android.os.Bundle;

import com.velnonor.logomaker.screens.share.ShareActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for ShareActivity: injects it, builds the component lazily and prefers a factory from
 * DefaultViewModelFactories.getActivityFactory over the default.
 */
public abstract class BaseShareActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null test in w() never sees a half-built instance from another
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Injects the activity's dependencies before the usual onCreate work runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are set before the base onCreate
        // work. The cast fails for any subclass other than ShareActivity.
        ShareActivityInjector componentManager = (ShareActivityInjector) generatedComponent();
        componentManager.injectActivity((ShareActivity) this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory modelProvider = DefaultViewModelFactories.getActivityFactory(this);
        if (modelProvider != null) return modelProvider;
        return super.getDefaultViewModelProviderFactory();
    }

}
