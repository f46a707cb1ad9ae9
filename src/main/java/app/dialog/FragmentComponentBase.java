/*
 * Supplies Hilt fragment injection for BackgroundDialog: on attach it wraps the host context,
 * lazily creates a FragmentComponentManager, and injects the dialog once through ActivityInjector.
 * getContext and the layout inflater both hand out the wrapped context, so inflated views and
 * lookups resolve through the fragment's component. The view-model factory comes from Hilt when
 * available.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class FragmentComponentBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Null before the first attach; setting it marks injection as done, so later attaches skip
     * injecting.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation below publishes the manager safely across threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Serializes the first creation so that only one manager is ever built.
     */
    public final Object lock = new Object();

    public final void initializeInjection() {
        if (componentContext == null) {
            // Wrapping happens before injection so that anything injected here already sees the
            // fragment-bound context.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((ActivityInjector) generatedComponent()).injectBackgroundDialog((BackgroundDialog) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment, which Hilt views need
        // to find their component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run initializeInjection.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // Uses the fragment's own factory when Hilt supplies none.
        if (defaultFactory != null)
            return defaultFactory;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails if the fragment is reattached to another activity, because the component was built
        // for the first one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");

        initializeInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check in initializeInjection keeps this from injecting twice if
        // super.onAttach(context) already reached the Activity overload.
        initializeInjection();
    }
}
