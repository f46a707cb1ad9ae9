package app.ui.textspacing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.resources.ActivityLauncher;
import u.p.j0;

/**
 * Only TextSpacingFragment may extend this class, because injection casts this to it and any other
 * subclass throws ClassCastException.
 */
public abstract class TextSpacingBaseFragment extends Fragment implements v.a.b.b {
    public ContextWrapper componentContext;
    public volatile v.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new v.a.a.c.c.f.a(onGetLayoutInflater, this));
    }

    @Override
    public final Object w() {
        // Double-checked locking: the volatile field and the lock make concurrent first calls
        // create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.w();
    }

    // Wraps the host context once and injects the fragment's dependencies.
    public final void injectIfNeeded() {
        // A non-null wrapper marks the fragment as injected, so whichever onAttach overload runs
        // second does nothing.
        if (this.componentContext == null) {
            // The wrapper is assigned before injecting, so injection code calling getContext sees
            // it rather than null.
            this.componentContext = new v.a.a.c.c.f.a(super.getContext(), this);
            ((TextSpacingInjector) w()).injectTextSpacingFragment((TextSpacingFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null until injection has run, and the wrapper, not the host, afterwards.
        return this.componentContext;
    }

    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        j0.b defaultViewModelProviderFactory = ActivityLauncher.viewModelFactory(this);
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on first attach, or when the value e.b returns for the existing wrapper is this
        // same activity.
        ActivityLauncher.checkState(contextWrapper == null || v.a.a.c.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
}
