/*
 * Injection entry point that BaseDraftActivity casts its generated component to.
 */
package app.ui.drafts;

import com.velnonor.logomaker.screens.my_drafts.CustomDesignActivity;

public interface DraftActivityInjector {

    void inject(CustomDesignActivity activity);
}
