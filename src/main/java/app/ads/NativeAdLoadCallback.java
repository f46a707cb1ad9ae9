package app.ads;

import androidx.annotation.NonNull;

import c.e.b.b.a.c_2;
import c.e.b.b.a.m;

/**
 * Both overrides are empty, so the adError passed to c changes nothing.
 */
public final class NativeAdLoadCallback extends c_2 {

    @Override
    public void f() {}

    @Override
    public void c(@NonNull m adError) {
    }
}
