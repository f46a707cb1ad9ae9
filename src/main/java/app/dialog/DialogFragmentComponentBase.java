/*
 * Supplies Hilt fragment injection for StickerDialogFragment: on attach it wraps the host context,
 * lazily creates a FragmentComponentManager, and injects the fragment once through
 * FragmentInjector. getContext and the layout inflater both hand out the wrapped context, so
 * lookups and inflated views go through the fragment's component. The default view-model factory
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

public abstract class DialogFragmentComponentBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; it also serves as the injected flag, so injection runs at most
     * once per instance.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile, so a manager built on one thread is seen fully by others in the double-checked
     * lazy creation below.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards creation so that only one FragmentComponentManager is ever built for this fragment.
     */
    public final Object lock = new Object();
    public final void initializeInjection() {
        if (componentContext == null) {
            // The cast requires the subclass to be a StickerDialogFragment; any other subclass
            // throws ClassCastException here.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((FragmentInjector) generatedComponent()).inject((StickerDialogFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets Hilt-injected views inflated by this dialog reach
        // the fragment's component.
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
        // Falls back to the fragment's own factory when Hilt returns none.
        if (defaultFactory != null)
            return defaultFactory;

        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach( Activity activity) {
        super.onAttach(activity);

        // Rejects reattachment to a different activity, since the wrapped context and the
        // component are tied to the first one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should" +
                        " not be retained."
        );

        initializeInjection();
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        // super.onAttach(context) may itself reach the Activity overload; the null check in
        // initializeInjection makes the second call do nothing.
        initializeInjection();
    }
}
