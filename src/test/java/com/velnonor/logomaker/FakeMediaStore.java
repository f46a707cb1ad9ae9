/*
 * Stands in for the media provider in tests. install registers it under the MediaStore authority,
 * add inserts an image row in Pictures/Logo_maker, and query answers image queries from the
 * in-memory rows, newest first. Each row gets an id, a bucket id and a bucket name derived from
 * its relative path. Image bytes live in one cache file per id, so file(uri) and openFile agree on
 * where an image is written and read.
 */
package com.velnonor.logomaker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * Test stand-in for the device's media provider: keeps inserted images (name, folder, file) and
 * answers the image queries the gallery makes, newest first.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Kept newest first; the list is public so tests can inspect what was inserted.
     */
    public final List<ContentValues> rows = new ArrayList<>();

    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds an image as the save job names it, in Pictures/Logo_maker. */
    public Uri add(String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put("relative_path", "Pictures/Logo_maker");
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Maps a content URI's id to a cache file named media-<id>, e.g. id 2 gives media-2; nothing
     * here creates the file before something writes to it.
     */
    public File file(Uri uri) {
        return new File(getContext().getCacheDir(), "media-" + ContentUris.parseId(uri));
    }

    @Override public boolean onCreate() { return true; }

    @Override public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String folder = values.getAsString("relative_path");
        row.put(MediaStore.Images.Media._ID, rows.size() + 1);
        // Rows in the same folder share a bucket id, which query filters on; the bucket name is
        // the last path segment, e.g. Pictures/Logo_maker gives Logo_maker.
        row.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(folder.hashCode()));
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.substring(folder.lastIndexOf('/') + 1));
        // Prepending keeps the list newest first, which is the order query returns rows in.
        rows.add(0, row);
        // rows.size() is read after the add, so it equals the _ID just assigned, e.g. 1 for the
        // first insert and 2 for the second.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            // Any non-null selection is treated as a bucket filter on args[0]; the selection text
            // itself, the URI and sortOrder are ignored.
            if (selection != null && !args[0].equals(row.getAsString(MediaStore.Images.Media.BUCKET_ID))) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        try {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
