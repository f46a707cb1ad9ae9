package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import u.p.j0;

/**
 * Base that injects StickerDialogFragment when it is attached.
 */
public abstract class DialogFragmentComponentBase extends BaseDialogFragment implements v.a.b.b {

    public ContextWrapper componentContext;

    public volatile v.a.a.c.c.e componentManager;

    public final Object lock = new Object();
    public final void initializeInjection() {
        // Runs only once, while componentContext is null. The wrapper is set before injecting. The
        // cast restricts subclasses to StickerDialogFragment.
        if (componentContext == null) {
            componentContext = new v.a.a.c.c.f.a(super.getContext(), this);
            ((FragmentInjector) w()).inject((StickerDialogFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped together with this fragment.
        return LayoutInflater.from(new v.a.a.c.c.f.a(inflater, this));
    }

    @Override
    public final Object w() {
        // The volatile field with double-checked locking builds the manager only once, even across
        // threads.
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
        // Returns null until attached, not the parent's context.
        return componentContext;
    }

    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        j0.b defaultFactory = c.f.a.a.F(this);
        // Uses the parent factory when none is returned.
        if (defaultFactory != null)
            return defaultFactory;

        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach( Activity activity) {
        super.onAttach(activity);

        // Holds on the first attach. After that, the existing wrapper must match the activity, as
        // the message states.
        c.f.a.a.o(
                componentContext == null || v.a.a.c.c.e.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should" +
                        " not be retained."
        );

        initializeInjection();
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        // Both onAttach overloads reach this, and the null guard skips later calls.
        initializeInjection();
    }
}
