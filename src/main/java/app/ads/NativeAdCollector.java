package app.ads;

import c.e.b.b.a.c0.c_2;

import com.velnonor.logomaker.MyApplication;

/**
 * Collects loaded native ads into MyApplication.items, the shared list BackgroundAdapter reads
 * from.
 */
public final class NativeAdCollector implements c_2.c_3 {

    public static final NativeAdCollector instance = new NativeAdCollector();

    @Override
    public final void a(c_2 nativeAd) {
        MyApplication.items.add(nativeAd);
    }
}
