/*
 * Full-screen ad callback for the editor. When an ad closes or cannot be shown, the app moves on
 * to the next screen. Every event also starts preloading both a rewarded and an interstitial ad.
 */
package app.editor.jobs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velnonor.logomaker.screens.editor.EditorActivity;

import app.resources.ActivityLauncher;

public final class EditorAdListener extends FullScreenContentCallback {
    public final EditorActivity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        ActivityLauncher.openNextScreen(this.activity);
        activity.loadRewardedAd();
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {

        ActivityLauncher.openNextScreen(activity);
        activity.loadRewardedAd();
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is cleared before reloading, so the rewarded ad just shown is not shown
        // again from this field.
        activity.rewardedAd = null;
        activity.loadRewardedAd();
        activity.loadInterstitialAd();
    }

    public EditorAdListener(EditorActivity activity) {
        super();
        this.activity = activity;
    }
}
