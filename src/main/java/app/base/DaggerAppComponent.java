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
import app.font.picker.FontPickerCallback;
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

import u.p.f0;
import u.p.h0;
import u.p.j0;

import y.l.b.j;

/**
 * Application-wide component. Every singleton stored here lives as long as this instance. The
 * nested classes are inner classes, so they reach these fields through DaggerAppComponent.this.
 */
public final class DaggerAppComponent extends ActivityComponent {
    public final v.a.a.c.d.a appModule;
    /**
     * Null until SwitchingProvider case 5 first needs it. It is then kept, so editor factories
     * from every activity share one PrefsProvider.
     */
    public volatile x.a.a<EditorPrefs> prefsProvider;
    // Memoized singletons
    public volatile Object adService = new v.b.c_2();
    /**
     * Each of these fields, like adService above, starts with its own v.b.c_2 instance. While a
     * field still holds one, its value has not been built yet, and that same object is the lock
     * used to build it. Two different singletons therefore never wait on each other.
     */
    public volatile Object prefsStore = new v.b.c_2();
    public volatile Object purchaseManager = new v.b.c_2();
    public volatile Object effectCache = new v.b.c_2();
    public volatile Object textCache = new v.b.c_2();

    public DaggerAppComponent(v.a.a.c.d.a appModule) {
        this.appModule = appModule;
    }

    /**
     * Each build() gives a new component, and singletons are held per component. A second
     * component would get its own set of them.
     */
    public static AppBuilder builder() {
        return new AppBuilder();
    }

    @Override
    public v.a.a.c.a.b b() {
        return new ActivityRetainedBuilder();
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
        myApplication.adService = getAdService();
    }

    /**
     * Creates the ad service from the module's context on the first call and returns that one
     * instance afterwards. The volatile read outside the lock lets later calls skip
     * synchronization. The re-read inside the lock stops a thread that waited from building a
     * second instance.
     */
    public final c.e.b.b.a.e getAdService() {
        Object local = adService;
        if (local instanceof v.b.c_2) {
            synchronized (local) {
                local = adService;
                if (local instanceof v.b.c_2) {
                    local = ActivityLauncher.createAdService(ActivityLauncher.getContext(appModule));
                    v.b.a.a(adService, local);
                    // The volatile write comes after the instance is complete, so readers that see
                    // it get a finished object and never take the lock.
                    adService = local;
                }
            }
        }
        return (c.e.b.b.a.e) local;
    }

    public static final class AppBuilder {
        public v.a.a.c.d.a module;

        public AppBuilder() {
        }

        public AppBuilder setModule(v.a.a.c.d.a module) {
            this.module = module;
            return this;
        }

        public ActivityComponent build() {
            ActivityLauncher.checkRequirement(module, v.a.a.c.d.a.class);
            return new DaggerAppComponent(module);
        }
    }

    /**
     * Every prefs field injected below receives this one EditorPrefs. The locking pattern is the
     * same as in getAdService.
     */
    public static EditorPrefs getPrefsStore(DaggerAppComponent appComponent) {
        Object local = appComponent.prefsStore;
        if (local instanceof v.b.c_2) {
            synchronized (local) {
                local = appComponent.prefsStore;
                if (local instanceof v.b.c_2) {
                    Context context = ActivityLauncher.getContext(appComponent.appModule);
                    j.e(context, "context");
                    EditorPrefs prefs = new EditorPrefs(context);
                    v.b.a.a(appComponent.prefsStore, prefs);
                    appComponent.prefsStore = prefs;
                    local = prefs;
                }
            }
        }
        return (EditorPrefs) local;
    }

    /**
     * Builds a single MainLocalSource and returns it as a DraftRepository. Every
     * MainLocalSourceHolder made in SwitchingProvider wraps this same instance.
     */
    public static DraftRepository getPurchaseManager(DaggerAppComponent appComponent) {
        Object local = appComponent.purchaseManager;
        if (local instanceof v.b.c_2) {
            synchronized (local) {
                local = appComponent.purchaseManager;
                if (local instanceof v.b.c_2) {
                    Context context = ActivityLauncher.getContext(appComponent.appModule);
                    j.e(context, "context");
                    MainLocalSource source = new MainLocalSource(context);
                    v.b.a.a(appComponent.purchaseManager, source);
                    appComponent.purchaseManager = source;
                    local = source;
                }
            }
        }
        return (DraftRepository) local;
    }

    // Provides the shared EditorPrefs; the id is not used
    public final class PrefsProvider<T> implements x.a.a<T> {
        public PrefsProvider(int id) {
        }

        @Override
        public T get() {
            return (T) getPrefsStore(DaggerAppComponent.this);
        }
    }

    public final class ActivityRetainedBuilder implements v.a.a.c.a.b {
        public ActivityRetainedBuilder() {
        }
    }

    public final class ActivityRetainedComponentImpl extends ViewModelComponent {
        public volatile Object activity = new v.b.c_2();

        public ActivityRetainedComponentImpl() {
        }

        /**
         * Kept per ActivityRetainedComponentImpl, not per application, so each retained component
         * gets its own v.a.a.c.c.b.e.
         */
        @Override
        public v.a.a.a b() {
            Object local = activity;
            if (local instanceof v.b.c_2) {
                synchronized (local) {
                    local = activity;
                    if (local instanceof v.b.c_2) {
                        local = new v.a.a.c.c.b.e();
                        v.b.a.a(activity, local);
                        activity = local;
                    }
                }
            }
            return (v.a.a.a) local;
        }

        @Override
        public v.a.a.c.a.a a() {
            return new ActivityBuilder();
        }

        public final class ActivityBuilder implements v.a.a.c.a.a {
            public Activity activity;

            public ActivityBuilder() {
            }
        }

        /**
         * One instance per activity. View model providers cached in these fields are shared only
         * by this activity and its fragments.
         */
        public final class ActivityComponentImpl extends FeatureComponent {
            public final Activity activity;
            public volatile x.a.a<ColorViewModelFactory> pageProvider;
            public x.a.a<Activity> activityProvider;
            public volatile x.a.a<EditorViewModelFactory> editorProvider;
            public volatile x.a.a<DraftViewModelFactory> draftProvider;
            public volatile x.a.a<MainViewModelFactory> mainProvider;
            public volatile x.a.a<EffectViewModelFactory> effectProvider;
            public volatile x.a.a<CyroRiaViewModelFactory> cyroRiaProvider;
            public volatile x.a.a<BGImageViewModelFactory> fontProvider;
            public volatile x.a.a<GradientViewModelFactory> gradientProvider;
            public volatile x.a.a<FontViewModelFactory> fontViewModelProvider;
            public volatile x.a.a<StickerViewModelFactory> stickerProvider;
            public volatile x.a.a<TextFontViewModelFactory> textFontProvider;
            public volatile x.a.a<TextStrokeViewModelFactory> textStrokeProvider;
            public volatile x.a.a<MainLocalSourceHolderE> holderEProvider;
            public volatile x.a.a<MainLocalSourceHolderG> navProvider;
            public volatile x.a.a<MainLocalSourceHolderI> holderIProvider;
            public volatile x.a.a<MainLocalSourceHolderK> holderKProvider;
            public volatile x.a.a<MainLocalSourceHolderM> holderMProvider;
            public volatile x.a.a<MainLocalSourceHolderO> holderOProvider;
            public volatile x.a.a<MainLocalSourceHolderQ> holderQProvider;
            public volatile x.a.a<MainLocalSourceHolderT> holderTProvider;

            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
                initialize(activity);
            }

            @Override
            public v.a.a.c.a.c_2 j() {
                return new FragmentBuilder();
            }

            @Override
            public v.a.a.c.a.d h() {
                return new ViewBuilder();
            }

            private void initialize(final Activity activityParam) {
                // A null activity fails here with this message. Because the constructor runs this
                // step, activityProvider is always set before any factory reads it.
                Objects.requireNonNull(activityParam, "instance cannot be null");
                this.activityProvider = new v.b.b<>(activityParam);
            }

            /**
             * Adapters are created new on every injection, while prefs is always the shared
             * EditorPrefs.
             */
            @Override
            public void injectEditorActivity(EditorActivity editorActivity) {
                editorActivity.prefs = getPrefsStore(DaggerAppComponent.this);
                editorActivity.adapter = new LayerListAdapter();
            }

            @Override
            public void injectBackgroundActivity(BackgroundActivity backgroundActivity) {
                backgroundActivity.adapter = new BackgroundAdapter();
                backgroundActivity.prefs = getPrefsStore(DaggerAppComponent.this);
            }

            @Override
            public void injectCyroRiaActivity(CyroRiaActivity cyroRiaActivity) {
                cyroRiaActivity.adapter = new LogoGalleryAdapter();
                getPrefsStore(DaggerAppComponent.this);
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
                mainActivity.adapter = new CategoryAdapter();
                mainActivity.prefs = getPrefsStore(DaggerAppComponent.this);
            }

            @Override
            public void injectSplashScreenActivity(SplashScreenActivity splashActivity) {
                // This is the same ad service instance that injectMyApplication hands to
                // MyApplication.
                splashActivity.adService = DaggerAppComponent.this.getAdService();
            }

            @Override
            public void injectShareActivity(ShareActivity shareActivity) {
                shareActivity.prefs = getPrefsStore(DaggerAppComponent.this);
            }

            @Override
            public void injectCustomDesignActivity(CustomDesignActivity customDesignActivity) {
                customDesignActivity.prefs = getPrefsStore(DaggerAppComponent.this);
                customDesignActivity.adapter = new DraftsAdapter();
            }

            public final class ViewBuilder implements v.a.a.c.a.d {
                public View view;

                public ViewBuilder() {
                }
            }

            public final class ViewComponentImpl extends ServiceComponent {

                public ViewComponentImpl(View view) {
                }

                @Override
                public void injectFontView(FontView fontView) {
                    fontView.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectImageGalleryView(ImageGalleryView imageGalleryView) {
                    imageGalleryView.adapter = new ImageChildAdapter();
                }

                @Override
                public void injectBackgroundView(BackgroundView backgroundView) {
                    backgroundView.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectDialogCategoryView(DialogCategoryView dialogCategoryView) {
                    dialogCategoryView.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectStickerItemView(StickerItemView stickerItemView) {
                    stickerItemView.prefs = getPrefsStore(DaggerAppComponent.this);
                }
            }

            /**
             * Builds the view model factory set for this activity. The activity must be a
             * ComponentActivity, otherwise the cast below throws ClassCastException.
             */
            @Override
            public Set<j0.b> g() {
                Activity activity = this.activity;
                Application applicationContext = (Application) DaggerAppComponent.this.appModule.a.getApplicationContext();
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                Map map = getViewModelProviders();
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                // An activity with no intent gets null extras, so the saved state factories
                // receive no default arguments.
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                f0 savedStateFactory = new f0(applicationContext, componentActivity, extras);
                u.n.a.a factory = new u.n.a.a(componentActivity, extras, savedStateFactory, map);
                int ignored = c.e.c.b.e.g;
                return new c.e.c.b.i<>(factory);
            }

            // View model class names mapped to the providers of their factories
            public final Map<String, x.a.a<u.n.a.b<? extends h0>>> getViewModelProviders() {
                // 12 is the number of entries put below; keep it in step when a view model is
                // added. Each provider is created once and kept in its field, so repeated calls
                // reuse the same providers. The map itself is rebuilt on every call.
                c.e.b.c.a.h(12, "expectedSize");
                c.e.c.b.d.a builder = new c.e.c.b.d.a<>(12);
                x.a.a bgImageProvider = fontProvider;
                if (bgImageProvider == null) {
                    bgImageProvider = new SwitchingProvider<>(0);
                    fontProvider = bgImageProvider;
                }
                // Keys are fully qualified view model class names. A key put twice makes the table
                // build below throw.
                builder.a("com.velnonor.logomaker.screens.background.BGImageViewModel", bgImageProvider);
                x.a.a colorProvider = pageProvider;
                if (colorProvider == null) {
                    colorProvider = new SwitchingProvider<>(2);
                    pageProvider = colorProvider;
                }
                builder.a("com.velnonor.logomaker.screens.color_picker.ColorPickerViewModel", colorProvider);
                x.a.a drafts = draftProvider;
                if (drafts == null) {
                    drafts = new SwitchingProvider<>(3);
                    draftProvider = drafts;
                }
                builder.a("com.velnonor.logomaker.screens.my_drafts.DraftViewModel", drafts);
                x.a.a editor = editorProvider;
                if (editor == null) {
                    editor = new SwitchingProvider<>(5);
                    editorProvider = editor;
                }
                builder.a("com.velnonor.logomaker.screens.editor.EditorViewModel", editor);
                x.a.a effect = effectProvider;
                if (effect == null) {
                    effect = new SwitchingProvider<>(6);
                    effectProvider = effect;
                }
                builder.a("com.velnonor.logomaker.screens.background_effect.EffectViewModel", effect);
                x.a.a font = fontViewModelProvider;
                if (font == null) {
                    font = new SwitchingProvider<>(8);
                    fontViewModelProvider = font;
                }
                builder.a("com.velnonor.logomaker.screens.text_font.FontViewModel", font);
                x.a.a gradient = gradientProvider;
                if (gradient == null) {
                    gradient = new SwitchingProvider<>(10);
                    gradientProvider = gradient;
                }
                builder.a("com.velnonor.logomaker.screens.background_gradient.GradientColorViewModel", gradient);
                x.a.a main = mainProvider;
                if (main == null) {
                    main = new SwitchingProvider<>(12);
                    mainProvider = main;
                }
                builder.a("com.velnonor.logomaker.screens.main.MainViewModel", main);
                x.a.a cyroRia = cyroRiaProvider;
                if (cyroRia == null) {
                    cyroRia = new SwitchingProvider<>(14);
                    cyroRiaProvider = cyroRia;
                }
                builder.a("com.velnonor.logomaker.screens.my_logos.CyroRiaViewModel", cyroRia);
                x.a.a sticker = stickerProvider;
                if (sticker == null) {
                    sticker = new SwitchingProvider<>(16);
                    stickerProvider = sticker;
                }
                builder.a("com.velnonor.logomaker.screens.graphics.StickerViewModel", sticker);
                x.a.a textFont = textFontProvider;
                if (textFont == null) {
                    textFont = new SwitchingProvider<>(18);
                    textFontProvider = textFont;
                }
                builder.a("com.velnonor.logomaker.screens.text_font.TextFontViewModel", textFont);
                x.a.a textStroke = textStrokeProvider;
                if (textStroke == null) {
                    textStroke = new SwitchingProvider<>(19);
                    textStrokeProvider = textStroke;
                }
                builder.a("com.velnonor.logomaker.screens.text_stroke.TextStrokeViewModel", textStroke);
                // From here the entries array is read directly: the key of pair i sits at 2i, its
                // value at 2i+1, and size counts pairs.
                builder.c_4 = true;
                int size = builder.b;
                Object[] entries = builder.a_4;
                c.e.c.b.h map;
                // No entries: the shared c.e.c.b.h.i is returned and nothing is allocated.
                if (size == 0) {
                    map = (c.e.c.b.h) c.e.c.b.h.i;
                } else {
                    Object hashTable = null;
                    // A single entry needs no hash table, so null is passed in its place.
                    if (size == 1) {
                        c.e.b.c.a.g(entries[0], entries[1]);
                        map = new c.e.c.b.h<>(null, entries, 1);
                    } else {
                        c.e.b.c.a.j(size, entries.length >> 1);
                        int ignored = c.e.c.b.e.g;
                        // With size of at least 2, max - 1 is at least 1, so highestOneBit never
                        // returns 0 here.
                        int max = Math.max(size, 2);
                        int tableSize;
                        // 751619276 is about 0.7 × 2^30, so below it the doubling can stop under
                        // 2^30 without overflowing. Worked example for the 12 entries above:
                        // highestOneBit(11) = 8, doubled to 16; 16 × 0.7 = 11.2 < 12, so the table
                        // doubles to 32; 32 × 0.7 = 22.4 ≥ 12, so it stops at 32 slots.
                        if (max < 751619276) {
                            // Smallest power of two that keeps the load factor under 0.7
                            tableSize = Integer.highestOneBit(max - 1) << 1;
                            while (tableSize * 0.7 < max) {
                                tableSize <<= 1;
                            }
                        } else {
                            // At or above the threshold the table is fixed at 2^30 slots, and 2^30
                            // or more entries are rejected.
                            tableSize = 1073741824;
                            if (max >= 1073741824) {
                                throw new IllegalArgumentException("collection too large");
                            }
                        }
                        if (size == 1) {
                            c.e.b.c.a.g(entries[0], entries[1]);
                        } else {
                            // tableSize is a power of two, so bucket & mask keeps the probe in
                            // range and wraps it back to slot 0.
                            int mask = tableSize - 1;
                            // Slot width follows table size. A table of at most 128 slots holds at
                            // most 89 entries at load 0.7. The largest key index is then 176,
                            // below 255, which marks an empty slot.
                            if (tableSize <= 128) {
                                byte[] table = new byte[tableSize];
                                hashTable = table;
                                // Filling with -1 marks every slot empty; it reads back as 255
                                // after & 0xff.
                                Arrays.fill(table, (byte) -1);
                                int entryIndex = 0;
                                while (entryIndex < size) {
                                    // A slot stores the key's index into entries, not the pair
                                    // number, so entries[previous] is the stored key itself.
                                    int keyIndex = entryIndex * 2;
                                    Object key = entries[keyIndex];
                                    // keyIndex is even, so ^ 1 adds one and lands on the value.
                                    Object value = entries[keyIndex ^ 1];
                                    c.e.b.c.a.g(key, value);
                                    int bucket = c.e.b.c.a.L(key.hashCode());
                                    while (true) {
                                        bucket &= mask;
                                        // Reading the byte unsigned keeps key indices 128 to 254
                                        // from turning negative.
                                        int previous = table[bucket] & 0xff;
                                        if (previous == 255) {
                                            table[bucket] = (byte) keyIndex;
                                            entryIndex++;
                                            break;
                                        }
                                        // The same key is already in the table. Building fails, so
                                        // a duplicate never silently replaces an earlier entry.
                                        if (entries[previous].equals(key)) {
                                            throw c.e.c.b.h.c(key, value, entries, previous);
                                        }
                                        // Linear probing: the next loop pass masks the bucket, so
                                        // probing wraps. It ends because load below 0.7 always
                                        // leaves an empty slot.
                                        bucket++;
                                    }
                                }
                            } else if (tableSize <= 32768) {
                                // Same as the byte table with 16-bit slots. Up to 32768 slots hold
                                // at most 22937 entries, so the largest key index is 45872, below
                                // 65535, which marks empty.
                                short[] table = new short[tableSize];
                                hashTable = table;
                                Arrays.fill(table, (short) -1);
                                int entryIndex = 0;
                                while (entryIndex < size) {
                                    int keyIndex = entryIndex * 2;
                                    Object key = entries[keyIndex];
                                    Object value = entries[keyIndex ^ 1];
                                    c.e.b.c.a.g(key, value);
                                    int bucket = c.e.b.c.a.L(key.hashCode());
                                    while (true) {
                                        bucket &= mask;
                                        int previous = table[bucket] & 0xffff;
                                        if (previous == 65535) {
                                            table[bucket] = (short) keyIndex;
                                            entryIndex++;
                                            break;
                                        }
                                        if (entries[previous].equals(key)) {
                                            throw c.e.c.b.h.c(key, value, entries, previous);
                                        }
                                        bucket++;
                                    }
                                }
                            } else {
                                // Larger tables use int slots. Here -1 marks empty directly and
                                // needs no unsigned mask.
                                int[] table = new int[tableSize];
                                hashTable = table;
                                Arrays.fill(table, -1);
                                int entryIndex = 0;
                                while (entryIndex < size) {
                                    int keyIndex = entryIndex * 2;
                                    Object key = entries[keyIndex];
                                    Object value = entries[keyIndex ^ 1];
                                    c.e.b.c.a.g(key, value);
                                    int bucket = c.e.b.c.a.L(key.hashCode());
                                    while (true) {
                                        bucket &= mask;
                                        int previous = table[bucket];
                                        if (previous == -1) {
                                            table[bucket] = keyIndex;
                                            entryIndex++;
                                            break;
                                        }
                                        if (entries[previous].equals(key)) {
                                            throw c.e.c.b.h.c(key, value, entries, previous);
                                        }
                                        bucket++;
                                    }
                                }
                            }
                        }
                        map = new c.e.c.b.h<>(hashTable, entries, size);
                    }
                }
                return map;
            }

            public final class FragmentComponentImpl extends FragmentComponent {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                /**
                 * Same as g(), but the saved state defaults come from the fragment's arguments,
                 * which may be null. Providers come from the enclosing activity component, so a
                 * fragment sees the same provider instances as its activity.
                 */
                @Override
                public Set<j0.b> l() {
                    Fragment fragment = this.fragment;
                    Application applicationContext = (Application) DaggerAppComponent.this.appModule.a.getApplicationContext();
                    Objects.requireNonNull(applicationContext,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Map map = ActivityComponentImpl.this.getViewModelProviders();
                    Bundle arguments = fragment.getArguments();
                    f0 savedStateFactory = new f0(applicationContext, fragment, arguments);
                    u.n.a.a factory = new u.n.a.a(fragment, arguments, savedStateFactory, map);
                    int ignored = c.e.c.b.e.g;
                    return new c.e.c.b.i<>(factory);
                }

                @Override
                public void injectTextDetailsFragment(TextDetailsFragment textDetailsFragment) {
                    textDetailsFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectGraphicsOpacityFragment(GraphicsOpacityFragment graphicsOpacityFragment) {
                    graphicsOpacityFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectBackgroundEffectHelper(BackgroundEffectHelper backgroundEffectHelper) {
                    backgroundEffectHelper.prefs = getPrefsStore(DaggerAppComponent.this);
                    backgroundEffectHelper.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectGradientPickerFragment(GradientPickerFragment gradientPickerFragment) {
                    gradientPickerFragment.gradientAdapter = new GradientAdapter();
                }

                @Override
                public void injectBackgroundFragment(BackgroundFragment backgroundFragment) {
                    backgroundFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectColorPickerFragment(ColorPickerFragment colorPickerFragment) {
                    colorPickerFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                    colorPickerFragment.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectGraphicsDrawFragment(GraphicsDrawFragment graphicsDrawFragment) {
                    graphicsDrawFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                    graphicsDrawFragment.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectTextSizeFragment(TextSizeFragment textSizeFragment) {
                    textSizeFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectTextBackgroundFragment(app.ui.textstyle.BackgroundFragment backgroundFragment) {
                    backgroundFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectTextStyleFragment(TextStyleFragment textStyleFragment) {
                    textStyleFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                /**
                 * The FontAdapter is kept on the application component. Every FontPickerCallback
                 * injected in this process gets the same adapter instance, unlike the
                 * ColorAdapter, which is new on each injection.
                 */
                @Override
                public void injectFontPickerCallback(FontPickerCallback fontPickerCallback) {
                    getPrefsStore(DaggerAppComponent.this);
                    DaggerAppComponent appComponent = DaggerAppComponent.this;
                    Object local = appComponent.textCache;
                    if (local instanceof v.b.c_2) {
                        synchronized (local) {
                            local = appComponent.textCache;
                            if (local instanceof v.b.c_2) {
                                local = new FontAdapter();
                                v.b.a.a(appComponent.textCache, local);
                                appComponent.textCache = local;
                            }
                        }
                    }
                    fontPickerCallback.adapter = (FontAdapter) local;
                }

                @Override
                public void injectTextPickerDialog(TextPickerDialog textPickerDialog) {
                    textPickerDialog.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectStickerDialogFragment(StickerDialogFragment stickerDialogFragment) {
                    stickerDialogFragment.categoryAdapter = new app.ui.picker.CategoryAdapter();
                    stickerDialogFragment.itemListAdapter = new StickerAdapter();
                    stickerDialogFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectTextSpacingFragment(TextSpacingFragment textSpacingFragment) {
                    textSpacingFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                /**
                 * The EffectAdapter is shared application-wide through effectCache. Every
                 * EffectDetailsFragment gets the same instance, while prefs is the shared
                 * EditorPrefs.
                 */
                @Override
                public void injectEffectDetailsFragment(EffectDetailsFragment effectDetailsFragment) {
                    effectDetailsFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                    DaggerAppComponent appComponent = DaggerAppComponent.this;
                    Object local = appComponent.effectCache;
                    if (local instanceof v.b.c_2) {
                        synchronized (local) {
                            local = appComponent.effectCache;
                            if (local instanceof v.b.c_2) {
                                local = new EffectAdapter();
                                v.b.a.a(appComponent.effectCache, local);
                                appComponent.effectCache = local;
                            }
                        }
                    }
                    effectDetailsFragment.adapter = (EffectAdapter) local;
                }

                @Override
                public void injectTextStrokeFragment(TextStrokeFragment textStrokeFragment) {
                    textStrokeFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                    textStrokeFragment.colorAdapter = new ColorAdapter();
                }

                @Override
                public void injectBackgroundDialog(BackgroundDialog backgroundDialog) {
                    backgroundDialog.categoryAdapter = new app.ui.picker.CategoryAdapter();
                    backgroundDialog.itemListAdapter = new app.ui.picker.BackgroundAdapter();
                    getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectGraphicsDetailsFragment(GraphicsDetailsFragment graphicsDetailsFragment) {
                    graphicsDetailsFragment.prefs = getPrefsStore(DaggerAppComponent.this);
                }

                @Override
                public void injectTextAlignmentFragment(TextAlignmentFragment textAlignmentFragment) {
                    textAlignmentFragment.prefs = getPrefsStore(DaggerAppComponent.this);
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

            public final class FragmentBuilder implements v.a.a.c.a.c_2 {
                public Fragment fragment;

                public FragmentBuilder() {
                }
            }

            /**
             * One class stands for many providers, and id picks what get() builds. Ids 0, 2, 3, 5,
             * 6, 8, 10, 12, 14, 16, 18 and 19 build view model factories; 1, 4, 7, 9, 11, 13, 15
             * and 17 build the holders those factories take. get() returns a new object on every
             * call; only the provider fields cache anything.
             */
            @SuppressWarnings({
                    "rawtypes",
                    "unchecked"
            })
            public final class SwitchingProvider<T> implements x.a.a<T> {
                public final int id;

                public SwitchingProvider(int id) {
                    this.id = id;
                }

                @Override public T get() {
                    switch (id) {
                        // The holder provider is created on first need and stored, so later
                        // BGImageViewModelFactory instances share it.
                        case 0: { // com.velnonor.logomaker.screens.background.BGImageViewModel
                            x.a.a provider = holderEProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(1);
                                holderEProvider = provider;
                            }
                            return (T) new BGImageViewModelFactory(provider);
                        }

                        // Every holder case wraps the one MainLocalSource from getPurchaseManager,
                        // so all holders share the same source.
                        case 1:
                            return (T) new MainLocalSourceHolderE(getPurchaseManager(DaggerAppComponent.this));

                        case 2: // com.velnonor.logomaker.screens.color_picker.ColorPickerViewModel
                            // activityProvider is set in the constructor, so the factory never
                            // receives null here.
                            return (T) new ColorViewModelFactory(activityProvider);

                        case 3: { // com.velnonor.logomaker.screens.my_drafts.DraftViewModel
                            x.a.a provider = navProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(4);
                                navProvider = provider;
                            }
                            return (T) new DraftViewModelFactory(provider);
                        }

                        case 4:
                            return (T) new MainLocalSourceHolderG(getPurchaseManager(DaggerAppComponent.this));

                        case 5: { // com.velnonor.logomaker.screens.editor.EditorViewModel
                            x.a.a activitySource = activityProvider;
                            // prefsProvider lives on the application component, not on this
                            // activity component.
                            x.a.a prefs = DaggerAppComponent.this.prefsProvider;
                            if (prefs == null) {
                                prefs = new PrefsProvider<>(0);
                                DaggerAppComponent.this.prefsProvider = prefs;
                            }
                            return (T) new EditorViewModelFactory(activitySource, prefs);
                        }

                        case 6: { // com.velnonor.logomaker.screens.background_effect.EffectViewModel
                            x.a.a provider = holderIProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(7);
                                holderIProvider = provider;
                            }
                            return (T) new EffectViewModelFactory(provider);
                        }

                        case 7:
                            return (T) new MainLocalSourceHolderI(getPurchaseManager(DaggerAppComponent.this));

                        case 8: { // com.velnonor.logomaker.screens.text_font.FontViewModel
                            x.a.a provider = holderKProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(9);
                                holderKProvider = provider;
                            }
                            return (T) new FontViewModelFactory(provider);
                        }

                        case 9:
                            return (T) new MainLocalSourceHolderK(getPurchaseManager(DaggerAppComponent.this));

                        case 10: { // com.velnonor.logomaker.screens.background_gradient.GradientColorViewModel
                            x.a.a provider = holderMProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(11);
                                holderMProvider = provider;
                            }
                            return (T) new GradientViewModelFactory(provider);
                        }

                        case 11:
                            return (T) new MainLocalSourceHolderM(getPurchaseManager(DaggerAppComponent.this));

                        case 12: { // com.velnonor.logomaker.screens.main.MainViewModel
                            x.a.a provider = holderOProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(13);
                                holderOProvider = provider;
                            }
                            return (T) new MainViewModelFactory(provider);
                        }

                        case 13:
                            return (T) new MainLocalSourceHolderO(getPurchaseManager(DaggerAppComponent.this));

                        case 14: { // com.velnonor.logomaker.screens.my_logos.CyroRiaViewModel
                            x.a.a provider = holderQProvider;
                            if (provider == null) {
                                provider = new SwitchingProvider<>(15);
                                holderQProvider = provider;
                            }
                            return (T) new CyroRiaViewModelFactory(provider);
                        }

                        case 15:
                            return (T) new MainLocalSourceHolderQ(getPurchaseManager(DaggerAppComponent.this));

                        case 16: { // com.velnonor.logomaker.screens.graphics.StickerViewModel
                            x.a.a provider = holderTProvider;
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

                        // An id with no case fails at once instead of returning null. A new id
                        // needs a case here.
                        default:
                            throw new AssertionError(id);
                    }
                }
            }
        }
    }

}
