/*
 * Provides a second frame type for ad slots in lists with the same behaviour: showNativeAd clears
 * the frame, then inflates the given layout resource as its new content.
 */
package com.velnonor.logomaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Slot for a native ad in a list. It stays empty until an ad is handed to it.
 */
public class BaseNativeAdViewSquare extends FrameLayout {
    public BaseNativeAdViewSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNativeAd(NativeAd nativeAd, int layoutRes) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
    }
}
