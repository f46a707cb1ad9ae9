/*
 * Supplies Hilt fragment injection for TextPickerDialog: on attach it wraps the host context,
 * lazily creates a FragmentComponentManager, and injects the dialog once through
 * ServiceInjector.inject13. getContext and the layout inflater both hand out the wrapped context,
 * so inflated views and lookups resolve through the fragment's component. The view-model factory
 * comes from Hilt when Hilt provides one.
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

public abstract class InjectedFragmentBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; once set, it marks injection as done, so injection runs at most
     * once per instance.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile, so a manager built by one thread is fully visible to others in the double-checked
     * creation below.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Serializes the first creation so that only one FragmentComponentManager exists per fragment.
     */
    public final Object lock = new Object();

    public final void initializeInjection() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // The cast requires the subclass to be a TextPickerDialog; any other subclass throws
            // ClassCastException here.
            TextPickerDialog dialog = (TextPickerDialog)this;
            // Works only because the fragment component type implements ServiceInjector.
            ServiceInjector injector = (ServiceInjector)this.generatedComponent();
            injector.inject13(dialog);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper binds inflated views to this fragment so Hilt-injected views can reach its
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has run initializeInjection.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // Hilt's factory wins when present; otherwise the fragment's own factory is used.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a second, different activity, since the wrapped context and
        // component belong to the first.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach(context) already reached the Activity overload, the null check makes
        // this call do nothing.
        this.initializeInjection();
    }
}
