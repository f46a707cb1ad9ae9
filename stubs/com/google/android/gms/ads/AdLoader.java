/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only what this app calls. No ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No fill: every load fails at once and no native ad is delivered. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        adListener.onAdFailedToLoad(new LoadAdError());
    }

    public static class Builder {
        private AdListener adListener;

        /**
         * The context, the ad unit id and the forNativeAd listener are all dropped here, while the
         * SDK uses all three to load.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
