/*
 * Application object that, on creation, enables AppCompat vector drawables from resources, starts
 * the Mobile Ads SDK and then asks the ad loader for native ads.
 */
package com.velnonor.logomaker;

import app.base.BaseApplication;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatDelegate;

public final class MyApplication extends BaseApplication {
    public static final MyApplication instance = null;
    public AdLoader adLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Initialisation comes before the ad request so the SDK is started when loading begins.
        MobileAds.initialize(this, InitListener.INSTANCE);
        // The second argument asks for up to five ads in one call.
        this.adLoader.loadAds(new AdRequest.Builder().build(), 5);
    }

    public static List<NativeAd> items = new ArrayList<>();
}
