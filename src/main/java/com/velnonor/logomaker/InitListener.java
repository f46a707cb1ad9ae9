package com.velnonor.logomaker;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stateless singleton handed to MobileAds.initialize at start-up; its callback ignores the status.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public static final InitListener INSTANCE = new InitListener();

    @Override // OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
