/*
 * An ad listener whose open and load-failure callbacks do nothing, so neither event triggers any
 * action here.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoadCallback extends AdListener {

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
    }
}
