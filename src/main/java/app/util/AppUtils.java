/*
 * Static helpers for joining strings, appending to a caller's StringBuilder, writing an int
 * preference, logging, and reading a binder from a Parcel. No method keeps any state between
 * calls. Each append helper changes the builder it is given, so its result includes whatever the
 * builder already held.
 */
package app.util;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.velnonor.logomaker.screens.editor.EditorActivity;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {

    /**
     * Shifts, scales, then offsets: val 5, subtract 1, multiply 2, offset 3 gives (5-1)*2+3 = 11.
     */
    public static float scaleAndOffset(float val, float subtract, float multiply, float offset) {
        return (val - subtract) * multiply + offset;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Java string concatenation turns a null part into "null" and a non-null fragment into its
     * toString text.
     */
    public static String concatWithFragment(String a, Fragment b, String c) {
        return a + b + c;
    }

    public static String concatObject(String a, Object b) {
        return a + b;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The builder keeps the new text after the call, and the returned string also carries any
     * earlier content.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Puts the parser's current position text first, then the suffix.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String a) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        return sb;
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to storage in the
     * background, without reporting whether the write failed.
     */
    public static void putIntPref(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Logs under the tag "Ads" and returns a RemoteException that has no message or cause; the
     * caller decides whether to throw it.
     */
    public static RemoteException logRemoteError(String message, Throwable exception) {
        Log.e("Ads", message, exception);
        return new RemoteException();
    }

    public static void setImageFromResource(EditorActivity activity, int resId, ImageView imageView) {
        imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity.getApplicationContext(), resId));
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    /**
     * The parcel is recycled before returning, so the caller must not read from or reuse it
     * afterwards.
     */
    public static IObjectWrapper readBinder(Parcel parcel) {
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }

    /**
     * Same appends as appendFour, but it returns nothing; callers read the builder themselves.
     */
    public static void appendQuad(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * capacity only sizes the builder at the start; longer text still fits because the builder
     * grows.
     */
    public static String buildString(int capacity, String a, int b) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String buildLongString(int capacity, String a, int b, String c, int d) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Each part is turned into text with its own toString, so a missing adapter or layout manager
     * shows up as "null".
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatInt(String a, int b) {
        return a + b;
    }

    public static String concatLong(String a, long b) {
        return a + b;
    }

    public static String concatUri(String a, Uri b) {
        return a + b;
    }
}
