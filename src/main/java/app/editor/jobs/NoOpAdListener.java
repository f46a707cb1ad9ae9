/*
 * Shared reward listener that ignores earned rewards; the save flow passes it when showing a
 * rewarded ad.
 */
package app.editor.jobs;

public final class NoOpAdListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
    }
}
