package app.cyroria.images;

import com.velnonor.logomaker.screens.my_logos.CyroRiaActivity;

/**
 * Implemented by the activity's Hilt component; BaseCyroRiaActivity casts generatedComponent() to
 * this.
 */
public interface CyroRiaActivityInjector {

    void inject(CyroRiaActivity activity);
}
