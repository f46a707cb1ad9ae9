/*
 * Builds the app's dependency graph and writes injected values into its activities, fragments and
 * custom views. A DaggerAppComponent is created with AppBuilder.setModule followed by build. From
 * it, retainedComponentBuilder and then activityComponentBuilder with an activity give an
 * ActivityComponentImpl, whose fragmentComponentBuilder and viewComponentBuilder give per-fragment
 * and per-view components. Every nested component is an inner class, so all of them read the same
 * root fields: the AdLoader, EditorPrefs, MainLocalSource, EffectAdapter and FontAdapter, each
 * built once on first use under double-checked locking. View model creation runs from
 * getActivityViewModelFactory or getFragmentViewModelFactory into a HiltViewModelFactory, whose
 * map sends each view model class name to a SwitchingProvider that builds the factory and, where
 * needed, a MainLocalSourceHolder over the shared source.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.adjust.details.AdjustDetailsFragment;
import app.background.BGImageViewModelFactory;
import app.background.BackgroundAdapter;
import app.background.BackgroundFragment;
import app.background.effect.EffectAdapter;
import app.background.effect.EffectDetailsFragment;
import app.background.effect.EffectViewModelFactory;
import app.color.ColorAdapter;
import app.color.ColorPickerFragment;
import app.color.ColorViewModelFactory;
import app.contract.DraftRepository;
import app.data.fetch.MainLocalSourceHolderE;
import app.data.fetch.MainLocalSourceHolderG;
import app.data.fetch.MainLocalSourceHolderI;
import app.data.fetch.MainLocalSourceHolderK;
import app.data.fetch.MainLocalSourceHolderM;
import app.data.fetch.MainLocalSourceHolderO;
import app.data.fetch.MainLocalSourceHolderQ;
import app.data.fetch.MainLocalSourceHolderT;
import app.data.source.local.MainLocalSource;
import app.dialog.BackgroundDialog;
import app.dialog.StickerDialogFragment;
import app.dialog.TextPickerDialog;
import app.editor.jobs.EditorDetailsFragment;
import app.editor.jobs.EditorViewModelFactory;
import app.editor.jobs.LayerListAdapter;
import app.editor.text.TextDetailsFragment;
import app.font.picker.FontAdapter;
import app.font.picker.TextFontFragment;
import app.font.picker.FontViewModelFactory;
import app.font.picker.TextFontViewModelFactory;
import app.fragment.injectable.retained.TextMoveFragment;
import app.fragment.injectable.second.TextAlignmentFragment;
import app.fragment.textstyle.TextStyleFragment;
import app.gradient.picker.GradientAdapter;
import app.gradient.picker.GradientPickerFragment;
import app.gradient.picker.GradientViewModelFactory;
import app.graphics.draw.GraphicsDrawFragment;
import app.graphics.opacity.GraphicsOpacityFragment;
import app.graphics.ui.GraphicsDetailsFragment;
import app.graphics.ui.StickerViewModelFactory;
import app.main.category.CategoryAdapter;
import app.main.category.MainViewModelFactory;
import app.cyroria.images.ImageChildAdapter;
import app.cyroria.images.LogoGalleryAdapter;
import app.cyroria.images.CyroRiaViewModelFactory;
import app.prefs.EditorPrefs;
import app.resources.ActivityLauncher;
import app.ui.drafts.DraftViewModelFactory;
import app.ui.drafts.DraftsAdapter;
import app.ui.picker.StickerAdapter;
import app.ui.textshadow.BackgroundEffectHelper;
import app.ui.textsize.TextSizeFragment;
import app.ui.textspacing.TextSpacingFragment;
import app.ui.textstroke.TextStrokeFragment;
import app.ui.textstroke.TextStrokeViewModelFactory;

import com.velnonor.logomaker.MyApplication;
import com.velnonor.logomaker.screens.background.BackgroundActivity;
import com.velnonor.logomaker.screens.editor.EditorActivity;
import com.velnonor.logomaker.screens.main.MainActivity;
import com.velnonor.logomaker.screens.my_drafts.CustomDesignActivity;
import com.velnonor.logomaker.screens.my_logos.CyroRiaActivity;
import com.velnonor.logomaker.screens.share.ShareActivity;
import com.velnonor.logomaker.screens.splash_screen.SplashScreenActivity;
import com.velnonor.logomaker.view.BackgroundView;
import com.velnonor.logomaker.view.DialogCategoryView;
import com.velnonor.logomaker.view.FontView;
import com.velnonor.logomaker.view.ImageGalleryView;
import com.velnonor.logomaker.view.StickerItemView;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Root component. Its fields hold each value built once per instance, and every nested component
 * class is an inner class, so they reach these values through DaggerAppComponent.this instead of
 * through a passed reference.
 */
public final class DaggerAppComponent extends ActivityComponent {
    /**
     * Supplies the Context for EditorPrefs, MainLocalSource and the ad loader, and the Application
     * used by both view model factory methods. The constructor sets it once.
     */
    public final ApplicationContextModule appModule;
    /**
     * Starts null and is filled the first time SwitchingProvider case 5 runs. It is a
     * PrefsProvider, so every get() on it goes through getPrefsStore and yields the same
     * EditorPrefs.
     */
    public volatile Provider<EditorPrefs> prefsProvider;
    // Memoized singletons
    public volatile Object adService = new MemoizedSentinel();
    /**
     * Each of these fields, like adService above, starts with its own MemoizedSentinel instance. While a
     * field still holds one, its value has not been built yet, and that same object is the lock
     * used to build it. Two different singletons therefore never wait on each other.
     */
    public volatile Object prefsStore = new MemoizedSentinel();
    /**
     * Ends up holding the MainLocalSource built by getPurchaseManager, which every
     * MainLocalSourceHolder built by SwitchingProvider receives.
     */
    public volatile Object purchaseManager = new MemoizedSentinel();
    /**
     * Ends up holding one EffectAdapter, shared by every EffectDetailsFragment injected through
     * this root component.
     */
    public volatile Object effectCache = new MemoizedSentinel();
    /**
     * Ends up holding one FontAdapter, shared by every TextFontFragment injected through this root
     * component.
     */
    public volatile Object textCache = new MemoizedSentinel();

    /**
     * Nothing is built here. Each memoized field keeps its sentinel until its getter or inject
     * method first runs.
     */
    public DaggerAppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
    }

    /**
     * Set the module on the returned builder, then call build.
     */
    public static AppBuilder builder() {
        return new AppBuilder();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a fresh builder on each call. Each retained component it builds has its own
        // lifecycle field, so two builds share nothing retained, only the root fields.
        return new ActivityRetainedBuilder();
    }

    @Override
    public void inject(MyApplication myApplication) {
        // Goes through getAdService, so the application gets the same AdLoader that
        // SplashScreenActivity is given later.
        myApplication.adLoader = getAdService();
    }

    /**
     * Double-checked locking. Once the field holds the AdLoader, the unlocked read returns it
     * directly. While it still holds the sentinel, the thread locks that sentinel and reads again,
     * because another thread may have finished the build while this one waited. Only a thread that
     * still sees the sentinel inside the lock builds the value.
     */
    public final AdLoader getAdService() {
        Object local = adService;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = adService;
                if (local instanceof MemoizedSentinel) {
                    local = ActivityLauncher.createAdService(ActivityLauncher.getContext(appModule));
                    // Dagger's check throws IllegalStateException if, during createAdService, the
                    // field was already set to a different object. That can only happen through a
                    // reentrant call back into this getter on the same thread, since the lock is
                    // reentrant.
                    DoubleCheck.reentrantCheck(adService, local);
                    // The volatile write publishes the finished object, so a later unlocked read
                    // on any thread sees it complete.
                    adService = local;
                }
            }
        }
        return (AdLoader) local;
    }

    public static final class AppBuilder {
        public ApplicationContextModule module;

        public AppBuilder() {
        }

        /**
         * Returns this so calls chain. A second call replaces the module.
         */
        public AppBuilder setModule(ApplicationContextModule module) {
            this.module = module;
            return this;
        }

        public ActivityComponent build() {
            // The module and its class go through ActivityLauncher.checkRequirement before the
            // constructor stores the module.
            ActivityLauncher.checkRequirement(module, ApplicationContextModule.class);
            return new DaggerAppComponent(module);
        }
    }

    /**
     * Uses the same double-checked scheme as getAdService. It is static and takes the component
     * explicitly, which is how the nested components call it with DaggerAppComponent.this, so
     * every caller in this file gets one EditorPrefs per root component.
     */
    public static EditorPrefs getPrefsStore(DaggerAppComponent appComponent) {
        Object local = appComponent.prefsStore;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                // Re-read under the lock. If another thread finished first, its EditorPrefs is
                // returned and no second one is built.
                local = appComponent.prefsStore;
                if (local instanceof MemoizedSentinel) {
                    Context context = ActivityLauncher.getContext(appComponent.appModule);
                    // Kotlin's check throws NullPointerException naming the parameter if the
                    // context is null, so EditorPrefs is never constructed with null.
                    Intrinsics.checkNotNullParameter(context, "context");
                    EditorPrefs prefs = new EditorPrefs(context);
                    DoubleCheck.reentrantCheck(appComponent.prefsStore, prefs);
                    appComponent.prefsStore = prefs;
                    local = prefs;
                }
            }
        }
        return (EditorPrefs) local;
    }

    /**
     * On the first call, builds a MainLocalSource from the module's context and returns it as a
     * DraftRepository. SwitchingProvider cases 1, 4, 7, 9, 11, 13, 15 and 17 each wrap this one
     * object in their MainLocalSourceHolder, so all those holders share one source.
     */
    public static DraftRepository getPurchaseManager(DaggerAppComponent appComponent) {
        Object local = appComponent.purchaseManager;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = appComponent.purchaseManager;
                if (local instanceof MemoizedSentinel) {
                    Context context = ActivityLauncher.getContext(appComponent.appModule);
                    Intrinsics.checkNotNullParameter(context, "context");
                    MainLocalSource source = new MainLocalSource(context);
                    // Same reentrancy check as in getAdService, applied to this field.
                    DoubleCheck.reentrantCheck(appComponent.purchaseManager, source);
                    appComponent.purchaseManager = source;
                    local = source;
                }
            }
        }
        return (DraftRepository) local;
    }

    // Provides the shared EditorPrefs; the id is not used
    public final class PrefsProvider<T> implements Provider<T> {
        public PrefsProvider(int id) {
        }

        @Override
        public T get() {
            // Ignores T and always returns the root's EditorPrefs, so separate PrefsProvider
            // instances still yield one object.
            return (T) getPrefsStore(DaggerAppComponent.this);
        }
    }

    public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        public ActivityRetainedBuilder() {
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            // Each build gives a new retained component whose lifecycle field is still the
            // sentinel.
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Scope between the root and each activity. It holds one ActivityRetainedLifecycle and creates
     * activity builders, but keeps no activity itself.
     */
    public final class ActivityRetainedComponentImpl extends ViewModelComponent {
        /**
         * Holds the sentinel until getActivityRetainedLifecycle first runs, then the lifecycle
         * object of this retained component.
         */
        public volatile Object activity = new MemoizedSentinel();

        public ActivityRetainedComponentImpl() {
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Same double-checked scheme as getAdService, scoped to this retained component
            // instead of the root.
            Object local = activity;
            if (local instanceof MemoizedSentinel) {
                synchronized (local) {
                    local = activity;
                    if (local instanceof MemoizedSentinel) {
                        // Once stored, this new lifecycle object is the only one this retained
                        // component returns.
                        local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(activity, local);
                        activity = local;
                    }
                }
            }
            return (ActivityRetainedLifecycle) local;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder on each call. The activity must be set on it before build.
            return new ActivityBuilder();
        }

        public final class ActivityBuilder implements ActivityComponentBuilder {
            /**
             * Null until activity() is called. build passes it on as it is.
             */
            public Activity activity;

            public ActivityBuilder() {
            }

            @Override
            public ActivityBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                // If activity() was never called, initialize in the constructor throws
                // NullPointerException with the message "instance cannot be null".
                return new ActivityComponentImpl(activity);
            }
        }

        /**
         * One instance per activity. Its provider fields start null and are filled lazily by
         * getViewModelProviders and SwitchingProvider.get, so the activity and every fragment
         * component built from it share them.
         */
        public final class ActivityComponentImpl extends FeatureComponent {
            /**
             * Read by getActivityViewModelFactory, which casts it to ComponentActivity and reads
             * its intent.
             */
            public final Activity activity;
            /**
             * Holds SwitchingProvider 2, which builds ColorViewModelFactory.
             */
            public volatile Provider<ColorViewModelFactory> pageProvider;
            /**
             * Wraps the activity itself as the Context given to the factories of cases 2, 5, 18
             * and 19. It is set once in initialize, before any provider can read it.
             */
            public Provider<Context> activityProvider;
            public volatile Provider<EditorViewModelFactory> editorProvider;
            public volatile Provider<DraftViewModelFactory> draftProvider;
            public volatile Provider<MainViewModelFactory> mainProvider;
            public volatile Provider<EffectViewModelFactory> effectProvider;
            public volatile Provider<CyroRiaViewModelFactory> cyroRiaProvider;
            /**
             * Holds SwitchingProvider 0, which builds BGImageViewModelFactory.
             */
            public volatile Provider<BGImageViewModelFactory> fontProvider;
            public volatile Provider<GradientViewModelFactory> gradientProvider;
            /**
             * Holds SwitchingProvider 8, which builds FontViewModelFactory. It is separate from
             * textFontProvider, which holds id 18.
             */
            public volatile Provider<FontViewModelFactory> fontViewModelProvider;
            public volatile Provider<StickerViewModelFactory> stickerProvider;
            public volatile Provider<TextFontViewModelFactory> textFontProvider;
            public volatile Provider<TextStrokeViewModelFactory> textStrokeProvider;
            /**
             * Holder provider fields: each is set the first time its factory case runs, and each
             * get() on it builds a new holder around the shared MainLocalSource.
             */
            public volatile Provider<MainLocalSourceHolderE> holderEProvider;
            /**
             * Holds SwitchingProvider 4, the MainLocalSourceHolderG provider given to
             * DraftViewModelFactory.
             */
            public volatile Provider<MainLocalSourceHolderG> navProvider;
            public volatile Provider<MainLocalSourceHolderI> holderIProvider;
            public volatile Provider<MainLocalSourceHolderK> holderKProvider;
            public volatile Provider<MainLocalSourceHolderM> holderMProvider;
            public volatile Provider<MainLocalSourceHolderO> holderOProvider;
            public volatile Provider<MainLocalSourceHolderQ> holderQProvider;
            public volatile Provider<MainLocalSourceHolderT> holderTProvider;

            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
                // Runs in the constructor, so activityProvider exists before any SwitchingProvider
                // can read it.
                initialize(activity);
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // A new builder on each call; the fragment must be set on it before build.
                return new FragmentBuilder();
            }

            @Override
            public ViewComponentBuilder viewComponentBuilder() {
                return new ViewBuilder();
            }

            private void initialize(final Activity activityParam) {
                // Rejects a null activity before InstanceFactory wraps it. This message is what a
                // caller sees after building without an activity.
                Objects.requireNonNull(activityParam, "instance cannot be null");
                this.activityProvider = InstanceFactory.create(activityParam);
            }

            /**
             * Each activity inject method writes fields on the given activity. Shared values come
             * from the root getters, while every adapter created here is new on each call, so no
             * two activities hold the same adapter object.
             */
            @Override
            public void injectEditorActivity(EditorActivity editorActivity) {
                editorActivity.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                editorActivity.adapter = new LayerListAdapter();
            }

            @Override
            public void inject(BackgroundActivity backgroundActivity) {
                backgroundActivity.imageAdapter = new BackgroundAdapter();
                backgroundActivity.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
            }

            @Override
            public void inject(CyroRiaActivity cyroRiaActivity) {
                cyroRiaActivity.imageAdapter = new LogoGalleryAdapter();
                getPrefsStore(DaggerAppComponent.this);
            }

            @Override
            public void inject(MainActivity mainActivity) {
                mainActivity.categoryAdapter = new CategoryAdapter();
                mainActivity.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
            }

            @Override
            public void injectActivity(SplashScreenActivity splashActivity) {
                // Gets the same AdLoader that inject(MyApplication) stored, since both go through
                // getAdService.
                splashActivity.adService = DaggerAppComponent.this.getAdService();
            }

            @Override
            public void injectActivity(ShareActivity shareActivity) {
                shareActivity.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
            }

            @Override
            public void inject(CustomDesignActivity customDesignActivity) {
                customDesignActivity.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                customDesignActivity.draftAdapter = new DraftsAdapter();
            }

            public final class ViewBuilder implements ViewComponentBuilder {
                public View view;

                public ViewBuilder() {
                }

                @Override
                public ViewBuilder view(View view) {
                    this.view = view;
                    return this;
                }

                @Override
                public ViewComponentImpl build() {
                    // Each build gives a new, separate view component.
                    return new ViewComponentImpl(view);
                }
            }

            /**
             * Binds fields on custom views. It holds no state, so each bind call only reads the
             * root's shared EditorPrefs or creates a new adapter.
             */
            public final class ViewComponentImpl extends ServiceComponent {

                public ViewComponentImpl(View view) {
                }

                @Override
                public void bindFontView(FontView fontView) {
                    fontView.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void bindImageGalleryView(ImageGalleryView imageGalleryView) {
                    // A new ImageChildAdapter for each ImageGalleryView bound.
                    imageGalleryView.imgChildAdapter = new ImageChildAdapter();
                }

                @Override
                public void bindBackgroundView(BackgroundView backgroundView) {
                    backgroundView.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void bindDialogCategoryView(DialogCategoryView dialogCategoryView) {
                    dialogCategoryView.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void bindStickerItemView(StickerItemView stickerItemView) {
                    stickerItemView.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }
            }

            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Activity activity = this.activity;
                // The Application is taken from the module's context, not from the activity. The
                // cast throws ClassCastException if that application context is not an
                // Application.
                Application applicationContext = (Application) ActivityLauncher.getContext(DaggerAppComponent.this.appModule).getApplicationContext();
                // Guards the value with Dagger's standard message for a provider that must not
                // return null.
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                // A new map is built on each call, but its values are the cached provider fields,
                // so the providers themselves are reused.
                Map map = getViewModelProviders();
                // Throws ClassCastException for an activity that is not a ComponentActivity. Both
                // factories below need it as their owner.
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                // An activity without an intent gives null extras, which
                // SavedStateViewModelFactory accepts as no default arguments.
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, componentActivity, extras);
                // HiltViewModelFactory looks up the requested view model's class name in the map
                // and builds through that entry. Class names not in the map go to the saved-state
                // factory.
                HiltViewModelFactory factory = new HiltViewModelFactory(componentActivity, extras, savedStateFactory, map);
                // Returned as a one-element immutable set.
                return ImmutableSet.of(factory);
            }

            // View model class names mapped to the providers of their factories
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelProviders() {
                // The expected size, 12, equals the number of put calls below, so the builder's
                // storage is sized once.
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
                // Each block reads a provider field, creates a SwitchingProvider only while the
                // field is null, and stores it. The id must match the case in
                // SwitchingProvider.get that builds the factory for the view model named in the
                // key.
                Provider bgImageProvider = fontProvider;
                if (bgImageProvider == null) {
                    bgImageProvider = new SwitchingProvider<>(0);
                    fontProvider = bgImageProvider;
                }
                // Each key must be the view model's exact class name. A misspelled key leaves that
                // view model without a factory from this map.
                builder.put("com.velnonor.logomaker.screens.background.BGImageViewModel", bgImageProvider);
                // Id 2 needs no holder provider; its case hands activityProvider straight to
                // ColorViewModelFactory.
                Provider colorProvider = pageProvider;
                if (colorProvider == null) {
                    colorProvider = new SwitchingProvider<>(2);
                    pageProvider = colorProvider;
                }
                builder.put("com.velnonor.logomaker.screens.color_picker.ColorPickerViewModel", colorProvider);
                // Worked path: id 3 stores SwitchingProvider 4 in navProvider and returns a
                // DraftViewModelFactory holding it. A get() on navProvider then builds a
                // MainLocalSourceHolderG around the shared MainLocalSource.
                Provider drafts = draftProvider;
                if (drafts == null) {
                    drafts = new SwitchingProvider<>(3);
                    draftProvider = drafts;
                }
                builder.put("com.velnonor.logomaker.screens.my_drafts.DraftViewModel", drafts);
                Provider editor = editorProvider;
                if (editor == null) {
                    // Id 5 builds EditorViewModelFactory from activityProvider plus the root's
                    // PrefsProvider.
                    editor = new SwitchingProvider<>(5);
                    editorProvider = editor;
                }
                builder.put("com.velnonor.logomaker.screens.editor.EditorViewModel", editor);
                Provider effect = effectProvider;
                if (effect == null) {
                    effect = new SwitchingProvider<>(6);
                    effectProvider = effect;
                }
                builder.put("com.velnonor.logomaker.screens.background_effect.EffectViewModel", effect);
                Provider font = fontViewModelProvider;
                if (font == null) {
                    // Id 8 is FontViewModel. TextFontViewModel below uses id 18, so the two font
                    // view models have separate factories.
                    font = new SwitchingProvider<>(8);
                    fontViewModelProvider = font;
                }
                builder.put("com.velnonor.logomaker.screens.text_font.FontViewModel", font);
                Provider gradient = gradientProvider;
                if (gradient == null) {
                    gradient = new SwitchingProvider<>(10);
                    gradientProvider = gradient;
                }
                builder.put("com.velnonor.logomaker.screens.background_gradient.GradientColorViewModel", gradient);
                Provider main = mainProvider;
                if (main == null) {
                    main = new SwitchingProvider<>(12);
                    mainProvider = main;
                }
                builder.put("com.velnonor.logomaker.screens.main.MainViewModel", main);
                Provider cyroRia = cyroRiaProvider;
                if (cyroRia == null) {
                    cyroRia = new SwitchingProvider<>(14);
                    cyroRiaProvider = cyroRia;
                }
                builder.put("com.velnonor.logomaker.screens.my_logos.CyroRiaViewModel", cyroRia);
                Provider sticker = stickerProvider;
                if (sticker == null) {
                    sticker = new SwitchingProvider<>(16);
                    stickerProvider = sticker;
                }
                builder.put("com.velnonor.logomaker.screens.graphics.StickerViewModel", sticker);
                Provider textFont = textFontProvider;
                if (textFont == null) {
                    // Ids 18 and 19, like id 2, take activityProvider directly and have no holder
                    // case.
                    textFont = new SwitchingProvider<>(18);
                    textFontProvider = textFont;
                }
                builder.put("com.velnonor.logomaker.screens.text_font.TextFontViewModel", textFont);
                Provider textStroke = textStrokeProvider;
                if (textStroke == null) {
                    textStroke = new SwitchingProvider<>(19);
                    textStrokeProvider = textStroke;
                }
                builder.put("com.velnonor.logomaker.screens.text_stroke.TextStrokeViewModel", textStroke);
                // From here the entries array is read directly: the key of pair i sits at 2i, its
                // value at 2i+1, and size counts pairs.
                // No entries: the shared c.e.c.b.h.i is returned and nothing is allocated.
                // A single entry needs no hash table, so null is passed in its place.
                // With size of at least 2, max - 1 is at least 1, so highestOneBit never
                // returns 0 here.
                // 751619276 is about 0.7 × 2^30, so below it the doubling can stop under
                // 2^30 without overflowing. Worked example for the 12 entries above:
                // highestOneBit(11) = 8, doubled to 16; 16 × 0.7 = 11.2 < 12, so the table
                // doubles to 32; 32 × 0.7 = 22.4 ≥ 12, so it stops at 32 slots.
                // Smallest power of two that keeps the load factor under 0.7
                // At or above the threshold the table is fixed at 2^30 slots, and 2^30
                // or more entries are rejected.
                // tableSize is a power of two, so bucket & mask keeps the probe in
                // range and wraps it back to slot 0.
                // Slot width follows table size. A table of at most 128 slots holds at
                // most 89 entries at load 0.7. The largest key index is then 176,
                // below 255, which marks an empty slot.
                // Filling with -1 marks every slot empty; it reads back as 255
                // after & 0xff.
                // A slot stores the key's index into entries, not the pair
                // number, so entries[previous] is the stored key itself.
                // keyIndex is even, so ^ 1 adds one and lands on the value.
                // Reading the byte unsigned keeps key indices 128 to 254
                // from turning negative.
                // The same key is already in the table. Building fails, so
                // a duplicate never silently replaces an earlier entry.
                // Linear probing: the next loop pass masks the bucket, so
                // probing wraps. It ends because load below 0.7 always
                // leaves an empty slot.
                // Same as the byte table with 16-bit slots. Up to 32768 slots hold
                // at most 22937 entries, so the largest key index is 45872, below
                // 65535, which marks empty.
                // Larger tables use int slots. Here -1 marks empty directly and
                // needs no unsigned mask.
                return builder.build();
            }

            /**
             * One instance per fragment, built from an activity component. It reaches that
             * component's provider fields and the root's singletons through the enclosing
             * instances.
             */
            public final class FragmentComponentImpl extends FragmentComponent {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    Fragment fragment = this.fragment;
                    // Same Application lookup and null guard as in getActivityViewModelFactory.
                    Application applicationContext = (Application) ActivityLauncher.getContext(DaggerAppComponent.this.appModule).getApplicationContext();
                    Objects.requireNonNull(applicationContext,
                            "Cannot return null from a non-@Nullable @Provides method");
                    // Uses the parent activity component's map, so a fragment and its activity
                    // share one provider per view model.
                    Map map = ActivityComponentImpl.this.getViewModelProviders();
                    // Arguments may be null. The null is passed on as no default arguments, as
                    // with the activity's extras.
                    Bundle arguments = fragment.getArguments();
                    // Here the fragment, not the activity, is the owner, so the saved-state
                    // registry used is the fragment's.
                    SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, fragment, arguments);
                    HiltViewModelFactory factory = new HiltViewModelFactory(fragment, arguments, savedStateFactory, map);
                    return ImmutableSet.of(factory);
                }

                /**
                 * Fragment inject methods follow the activity ones. The root's EditorPrefs is
                 * shared, and each ColorAdapter, GradientAdapter, CategoryAdapter, StickerAdapter
                 * or BackgroundAdapter built here is new on each call.
                 */
                @Override
                public void injectTextDetailsFragment(TextDetailsFragment textDetailsFragment) {
                    textDetailsFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void inject(GraphicsOpacityFragment graphicsOpacityFragment) {
                    graphicsOpacityFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectBackgroundEffectHelper(BackgroundEffectHelper backgroundEffectHelper) {
                    backgroundEffectHelper.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                    backgroundEffectHelper.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectGradientFragment(GradientPickerFragment gradientPickerFragment) {
                    gradientPickerFragment.gradientAdapter = new GradientAdapter();
                }

                @Override
                public void injectBackgroundFragment(BackgroundFragment backgroundFragment) {
                    // This BackgroundFragment takes the EditorPrefs in a field named prefs.
                    backgroundFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectFragment(ColorPickerFragment colorPickerFragment) {
                    colorPickerFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                    colorPickerFragment.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectGraphicsDrawFragment(GraphicsDrawFragment graphicsDrawFragment) {
                    graphicsDrawFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                    graphicsDrawFragment.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectTextSizeFragment(TextSizeFragment textSizeFragment) {
                    textSizeFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                /**
                 * Takes app.ui.textstyle.BackgroundFragment, a different type from
                 * app.background.BackgroundFragment above, even though both methods share a name.
                 */
                @Override
                public void injectBackgroundFragment(app.ui.textstyle.BackgroundFragment backgroundFragment) {
                    backgroundFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectTextStyleFragment(TextStyleFragment textStyleFragment) {
                    textStyleFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void inject(TextFontFragment textFontFragment) {
                    getPrefsStore(DaggerAppComponent.this);
                    DaggerAppComponent appComponent = DaggerAppComponent.this;
                    // Unlike the adapters elsewhere, the FontAdapter comes from the root's
                    // textCache through the same double-checked scheme as getAdService. Every
                    // TextFontFragment injected through this root therefore gets one shared
                    // instance.
                    Object local = appComponent.textCache;
                    if (local instanceof MemoizedSentinel) {
                        synchronized (local) {
                            local = appComponent.textCache;
                            if (local instanceof MemoizedSentinel) {
                                local = new FontAdapter();
                                // Same reentrancy check as in getAdService, applied to textCache.
                                DoubleCheck.reentrantCheck(appComponent.textCache, local);
                                appComponent.textCache = local;
                            }
                        }
                    }
                    textFontFragment.fontAdapter = (FontAdapter) local;
                }

                @Override
                public void inject13(TextPickerDialog textPickerDialog) {
                    textPickerDialog.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void inject(StickerDialogFragment stickerDialogFragment) {
                    // Fully qualified because the simple name CategoryAdapter is imported from
                    // app.main.category.
                    stickerDialogFragment.categoryAdapter = new app.ui.picker.CategoryAdapter();
                    stickerDialogFragment.stickerItemAdapter = new StickerAdapter();
                    stickerDialogFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectTextSpacingFragment(TextSpacingFragment textSpacingFragment) {
                    textSpacingFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectEffectFragment(EffectDetailsFragment effectDetailsFragment) {
                    effectDetailsFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                    // The EffectAdapter is memoized in the root's effectCache the same way as the
                    // FontAdapter, so all EffectDetailsFragments share one instance.
                    DaggerAppComponent appComponent = DaggerAppComponent.this;
                    Object local = appComponent.effectCache;
                    if (local instanceof MemoizedSentinel) {
                        synchronized (local) {
                            local = appComponent.effectCache;
                            if (local instanceof MemoizedSentinel) {
                                local = new EffectAdapter();
                                DoubleCheck.reentrantCheck(appComponent.effectCache, local);
                                appComponent.effectCache = local;
                            }
                        }
                    }
                    effectDetailsFragment.effectAdapter = (EffectAdapter) local;
                }

                @Override
                public void inject(TextStrokeFragment textStrokeFragment) {
                    textStrokeFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                    textStrokeFragment.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectBackgroundDialog(BackgroundDialog backgroundDialog) {
                    backgroundDialog.backgroundCategoryAdapter = new app.ui.picker.CategoryAdapter();
                    // Fully qualified because the simple name BackgroundAdapter is imported from
                    // app.background.
                    backgroundDialog.backgroundItemAdapter = new app.ui.picker.BackgroundAdapter();
                    getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectGraphicsDetailsFragment(GraphicsDetailsFragment graphicsDetailsFragment) {
                    graphicsDetailsFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectTextAlignmentFragment(TextAlignmentFragment textAlignmentFragment) {
                    textAlignmentFragment.defaultSharedPref = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectAdjustDetailsFragment(AdjustDetailsFragment adjustDetailsFragment) {
                }

                @Override
                public void injectEditorDetailsFragment(EditorDetailsFragment editorDetailsFragment) {
                }

                @Override
                public void injectTextMoveFragment(TextMoveFragment textMoveFragment) {
                }
            }

            public final class FragmentBuilder implements FragmentComponentBuilder {
                /**
                 * Null until fragment() is called. build passes it on as it is.
                 */
                public Fragment fragment;

                public FragmentBuilder() {
                }

                @Override
                public FragmentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponentImpl build() {
                    // A fragment never set through fragment() reaches the component as null, and
                    // getFragmentViewModelFactory then throws NullPointerException at
                    // fragment.getArguments().
                    return new FragmentComponentImpl(fragment);
                }
            }

            /**
             * One Provider class covers every factory and holder of this activity component, and
             * the id chosen at construction picks the case in get(). No case caches its result:
             * each get() builds a new factory or holder, and only the providers those objects
             * receive are cached, in the activity component's fields.
             */
            @SuppressWarnings({
                    "rawtypes",
                    "unchecked"
            })
            public final class SwitchingProvider<T> implements Provider<T> {
                // Fixed at construction. Only 0 to 19 have a case.
                public final int id;

                public SwitchingProvider(int id) {
                    this.id = id;
                }

                @Override public T get() {
                    // Ids pair up: a factory case reads or creates the provider field for the next
                    // id and hands it to the factory, and that next id's case builds the holder.
                    // For example, get() on id 6 stores SwitchingProvider 7 in holderIProvider and
                    // returns an EffectViewModelFactory holding it; get() on that provider builds
                    // a MainLocalSourceHolderI.
                    switch (id) {
                        case 0: { // com.velnonor.logomaker.screens.background.BGImageViewModel
                            Provider provider = holderEProvider;
                            if (provider == null) {
                                // Created only while the field is null, so later factories reuse
                                // the same holder provider.
                                provider = new SwitchingProvider<>(1);
                                holderEProvider = provider;
                            }
                            return (T) new BGImageViewModelFactory(provider);
                        }

                        case 1:
                            // Each call builds a new holder, but getPurchaseManager gives every
                            // holder the same MainLocalSource.
                            return (T) new MainLocalSourceHolderE(getPurchaseManager(DaggerAppComponent.this));

                        case 2: // com.velnonor.logomaker.screens.color_picker.ColorPickerViewModel
                            return (T) new ColorViewModelFactory(activityProvider);

                        case 3: { // com.velnonor.logomaker.screens.my_drafts.DraftViewModel
                            Provider provider = navProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(4);
                                navProvider = provider;
                            }
                            return (T) new DraftViewModelFactory(provider);
                        }

                        case 4:
                            return (T) new MainLocalSourceHolderG(getPurchaseManager(DaggerAppComponent.this));

                        case 5: { // com.velnonor.logomaker.screens.editor.EditorViewModel
                            Provider activitySource = activityProvider;
                            // The root's PrefsProvider is created on first use and stored on the
                            // root, so EditorViewModelFactories from different activities share
                            // it.
                            Provider prefs = DaggerAppComponent.this.prefsProvider;
                            if (prefs == null) {
                                prefs = new PrefsProvider<>(0);
                                DaggerAppComponent.this.prefsProvider = prefs;
                            }
                            return (T) new EditorViewModelFactory(activitySource, prefs);
                        }

                        case 6: { // com.velnonor.logomaker.screens.background_effect.EffectViewModel
                            Provider provider = holderIProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(7);
                                holderIProvider = provider;
                            }
                            return (T) new EffectViewModelFactory(provider);
                        }

                        case 7:
                            return (T) new MainLocalSourceHolderI(getPurchaseManager(DaggerAppComponent.this));

                        case 8: { // com.velnonor.logomaker.screens.text_font.FontViewModel
                            Provider provider = holderKProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(9);
                                holderKProvider = provider;
                            }
                            return (T) new FontViewModelFactory(provider);
                        }

                        case 9:
                            return (T) new MainLocalSourceHolderK(getPurchaseManager(DaggerAppComponent.this));

                        case 10: { // com.velnonor.logomaker.screens.background_gradient.GradientColorViewModel
                            Provider provider = holderMProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(11);
                                holderMProvider = provider;
                            }
                            return (T) new GradientViewModelFactory(provider);
                        }

                        case 11:
                            return (T) new MainLocalSourceHolderM(getPurchaseManager(DaggerAppComponent.this));

                        case 12: { // com.velnonor.logomaker.screens.main.MainViewModel
                            Provider provider = holderOProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(13);
                                holderOProvider = provider;
                            }
                            return (T) new MainViewModelFactory(provider);
                        }

                        case 13:
                            return (T) new MainLocalSourceHolderO(getPurchaseManager(DaggerAppComponent.this));

                        case 14: { // com.velnonor.logomaker.screens.my_logos.CyroRiaViewModel
                            Provider provider = holderQProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(15);
                                holderQProvider = provider;
                            }
                            return (T) new CyroRiaViewModelFactory(provider);
                        }

                        case 15:
                            return (T) new MainLocalSourceHolderQ(getPurchaseManager(DaggerAppComponent.this));

                        case 16: { // com.velnonor.logomaker.screens.graphics.StickerViewModel
                            Provider provider = holderTProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(17);
                                holderTProvider = provider;
                            }
                            return (T) new StickerViewModelFactory(provider);
                        }

                        case 17:
                            return (T) new MainLocalSourceHolderT(getPurchaseManager(DaggerAppComponent.this));

                        case 18: // com.velnonor.logomaker.screens.text_font.TextFontViewModel
                            return (T) new TextFontViewModelFactory(activityProvider);

                        case 19: // com.velnonor.logomaker.screens.text_stroke.TextStrokeViewModel
                            return (T) new TextStrokeViewModelFactory(activityProvider);

                        default:
                            // An id outside 0 to 19 throws AssertionError carrying the id, so a
                            // wrong id set in getViewModelProviders shows up on the first get() of
                            // that provider.
                            throw new AssertionError(id);
                    }
                }
            }
        }
    }

}
