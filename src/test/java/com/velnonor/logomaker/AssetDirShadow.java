package com.velnonor.logomaker;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Host fix: Robolectric 4.18's AssetManager.list(dir) returns the files of nested folders as
 * "sub/file"; Android returns the folder names. This keeps each name's first part, once.
 * Use with @Config(shadows = AssetDirShadow.class).
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetDirShadow extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager10.nativeList(ptr, path);
        if (names == null) return null;
        Set<String> entries = new LinkedHashSet<>();
        for (String name : names) entries.add(name.split("/", 2)[0]);
        return entries.toArray(new String[0]);
    }
}
