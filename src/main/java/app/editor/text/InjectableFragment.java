package app.editor.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for TextDetailsFragment; it is injected once, on first attach.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

    // Wrapped context, created on first attach together with injection.
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null test in generatedComponent() never sees a half-built instance from another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Wraps the inflater so inflated views get this fragment's context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * A non-null contextWrapper marks injection done, so later calls, including the second
     * onAttach overload, do nothing.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Takes super's context, because this class's getContext returns the wrapper, which is
            // still null here.
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            FragmentInjector componentManager = (FragmentInjector) generatedComponent();
            // The cast fails for any subclass other than TextDetailsFragment.
            componentManager.injectTextDetailsFragment((TextDetailsFragment) this);
        }
    }

    /**
     * Returns the wrapped context; null until the fragment is attached.
     */
    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment variant getFragmentFactory is used here, where activities use getActivityFactory.
        ViewModelProvider.Factory modelProvider = DefaultViewModelFactories.getFragmentFactory(this);
        if (modelProvider != null) return modelProvider;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on first attach, or when findActivity of the existing wrapper is this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

}
