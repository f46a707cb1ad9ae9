/*
 * Contract whose one method injects the dependencies of a ShareActivity.
 */
package app.share.injection;

import com.velnonor.logomaker.screens.share.ShareActivity;

public interface ShareActivityInjector {
    void injectActivity(ShareActivity shareActivity);
}
