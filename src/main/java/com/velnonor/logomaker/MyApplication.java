package com.velnonor.logomaker;

import app.base.BaseApplication;

import c.e.b.b.a.c0.c_2;
import c.e.b.b.a.e;
import c.e.b.b.a.f;
import c.e.b.b.a.o;

import java.util.ArrayList;
import java.util.List;

import u.b.c.k;

public final class MyApplication extends BaseApplication {
    public static final MyApplication instance = null;
    public e adLoader;

    @Override
    public void onCreate() {
        // Base application setup runs before the other startup calls.
        super.onCreate();
        k.v(true);
        o.k(this, InitListener.INSTANCE);
        this.adLoader.a(new f.a().a(), 5);
    }

    /**
     * Static list shared process-wide; it lives as long as the process.
     */
    public static List<c_2> items = new ArrayList<>();
}
