/*
 * Defines the activity-level generated component: one abstract type that implements each screen's
 * activity injector alongside Hilt's ActivityComponent, so a single component instance can inject
 * any of those activities. The entry points let Hilt fetch an activity's default view-model
 * factory and get builders for fragment and view child components.
 */
package app.base;

import app.background.BackgroundActivityInjector;
import app.editor.jobs.EditorActivityInjector;
import app.main.category.MainActivityInjector;
import app.cyroria.images.CyroRiaActivityInjector;
import app.share.injection.ShareActivityInjector;
import app.splash.injection.SplashActivityInjector;
import app.ui.drafts.DraftActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FeatureComponent implements
        BackgroundActivityInjector,
        EditorActivityInjector,
        MainActivityInjector,
        DraftActivityInjector,
        CyroRiaActivityInjector,
        ShareActivityInjector,
        SplashActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {

}
