/*
 * Sets up Hilt injection for a fragment. On the first attach it builds a fragment-scoped context
 * wrapper, lazily creates the component manager, and casts the resulting component to
 * EffectFragmentInjector to inject the concrete EffectDetailsFragment. Layout inflation and the
 * default ViewModel factory also go through the Hilt machinery. componentContext serves both as
 * the injected-once flag and as the value getContext returns.
 */
package app.background.effect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.resources.ActivityLauncher;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EffectBaseFragment
    extends Fragment
    implements GeneratedComponentManager<Object> {

  /**
   * Null until the first onAttach, and getContext returns it, so getContext gives null before
   * attach.
   */
  public ContextWrapper componentContext;
  /**
   * Volatile so that a manager published by one thread is seen fully built by threads that read it
   * outside the lock.
   */
  public volatile FragmentComponentManager generatedComponent;
  public final Object componentLock = new Object();

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrapping the inflater lets views inflated by this fragment reach the fragment's Hilt
    // component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(inflater, this)
    );
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = ActivityLauncher.getFragmentFactory(this);

    // Uses the platform default whenever the helper returns no factory.
    return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
  }
 
  @Override
  public final Object generatedComponent() {
    // component manager is created lazily, once, with double-checked locking
    if (generatedComponent == null) {

      synchronized (componentLock) {
        if (generatedComponent == null) {

          generatedComponent = new FragmentComponentManager(this);
        }
      }
    }

    return generatedComponent.generatedComponent();
  }

  public final void injectOnce() {
    if (componentContext == null) {

      // Must call super.getContext, because this class's getContext returns componentContext,
      // which is still null here.
      Context base = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(base, this);

      EffectFragmentInjector injector =
          (EffectFragmentInjector)generatedComponent();
      // Because of this cast, only EffectDetailsFragment may extend this class; any other subclass
      // fails with ClassCastException.
      injector.injectEffectFragment((EffectDetailsFragment)this);
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // a retained fragment may be re-attached to a different activity
    ContextWrapper wrapper = componentContext;
    boolean flag;
    
    // flag is false only when an earlier attach recorded a different activity; a first attach, or
    // a re-attach to the same activity, passes.
    if (wrapper != null && 
        FragmentComponentManager.findActivity(wrapper) != activity) {
      flag = false;
    } else {
      flag = true;
    }
    
    ActivityLauncher.checkState(
        flag, 
        "onAttach called multiple times with different "
        + "Context! Hilt Fragments should not be retained."
    );
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If both onAttach overloads run, the null check in injectOnce limits injection to one pass.
    injectOnce();
  }
}
