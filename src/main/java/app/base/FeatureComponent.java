package app.base;

import app.background.BackgroundActivityInjector;
import app.editor.jobs.EditorActivityInjector;
import app.main.category.MainActivityInjector;
import app.cyroria.images.CyroRiaActivityInjector;
import app.share.injection.ShareActivityInjector;
import app.splash.injection.SplashActivityInjector;
import app.ui.drafts.DraftActivityInjector;

/**
 * A single type with every activity injector, so one instance can be cast to whichever injector an
 * activity needs.
 */
public abstract class FeatureComponent implements
        BackgroundActivityInjector,
        EditorActivityInjector,
        MainActivityInjector,
        DraftActivityInjector,
        CyroRiaActivityInjector,
        ShareActivityInjector,
        SplashActivityInjector,
        v.a.a.c.b.a,
        v.a.a.c.c.e.a,
        v.a.a.c.c.f.b,
        v.a.b.a {

}
