/*
 * Collects each native ad the loader delivers by appending it to the shared MyApplication.items
 * list, through one shared instance.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import com.velnonor.logomaker.MyApplication;

public final class NativeAdCollector implements NativeAd.OnNativeAdLoadedListener {

    public static final NativeAdCollector instance = new NativeAdCollector();

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MyApplication.items.add(nativeAd);
    }
}
