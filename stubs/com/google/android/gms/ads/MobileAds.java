/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real SDK: only what this app calls. No ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Answers at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status passed here holds nothing, unlike the SDK's per-adapter status map.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
