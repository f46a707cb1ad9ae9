package app.background;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import u.p.j0;

public abstract class BackgroundFragmentBase extends Fragment implements v.a.b.b {

    public ContextWrapper contextWrapper;
    public volatile v.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every inflater this fragment hands out is built over a wrapper that also holds this
        // fragment.
        return LayoutInflater.from(new v.a.a.c.c.f.a(inflater, this));
    }

    @NonNull
    @Override
    public final Object w() {
        // Same double-checked locking as in BackgroundActivityBase: one manager per fragment.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.w();
    }

    public final void injectIfNeeded() {
        // contextWrapper also serves as the injected flag, so injection runs only on the first
        // attach.
        if (contextWrapper == null) {
            contextWrapper = new v.a.a.c.c.f.a(super.getContext(), this);
            ((BackgroundFragmentInjector) w()).inject12((BackgroundFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null until the first attach creates the wrapper.
        return contextWrapper;
    }

    @NonNull
    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        j0.b hiltViewModelFactory = c.f.a.a.F(this);
        return hiltViewModelFactory != null ? hiltViewModelFactory :
                super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // isValid holds on the first attach, or when contextWrapper is matched to the same
        // activity.
        boolean isValid = contextWrapper == null || v.a.a.c.c.e.b(contextWrapper) == activity;
        c.f.a.a.o(isValid, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call injectIfNeeded; only the first call does any work.
        injectIfNeeded();
    }
}
