package app.editor.jobs;

import com.velnonor.logomaker.screens.editor.EditorActivity;

import app.resources.ActivityLauncher;

/**
 * a() and b() both open the next screen. c() only clears rewardedAd. All three reload both the
 * rewarded and the interstitial ad.
 */
public final class EditorAdListener extends c.e.b.b.a.l {
    public final EditorActivity activity;

    @Override
    public void a() {
        ActivityLauncher.openNextScreen(this.activity);
        activity.loadRewardedAd();
        activity.loadInterstitialAd();
    }

    @Override
    public void b(final c.e.b.b.a.a adError) {

        ActivityLauncher.openNextScreen(activity);
        activity.loadRewardedAd();
        activity.loadInterstitialAd();
    }

    @Override
    public void c() {
        activity.rewardedAd = null;
        activity.loadRewardedAd();
        activity.loadInterstitialAd();
    }

    public EditorAdListener(EditorActivity activity) {
        super();
        this.activity = activity;
    }
}
