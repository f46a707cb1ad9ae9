/*
 * Checks every local data fetch end to end on the application's real dependency graph under
 * Robolectric. Each test builds the expected values straight from assets, resources or shared
 * preferences and compares them with what the matching fetch returns. fetch runs a fetch function
 * as a flow, insists on exactly a Loading emission followed by a Success, and unwraps the data.
 * The fetches are reached through their MainLocalSourceHolder wrappers around the one
 * DraftRepository obtained from the component.
 */
package app.data

import android.content.Context
import app.base.BaseApplication
import app.base.DaggerAppComponent
import app.contract.DraftRepository
import app.data.fetch.BgCategoriesPairFetch
import app.data.fetch.BgCategoryAndImagesFetch
import app.data.fetch.BgGradientColorsFetch
import app.data.fetch.BgImagesByCategoryFetch
import app.data.fetch.BgSolidColorsFetch
import app.data.fetch.DraftsFetch
import app.data.fetch.EffectsFetch
import app.data.fetch.FetchStickerCategories
import app.data.fetch.FetchStickersByCategory
import app.data.fetch.FontsFetch
import app.data.fetch.GradientColorsFetch
import app.data.fetch.MainLocalSourceHolderE
import app.data.fetch.MainLocalSourceHolderG
import app.data.fetch.MainLocalSourceHolderI
import app.data.fetch.MainLocalSourceHolderK
import app.data.fetch.MainLocalSourceHolderM
import app.data.fetch.MainLocalSourceHolderO
import app.data.fetch.MainLocalSourceHolderT
import com.google.gson.Gson
import com.photo_lab.logo_maker.R
import com.velnonor.logomaker.data.model.Draft
import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.data.model.SaveBackground
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each fetch, run on the DI graph's MainLocalSource, emits Loading and then what the assets,
 * resources and prefs hold.
 */
@RunWith(RobolectricTestRunner::class)
class MainLocalSourceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The source comes from the component generated for the running BaseApplication, so the
     * fetches use the same graph as the app.
     */
    private val source: DraftRepository = DaggerAppComponent.getPurchaseManager(
        (context as BaseApplication).generatedComponent() as DaggerAppComponent
    )

    /**
     * A fetch that emits Error instead makes the Success cast throw ClassCastException, which
     * fails the test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fetch(fetcher: suspend (FlowCollector<Result<T>>) -> Unit): T = runBlocking {
        val results = flow(fetcher).toList()
        assertEquals(2, results.size)
        assertEquals(Result.Loading, results[0])
        (results[1] as Result.Success<T>).data
    }

    // immediate children only; the test host lists nested files as "dir/file"
    private fun assets(path: String) = context.assets.list(path)!!.map { it.substringBefore("/") }.distinct()

    /**
     * Builds asset URIs in listing order, so the comparisons also check that the fetches keep that
     * order.
     */
    private fun uris(path: String) = assets(path).map { "file:///android_asset/$path/$it" }

    @Test
    fun stickersAndMainScreenRows() {
        val categories = assets("stickers")
        val pair = fetch(FetchStickerCategories(MainLocalSourceHolderT(source)))
        assertEquals(categories, pair.first)
        assertEquals(categories.map { uris("stickers/$it")[0] }, pair.second)
        // categories[1] requires at least two sticker categories.
        assertEquals(uris("stickers/${categories[1]}"),
            fetch(FetchStickersByCategory(MainLocalSourceHolderT(source), categories[1])))
        val rows = fetch(BgCategoryAndImagesFetch(MainLocalSourceHolderO(source)))
        assertEquals(categories, rows.first)
        // Main-screen rows carry at most the first ten images of each category.
        assertEquals(categories.map { uris("stickers/$it").take(10) }, rows.second)
    }

    @Test
    fun backgroundsColorsAndGradients() {
        val holder = MainLocalSourceHolderE(source)
        val categories = assets("backgrounds")
        assertTrue(categories.isNotEmpty())
        val pair = fetch(BgCategoriesPairFetch(holder))
        assertEquals(categories, pair.first)
        assertEquals(categories.map { uris("backgrounds/$it")[0] }, pair.second)
        assertEquals(uris("backgrounds/${categories[0]}"), fetch(BgImagesByCategoryFetch(holder, categories[0])))
        // Solid colours come from the mainColors string array, not from assets.
        assertEquals(context.resources.getStringArray(R.array.mainColors).toList(), fetch(BgSolidColorsFetch(holder)))
        assertEquals(uris("gradientColor"), fetch(BgGradientColorsFetch(holder)))
        // Both holders must yield the same gradient list.
        assertEquals(uris("gradientColor"), fetch(GradientColorsFetch(MainLocalSourceHolderM(source))))
    }

    @Test
    fun effectsAndFonts() {
        // Effects are flattened across their subfolders, folder by folder in listing order.
        val effects = assets("effects").flatMap { uris("effects/$it") }
        assertTrue(effects.isNotEmpty())
        assertEquals(effects, fetch(EffectsFetch(MainLocalSourceHolderI(source))))
        // Fonts are returned as bare names, not as asset URIs.
        assertEquals(assets("fonts"), fetch(FontsFetch(MainLocalSourceHolderK(source))))
    }

    @Test
    fun drafts() {
        // The fetch reads this preferences file; Robolectric starts each test with it empty, hence
        // the empty first result.
        val prefs = context.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE)
        val holder = MainLocalSourceHolderG(source)
        assertEquals(emptyList<Draft>(), fetch(DraftsFetch(holder)))

        val drafts = listOf(
            Draft("a.png", SaveBackground(-1, null, null, 128), emptyList(), emptyList()),
            Draft(null, SaveBackground(-16777216, "file:///android_asset/x.png", null, 0), emptyList(), emptyList())
        )
        // commit writes synchronously, so the next fetch already sees the JSON.
        prefs.edit().putString("DRAFT_LIST", Gson().toJson(drafts)).commit()
        // Equality with the original list shows the stored JSON decodes back to the same drafts,
        // null fields included.
        assertEquals(drafts, fetch(DraftsFetch(holder)))

        prefs.edit().putString("DRAFT_LIST", "{not json").commit()
        // Malformed JSON is collected directly, since fetch would fail on its Success cast; the
        // second emission must be Error.
        val results = runBlocking { flow(DraftsFetch(holder)).toList() }
        assertEquals(Result.Loading, results[0])
        assertTrue(results[1] is Result.Error)
    }
}
