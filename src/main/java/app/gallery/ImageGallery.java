/*
 * Builds date-grouped lists of image Uris for the folder named Logo_maker in the shared MediaStore
 * image collection. getImageFolders finds that folder and hands it to getDateGroupsByBucket on API
 * 29 and later, where it is found by bucket id, or to getDateGroupsByPath on older releases, where
 * it is found by file path. Both group methods read a yyyyMMddHHmmss stamp from the end of each
 * file name and file the image under "Today", "Yesterday" or a "MMM dd, yyyy" label. They return
 * pairs of label and Uri list, and share the same grouping and ordering steps.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.resources.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class ImageGallery {
    /**
     * Scans image rows until one lies in a folder named Logo_maker and returns that folder's
     * groups. If no row matches, or the resolver returns null, the empty list made here is
     * returned. Only the first match is used, so the sort order only affects which row is reached
     * first.
     */
    public static final List<kotlin.Pair<String, List<Uri>>> getImageFolders(final Context context) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        List<kotlin.Pair<String, List<Uri>>> list = new ArrayList<>();

        // From API level 29 the folder is identified by its bucket columns; below that, by the
        // DATA file path of each image.
        if (Build.VERSION.SDK_INT >= 29) {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
            final Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        do {
                            // A null display name just fails the comparison, but a matching row
                            // with a null bucket id makes the check below throw.
                            String bucketName = query.getString(query.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                            String bucketId = query.getString(query.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                            if (Intrinsics.areEqual(bucketName, "Logo_maker")) {
                                Intrinsics.checkNotNullExpressionValue(bucketId, "folderId");
                                list = getDateGroupsByBucket(context, bucketId);
                                // break leaves the do-while at the first match; the cursor is
                                // still closed by the closeFinally call that follows the if.
                                break;
                            }
                        } while (query.moveToNext());
                    }
                } catch (Throwable th) {
                    // On any failure the cursor is closed with the throwable passed along, and the
                    // throwable is then rethrown. The closeFinally after this block therefore runs
                    // only on the normal path, and the cursor is closed once either way.
                    try {
                        throw th;
                    } finally {
                        ActivityLauncher.closeFinally(query, th);
                    }
                }
            }
            ActivityLauncher.closeFinally(query, null);
        } else {

            // Before API 29 every image row's DATA path is read, unsorted, and the folder is
            // recognised by the last segment of its path.
            final Cursor pathQuery = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, (String) null, (String[]) null, (String) null);
            if (pathQuery != null) {
                try {
                    if (pathQuery.moveToFirst()) {
                        do {
                            String path = pathQuery.getString(pathQuery.getColumnIndex(MediaStore.Images.Media.DATA));
                            Intrinsics.checkNotNullExpressionValue(path, "cursor.getString(cursor.\u2026Store.Images.Media.DATA))");
                            // Parent folder of the image and its last path segment
                            String folderPath = ActivityLauncher.dropLast(path, path.length() - kotlin.text.StringsKt.lastIndexOf(path, '/', kotlin.text.StringsKt.getLastIndex(path), false));
                            // Worked example: for "/x/Logo_maker/p.jpg" (length 19, last '/' at
                            // index 13) the count passed to dropLast is 6, the length of "/p.jpg".
                            // folderName is the text after the last '/' of folderPath. When there
                            // is no '/', lastIndexOf gives -1, so substring starts at 0 and takes
                            // the whole string.
                            String folderName = folderPath.substring(kotlin.text.StringsKt.lastIndexOf(folderPath, '/', kotlin.text.StringsKt.getLastIndex(folderPath), false) + 1);
                            Intrinsics.checkNotNullExpressionValue(folderName, "(this as java.lang.String).substring(startIndex)");
                            if (Intrinsics.areEqual(folderName, "Logo_maker")) {
                                // The folder path, not the image path, is passed on; it becomes
                                // the LIKE prefix there.
                                list = getDateGroupsByPath(context, folderPath);
                                break;
                            }
                        } while (pathQuery.moveToNext());
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        ActivityLauncher.closeFinally(pathQuery, th);
                    }
                }
            }
            ActivityLauncher.closeFinally(pathQuery, null);

        }
        return list;
    }


    public static final List<kotlin.Pair<String, List<Uri>>> getDateGroupsByPath(Context context, String str) throws IOException {
        HashMap hashMap = new HashMap();
        // Today and yesterday are formatted once per call, with the same pattern as the per-image
        // labels, so a plain string comparison decides the bucket.
        String today = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(new Date());
        Intrinsics.checkNotNullExpressionValue(today, "SimpleDateFormat(AppCons\u2026Default()).format(Date())");
        // Yesterday is the current time minus 1000*60*60*24 = 86,400,000 ms, one 24-hour span.
        String yesterday = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(new Date(System.currentTimeMillis() - (((long) 1000) * ((long) 60) * ((long) 60) * ((long) 24))));
        Intrinsics.checkNotNullExpressionValue(yesterday, "SimpleDateFormat(AppCons\u2026) - 1000 * 60 * 60 * 24))");
        ArrayList olderGroups = new ArrayList();
        ArrayList result = new ArrayList();
        // An empty-string key marks Today or Yesterday as absent. It is replaced only when a
        // non-empty group exists, and the checks near the end test for this sentinel.
        kotlin.Pair todayGroup = new kotlin.Pair("", new ArrayList());
        kotlin.Pair yesterdayGroup = new kotlin.Pair("", new ArrayList());
        // dateStrings receives one raw stamp per older image, duplicates included. dateLabels
        // receives their distinct labels in time order. Together they fix the order of the dated
        // groups.
        ArrayList<String> dateStrings = new ArrayList<>();
        ArrayList<String> dateLabels = new ArrayList<>();


        String[] projection = {"_data"};
        // The appended "%" makes this a prefix match, so images in folders nested under str are
        // included too.
        Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data LIKE ?", new String[]{str + "%"}, null);
        try {
            // Throws here if the resolver returned null, and the catch below passes that on after
            // closing.
            Intrinsics.checkNotNull(query);
            if (query.moveToFirst()) {
                do {
                    String string = query.getString(query.getColumnIndex(MediaStore.Images.Media.DATA));
                    Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(cursor.\u2026Store.Images.Media.DATA))");
                    // Date part of the file name: between the last '_' and the extension
                    String substring = string.substring(kotlin.text.StringsKt.lastIndexOf(string, '_', kotlin.text.StringsKt.getLastIndex(string), false) + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                    // Worked example: for a path ending "/d/a_b.png", the text after the last '_'
                    // is "b.png" (length 5, '.' at 1), so the count is 4, the length of ".png".
                    // With no '_' in the file name, the last '_' found may lie in a directory
                    // name.
                    String dateString = ActivityLauncher.dropLast(substring, substring.length() - kotlin.text.StringsKt.lastIndexOf(substring, '.', kotlin.text.StringsKt.getLastIndex(substring), false));
                    Intrinsics.checkNotNullParameter(dateString, "dateString");
                    Intrinsics.checkNotNullParameter("yyyyMMddHHmmss", "fromPattern");
                    Intrinsics.checkNotNullParameter("MMM dd, yyyy", "toPattern");
                    // A stamp that does not fit yyyyMMddHHmmss raises ParseException, which is
                    // caught and logged. label then stays null and the image is skipped below.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                    String label = null;
                    try {
                        Date parse = simpleDateFormat.parse(dateString);
                        if (parse != null) {
                            label = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(parse);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri uri = Uri.fromFile(new File(string));
                    String adjusted = label;
                    // A label equal to today's string becomes "Today" and one equal to yesterday's
                    // becomes "Yesterday". Any other label, null included, is kept as it is.
                    if (Intrinsics.areEqual(label, today)) {
                        label = "Today";
                    } else {
                        if (Intrinsics.areEqual(adjusted, yesterday)) {
                            adjusted = "Yesterday";
                        }
                        label = adjusted;
                    }
                    // Today and Yesterday images go straight into the map and are kept out of
                    // dateStrings, so they never appear among the dated groups.
                    if (Intrinsics.areEqual(label, "Today") || Intrinsics.areEqual(label, "Yesterday")) {
                        List uris = (List) hashMap.get(label);
                        // When the first image seen for a label is missing on disk, the label is
                        // still stored with an empty list. The isEmpty check at collection time
                        // drops such entries.
                        if (uris == null) {
                            ArrayList newUris = new ArrayList();
                            String uriString = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                            String extractedString = kotlin.text.StringsKt.replace(uriString, "file://", "", false);
                            if (new File(extractedString).exists()) {
                                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                                newUris.add(uri);
                            }
                            hashMap.put(label, newUris);
                        } else if (!uris.contains(uri)) {
                            String uriString = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                            String extractedString = kotlin.text.StringsKt.replace(uriString, "file://", "", false);
                            if (new File(extractedString).exists()) {
                                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                                uris.add(uri);
                            }
                        }
                    } else if (label != null) {
                        // The stamp is recorded before the existence check. If every file for that
                        // day is missing, its label finds no group later and adds nothing.
                        dateStrings.add(dateString);
                        List uris = (List) hashMap.get(label);
                        if (uris == null) {
                            ArrayList newUris = new ArrayList();
                            String uriString = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                            String extractedString = kotlin.text.StringsKt.replace(uriString, "file://", "", false);
                            if (new File(extractedString).exists()) {
                                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                                newUris.add(uri);
                            }
                            hashMap.put(label, newUris);
                        } else if (!uris.contains(uri)) {
                            String uriString = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                            String extractedString = kotlin.text.StringsKt.replace(uriString, "file://", "", false);
                            if (new File(extractedString).exists()) {
                                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                                uris.add(uri);
                            }
                        }
                    }

                } while (query.moveToNext());
            }
            // HashMap iteration order is unspecified, so olderGroups fills in arbitrary order; the
            // sorted stamps below set the final order. Each Uri list goes to
            // ActivityLauncher.reverse before it is filed.
            Iterator iterator = hashMap.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                List values = (List) entry.getValue();
                ActivityLauncher.reverse(values);
                // Only non-empty lists become groups, which drops labels whose files were all
                // missing.
                if (true ^ ((Collection) entry.getValue()).isEmpty()) {
                    String key = (String) entry.getKey();
                    if (Intrinsics.areEqual(key, "Today")) {
                        todayGroup = new kotlin.Pair(entry.getKey(), entry.getValue());
                    } else if (Intrinsics.areEqual(key, "Yesterday")) {
                        yesterdayGroup = new kotlin.Pair(entry.getKey(), entry.getValue());
                    } else {
                        olderGroups.add(new kotlin.Pair(entry.getKey(), entry.getValue()));
                    }
                }
            }

            Intrinsics.checkNotNullParameter(dateStrings, "$this$sort");
            // Fixed-width yyyyMMddHHmmss stamps compare as strings in time order, so after sorting
            // they run oldest first.
            if (dateStrings.size() > 1) {
                Collections.sort(dateStrings);
            }
            for (String fileDate : dateStrings) {
                Intrinsics.checkNotNullParameter(fileDate, "dateString");
                Intrinsics.checkNotNullParameter("yyyyMMddHHmmss", "fromPattern");
                Intrinsics.checkNotNullParameter("MMM dd, yyyy", "toPattern");
                SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                String dateLabel = null;
                try {
                    Date parsed = fileDateFormat.parse(fileDate);
                    if (parsed != null) {
                        dateLabel = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(parsed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each label is added on first sight, so dateLabels holds each day once, oldest
                // first, however many stamps share it.
                if (dateLabel != null && !dateLabels.contains(dateLabel)) {
                    dateLabels.add(dateLabel);
                }
            }

            // For each day in order, the first older group with that label is appended, so result
            // holds the dated groups oldest first.
            for (String dateLabel : dateLabels) {
                Iterator groupIterator = olderGroups.iterator();
                while (groupIterator.hasNext()) {
                    kotlin.Pair group = (kotlin.Pair) groupIterator.next();
                    if (Intrinsics.areEqual(dateLabel, group.getFirst())) {
                        result.add(new kotlin.Pair(dateLabel, group.getSecond()));
                        break;
                    }
                }
            }
            // Yesterday and then Today are appended only when their sentinel key was replaced. The
            // list runs oldest to newest when handed to reverse.
            if (!Intrinsics.areEqual(yesterdayGroup.getFirst(), "")) {
                result.add(yesterdayGroup);
            }
            if (!Intrinsics.areEqual(todayGroup.getFirst(), "")) {
                result.add(todayGroup);
            }
            ActivityLauncher.reverse(result);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ActivityLauncher.closeFinally(query, th);
            }
        }
        ActivityLauncher.closeFinally(query, null);

        return result;
    }


    /**
     * Groups images by bucket id with the same steps as getDateGroupsByPath. The stamp comes from
     * DISPLAY_NAME. Each Uri is a content Uri built from the row's _ID, with no existence check,
     * so every stored list has at least one entry.
     */
    public static final List<kotlin.Pair<String, List<Uri>>> getDateGroupsByBucket(Context context, String str) throws IOException {
        HashMap hashMap = new HashMap();
        String today = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(new Date());
        Intrinsics.checkNotNullExpressionValue(today, "SimpleDateFormat(AppCons\u2026Default()).format(Date())");
        String yesterday = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(new Date(System.currentTimeMillis() - (((long) 1000) * ((long) 60) * ((long) 60) * ((long) 24))));
        Intrinsics.checkNotNullExpressionValue(yesterday, "SimpleDateFormat(AppCons\u2026) - 1000 * 60 * 60 * 24))");
        String bucketId = str;
        ArrayList olderGroups = new ArrayList();
        ArrayList result = new ArrayList();
        kotlin.Pair todayGroup = new kotlin.Pair("", new ArrayList());
        kotlin.Pair yesterdayGroup = new kotlin.Pair("", new ArrayList());
        ArrayList<String> dateStrings = new ArrayList<>();
        ArrayList<String> dateLabels = new ArrayList<>();

        // The argument carries no wildcard, so this LIKE compares bucket_id against the id as
        // given.
        final Cursor query = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME}, "bucket_id LIKE ?", new String[]{bucketId}, null);
        try {
            Intrinsics.checkNotNull(query);
            if (query.moveToFirst()) {
                do {
                    String string = query.getString(query.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(cursor.\u2026ages.Media.DISPLAY_NAME))");
                    String imageId = query.getString(query.getColumnIndex(MediaStore.Images.Media._ID));
                    Intrinsics.checkNotNullExpressionValue(imageId, "cursor.getString(cursor.\u2026aStore.Images.Media._ID))");
                    // The content Uri is EXTERNAL_CONTENT_URI with the row id appended as one more
                    // path segment.
                    Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + imageId);
                    // Date part of the file name: between the last '_' and the extension
                    String substring = string.substring(kotlin.text.StringsKt.lastIndexOf(string, '_', kotlin.text.StringsKt.getLastIndex(string), false) + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                    // Worked example: for the display name "a_b.png", the text after the last '_'
                    // is "b.png" with '.' at index 1, so the count is 5 - 1 = 4, the length of
                    // ".png".
                    String dateString = ActivityLauncher.dropLast(substring, substring.length() - kotlin.text.StringsKt.lastIndexOf(substring, '.', kotlin.text.StringsKt.getLastIndex(substring), false));
                    Intrinsics.checkNotNullParameter(dateString, "dateString");
                    Intrinsics.checkNotNullParameter("yyyyMMddHHmmss", "fromPattern");
                    Intrinsics.checkNotNullParameter("MMM dd, yyyy", "toPattern");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                    String label = null;
                    try {
                        Date parse = simpleDateFormat.parse(dateString);
                        if (parse != null) {
                            label = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(parse);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same Today and Yesterday substitution as the path variant. A null label from
                    // a failed parse stays null, and that image is dropped.
                    String adjusted = label;
                    if (Intrinsics.areEqual(label, today)) {
                        label = "Today";
                    } else {
                        if (Intrinsics.areEqual(adjusted, yesterday)) {
                            adjusted = "Yesterday";
                        }
                        label = adjusted;
                    }
                    if (Intrinsics.areEqual(label, "Today") || Intrinsics.areEqual(label, "Yesterday")) {
                        List uris = (List) hashMap.get(label);
                        if (uris == null) {
                            ArrayList newUris = new ArrayList();
                            Intrinsics.checkNotNullExpressionValue(uri, "uri");
                            newUris.add(uri);
                            hashMap.put(label, newUris);
                        } else if (!uris.contains(uri)) {
                            Intrinsics.checkNotNullExpressionValue(uri, "uri");
                            uris.add(uri);
                        }
                    } else if (label != null) {
                        // Only images outside Today and Yesterday add their stamp here, duplicates
                        // included; these stamps drive the order of the dated groups.
                        dateStrings.add(dateString);
                        List uris = (List) hashMap.get(label);
                        if (uris == null) {
                            ArrayList newUris = new ArrayList();
                            Intrinsics.checkNotNullExpressionValue(uri, "uri");
                            newUris.add(uri);
                            hashMap.put(label, newUris);
                        } else if (!uris.contains(uri)) {
                            Intrinsics.checkNotNullExpressionValue(uri, "uri");
                            uris.add(uri);
                        }
                    }
                } while (query.moveToNext());
            }
            Iterator iterator = hashMap.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                List values = (List) entry.getValue();
                ActivityLauncher.reverse(values);
                if (true ^ ((Collection) entry.getValue()).isEmpty()) {
                    String key = (String) entry.getKey();
                    if (Intrinsics.areEqual(key, "Today")) {
                        todayGroup = new kotlin.Pair(entry.getKey(), entry.getValue());
                    } else if (Intrinsics.areEqual(key, "Yesterday")) {
                        yesterdayGroup = new kotlin.Pair(entry.getKey(), entry.getValue());
                    } else {
                        olderGroups.add(new kotlin.Pair(entry.getKey(), entry.getValue()));
                    }
                }
            }

            Intrinsics.checkNotNullParameter(dateStrings, "$this$sort");
            if (dateStrings.size() > 1) {
                // Sorting the fixed-width stamps as strings puts them in time order, oldest first.
                Collections.sort(dateStrings);
            }
            for (String fileDate : dateStrings) {
                Intrinsics.checkNotNullParameter(fileDate, "dateString");
                Intrinsics.checkNotNullParameter("yyyyMMddHHmmss", "fromPattern");
                Intrinsics.checkNotNullParameter("MMM dd, yyyy", "toPattern");
                SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                String dateLabel = null;
                try {
                    Date parsed = fileDateFormat.parse(fileDate);
                    if (parsed != null) {
                        dateLabel = new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(parsed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dateLabel != null && !dateLabels.contains(dateLabel)) {
                    dateLabels.add(dateLabel);
                }
            }
            // Dated groups are appended oldest first by matching each distinct label to its group.
            for (String dateLabel : dateLabels) {
                Iterator groupIterator = olderGroups.iterator();
                while (groupIterator.hasNext()) {
                    kotlin.Pair group = (kotlin.Pair) groupIterator.next();
                    if (Intrinsics.areEqual(dateLabel, group.getFirst())) {
                        result.add(new kotlin.Pair(dateLabel, group.getSecond()));
                        break;
                    }
                }
            }
            // Yesterday and Today follow only if they were found, before the final reverse call.
            if (!Intrinsics.areEqual(yesterdayGroup.getFirst(), "")) {
                result.add(yesterdayGroup);
            }
            if (!Intrinsics.areEqual(todayGroup.getFirst(), "")) {
                result.add(todayGroup);
            }
            ActivityLauncher.reverse(result);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ActivityLauncher.closeFinally(query, th);
            }
        }
        ActivityLauncher.closeFinally(query, null);

        return result;
    }
}
