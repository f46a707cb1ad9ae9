package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import u.p.j0;

/**
 * Base that injects TextPickerDialog when it is attached.
 */
public abstract class InjectedFragmentBase extends BaseDialogFragment implements v.a.b.b {

    public ContextWrapper componentContext;

    public volatile v.a.a.c.c.e componentManager;

    public final Object lock = new Object();

    public final void initializeInjection() {
        // The guard limits injection to once per instance. The wrapper is assigned first. The cast
        // means only TextPickerDialog can extend this class.
        if (this.componentContext == null) {
            this.componentContext = new v.a.a.c.c.f.a(super.getContext(), this);
            TextPickerDialog dialog = (TextPickerDialog)this;
            ServiceInjector injector = (ServiceInjector)this.w();
            injector.inject13(dialog);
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
        // Double-checked locking on the volatile field ensures a single manager even with
        // concurrent callers.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new v.a.a.c.c.e(this);
                }
            }
        }

        return this.componentManager.w();
    }

    @Override
    public Context getContext() {
        // Null before the first attach instead of the parent's context.
        return this.componentContext;
    }

    @Override
    public j0.b getDefaultViewModelProviderFactory() {
        j0.b defaultFactory = c.f.a.a.F(this);
        // Returns the parent factory when none is given.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach. On later ones the existing wrapper must match the new
        // activity, as the message says.
        c.f.a.a.o(this.componentContext == null || v.a.a.c.c.e.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeInjection();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads land here, and the componentContext guard makes repeats do nothing.
        this.initializeInjection();
    }
}
