/*
 * Each method forwards its arguments to one library call or a few framework calls and keeps no
 * state of its own, so behaviour and exceptions are those of the callee. The editor-specific pair
 * chains screen changes and ad reloads on an EditorActivity.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdLoader;
import com.velnonor.logomaker.screens.editor.EditorActivity;
import com.velnonor.logomaker.screens.share.ShareActivity;

import java.io.Closeable;
import java.util.List;

import app.ads.NativeAdCollector;
import app.ads.NativeAdLoadCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.Preconditions;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The app's static helpers: Hilt and Dagger runtime calls, flow builders, Kotlin stdlib calls, and the app's own
 * screen, toast and ad helpers.
 */
public final class ActivityLauncher {

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity) {
        // Hilt's default factory for the activity, so the ViewModels it creates can receive
        // injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(activity);
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static <T> void checkRequirement(T requirement, Class<T> clazz) {
        // Dagger throws IllegalStateException naming clazz when requirement is null, so a
        // component builder missing a module fails when the component is built.
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static Context getContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    /**
     * The native-ad loader: each loaded ad goes to NativeAdCollector (MyApplication.items). Google's test
     * native ad unit.
     */
    public static AdLoader createAdService(Context context) {
        // The loader sends each loaded native ad to the shared NativeAdCollector and load events
        // to a fresh NativeAdLoadCallback; nothing is requested until the caller calls loadAd or
        // loadAds.
        return new AdLoader.Builder(context, "ca-app-pub-3940256099942544/2247696110")
                .forNativeAd(NativeAdCollector.instance)
                .withAdListener(new NativeAdLoadCallback())
                .build();
    }

    /**
     * flow { block } for a fetch, a suspend (FlowCollector) -> Unit.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Flow<T> toFlow(Function2 block) {
        // The flow is cold: block runs again from the start for every collector.
        return FlowKt.flow(block);
    }

    public static <T> StateFlow<T> toStateFlow(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        // The StateFlow reports initialValue until flow emits, and started decides when collection
        // in scope begins and stops.
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // Closes closeable; when cause is non-null, an exception from close is added to cause as
        // suppressed instead of replacing it.
        CloseableKt.closeFinally(closeable, cause);
    }

    public static String dropLast(String text, int n) {
        // Example: dropLast("logo.png", 4) gives "logo"; an n at or above the length leaves no
        // characters, and a negative n throws IllegalArgumentException.
        return StringsKt.dropLast(text, n);
    }

    public static <T> void reverse(List<T> list) {
        // Reverses in place, so list must be mutable.
        CollectionsKt.reverse(list);
    }

    public static void setTextColorRes(TextView textView, Context context, @ColorRes int id) {
        // ContextCompat resolves the colour resource against the context's theme before it is set.
        textView.setTextColor(ContextCompat.getColor(context, id));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void launch(Activity activity, Class<?> activityClass) {
        // An explicit Intent with no flags, so the new screen is pushed on top of the activity's
        // task.
        activity.startActivity(new Intent(activity, activityClass));
    }

    /**
     * After a save, the share screen.
     */
    public static void openNextScreen(EditorActivity activity) {
        launch(activity, ShareActivity.class);
    }

    /**
     * A shown interstitial is used up, so the next one is loaded.
     */
    public static void onAdFinished(EditorActivity activity) {
        activity.loadInterstitialAd();
    }

    /**
     * Fills points with the (x, y) pairs of coords, in order.
     */
    public static void toPointList(float[] coords, PointF[] points) {
        // The loop is bounded by points.length, so coords needs at least twice that many values,
        // and extra values are ignored. Example: coords {1, 2, 3, 4} with two slots gives (1, 2)
        // and (3, 4).
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(coords[2 * i], coords[2 * i + 1]);
        }
    }
}
