/*
 * Wires Hilt dependency injection into the lifecycle of the adjust-details fragment. On attach,
 * injectIfNeeded wraps the host context in a Hilt FragmentContextWrapper and asks the lazily built
 * fragment component to inject the subclass, which must be an AdjustDetailsFragment or the cast
 * fails. The wrapper field is both getContext's result and the sign that injection is done, so
 * injection runs once per instance. Layout inflation and default ViewModel creation also go
 * through Hilt.
 */
package app.adjust.details;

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

import app.resources.ActivityLauncher;

public abstract class BaseActivityFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Built on first use under componentLock; volatile lets the unlocked null check see a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context bound to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // The wrapper doubles as the done flag: once it is set, later attach calls skip both
        // wrapping and injection.
        if (this.contextWrapper == null) {
            Context parentContext = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            ((ActivityInjector) generatedComponent()).injectAdjustDetailsFragment((AdjustDetailsFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null until the first onAttach has run injectIfNeeded.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when nothing was injected yet, or when the activity behind the existing wrapper
        // is the one now attaching; any other activity fails the check.
        boolean isTrue = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        ActivityLauncher.checkState((boolean) isTrue, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(Context) also calls the Activity overload when an activity hosts the
        // fragment, so injection may already be done here; the null check keeps it to one run.
        injectIfNeeded();
    }
}
