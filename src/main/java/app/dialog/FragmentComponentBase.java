package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import u.p.j0;

/**
 * Base that injects InjectableDialogFragment when it is attached.
 */
public abstract class FragmentComponentBase extends BaseDialogFragment implements v.a.b.b {

    public ContextWrapper componentContext;

    public volatile v.a.a.c.c.e componentManager;

    public final Object lock = new Object();

    public final void initializeInjection() {
        // The null check makes injection run once. The wrapper is set before injecting. The cast
        // means only InjectableDialogFragment can extend this class.
        if (componentContext == null) {
            componentContext = new v.a.a.c.c.f.a(super.getContext(), this);
            ((ActivityInjector) w()).inject((InjectableDialogFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped together with this fragment.
        return LayoutInflater.from(new v.a.a.c.c.f.a(inflater, this));
    }

    @Override
    public final Object w() {
        // Double-checked locking on a volatile field creates the manager once across threads.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.c.c.e(this);
                }
            }
        }

        return componentManager.w();
    }

    @Override
    public Context getContext() {
        // Null before the first attach, rather than the parent's context.
        return componentContext;
    }

    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        j0.b defaultFactory = c.f.a.a.F(this);
        // Falls back to the parent factory when none is returned.
        if (defaultFactory != null)
            return defaultFactory;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // True on the first attach. Later attaches compare the existing wrapper with the new
        // activity, as the message describes.
        c.f.a.a.o(
                componentContext == null || v.a.a.c.c.e.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");

        initializeInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads call this, and the guard makes repeat calls do nothing.
        initializeInjection();
    }
}
