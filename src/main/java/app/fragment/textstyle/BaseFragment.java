/*
 * Lazily creates a Hilt fragment component manager and, on the first onAttach, injects this
 * fragment through it as a TextStyleFragment.
 */
package app.fragment.textstyle;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for TextStyleFragment only, because injection casts this to it. The fragment is injected
 * once, on its first attach.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public FragmentComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The manager is built on first request and reused, so every call returns the component of
        // the same manager.
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag stays set after detach, so reattaching the same instance never injects a second
        // time.
        if (!injected) {
            injected = true;
            ((TextStyleFragmentInjector) generatedComponent()).injectTextStyleFragment((TextStyleFragment) this);
        }
    }
}
