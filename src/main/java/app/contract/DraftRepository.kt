/*
 * Declares suspend lookups that each wrap their answer in Result. All of them take no arguments
 * except the two category fetches, which take a category string.
 */
package app.contract;

import android.net.Uri;

import com.velnonor.logomaker.data.model.Draft;
import com.velnonor.logomaker.data.model.Result;

/**
 * Every lookup takes its continuation argument and returns Object, not a typed value. Callers
 * receive the Result through the continuation.
 */
public interface DraftRepository {

    suspend fun fetchBGImagesByCategory(category: String): Result<List<String>>

    suspend fun fetchStickersByCategory(category: String): Result<List<String>>

    suspend fun fetchSolidColors(): Result<List<String>>

    suspend fun getBackgroundImages(): Result<List<String>>

    suspend fun fetchFonts(): Result<List<String>>

    /**
     * Returns two string lists together in one Pair, so both come from a single call.
     */
    suspend fun fetchBGCategoriesPair(): Result<Pair<List<String>, List<String>>>

    suspend fun fetchStickerCategories(): Result<Pair<List<String>, List<String>>>

    suspend fun fetchBGCategoryAndImages(): Result<Pair<List<String>, List<List<String>>>>

    /**
     * Each element pairs a string with its own list of Uris.
     */
    suspend fun readSaveImages(): Result<List<Pair<String, List<Uri>>>>

    suspend fun fetchEffects(): Result<List<String>>

    /**
     * Returns a MutableList, so callers may add or remove drafts in the list they receive.
     */
    suspend fun fetchDrafts(): Result<MutableList<Draft>>
}
