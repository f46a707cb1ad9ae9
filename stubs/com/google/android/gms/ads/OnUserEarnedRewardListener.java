/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only what this app calls. No ad ever fills. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
