package app.font.picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import u.p.j0;

/**
 * Base for FontPickerCallback; it is injected once, on first attach.
 */
public abstract class InjectableFontFragment extends Fragment implements v.a.b.b {

    // Wrapped context, created on first attach together with injection.
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked null test in w() never sees a half-built instance from another
     * thread.
     */
    public volatile v.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();

    // Wraps the inflater so inflated views get this fragment's context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new v.a.a.c.c.f.a(inflater, this));
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object w() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new v.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.w();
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
            contextWrapper = new v.a.a.c.c.f.a(context, this);
            FontFragmentInjector componentManager = (FontFragmentInjector) w();
            // The cast fails for any subclass other than FontPickerCallback.
            componentManager.inject((FontPickerCallback) this);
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
    public j0.b getDefaultViewModelProviderFactory() {
        // The fragment variant F is used here, where activities use B.
        j0.b modelProvider = c.f.a.a.F(this);
        if (modelProvider != null) return modelProvider;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on first attach, or when e.b of the existing wrapper is this same activity.
        c.f.a.a.o(
                contextWrapper == null || v.a.a.c.c.e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

}
