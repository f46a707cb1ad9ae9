package app.data.source.local

import android.content.Context
import android.net.Uri
import app.contract.DraftRepository
import app.prefs.EditorPrefs
import app.gallery.ImageGallery
import com.google.gson.Gson
import com.velnonor.logomaker.data.model.Draft
import com.velnonor.logomaker.data.model.Result
import com.photo_lab.logo_maker.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Reads backgrounds, stickers, effects, fonts and gradient colors from the app's assets
 * as file paths, e.g. "file:///android_asset/backgrounds/nature/nature1.jpg",
 * plus solid colors from resources, drafts from shared preferences and saved images.
 */
class MainLocalSource(val context: Context) : DraftRepository {
    /**
     * Assigned only inside fetchDrafts, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultSharedPref: EditorPrefs

    override suspend fun fetchStickersByCategory(category: String): Result<List<String>> {
        return withContext(Dispatchers.IO) {
            try {
                val images = listAssetImageUris(baseFolder = "stickers", subFolder = category)
                Result.Success(images)
            } catch (e: Exception) {
                Result.Error(e, -1)
            }
        }
    }

    override suspend fun fetchBGImagesByCategory(category: String): Result<List<String>> = withContext(Dispatchers.IO) {
        try {
            val images = listAssetImageUris(baseFolder = "backgrounds", subFolder = category)
            Result.Success(images)
        } catch (e: Exception) {
            Result.Error(e, -1)
        }
    }
    /**
     * Previews line up with categories by index; a category folder with no files makes [0] throw,
     * and the whole result becomes Error.
     */
    override suspend fun fetchBGCategoriesPair(): Result<Pair<List<String>, List<String>>> = withContext(Dispatchers.IO) {
        try {
            // Get the list of folders inside "backgrounds" (each one is a category)
            val categories = listAssetNames("backgrounds")

            // Get the first image from each folder (for preview)
            val previews = categories.map { category ->
                listAssetUris(this@MainLocalSource, baseFolder = "backgrounds", subFolder = category)[0]
            }
            Result.Success(Pair(categories, previews))
        } catch (e: Exception) {
            Result.Error(e, -1)
        }

    }

    override suspend fun getBackgroundImages(): Result<List<String>> {
        return try {
            // A null subfolder lists the "gradientColor" folder itself rather than its subfolders.
            val images = listAssetImageUris(baseFolder = "gradientColor", subFolder = null)
            Result.Success(images)
        } catch (e: Exception) {
            Result.Error(e, -1)
        }
    }
    override suspend fun readSaveImages(): Result<List<Pair<String, List<Uri>>>> =
        withContext(Dispatchers.IO) {
            // Every call waits 500 ms before reading, even when the read would succeed at once.
            delay(500)
            try {
                val imageFolders = ImageGallery.getImageFolders(context)
                return@withContext Result.Success(imageFolders)
            } catch (e: Exception) {
                return@withContext Result.Error(e, -1)
            }
        }

    /**
     * Preview i belongs to folder i; one empty folder turns the whole result into Error via the
     * [0] lookup.
     */
    override suspend fun fetchStickerCategories(): Result<Pair<List<String>, List<String>>> =
        withContext(Dispatchers.IO) {
            try {
                // Get the list of folders inside "stickers"
                val gradientNames = listAssetNames("stickers")

                // Get the first image in each folder for preview
                val gradientPairs = gradientNames.map { gradientName ->
                    listAssetUris(this@MainLocalSource, "stickers", gradientName)[0]
                }
                Result.Success(Pair(gradientNames, gradientPairs))
            } catch (e: Exception) {
                Result.Error(e, -1)
            }
        }

    /**
     * Each inner list holds at most 10 URIs because listAssetUris trims them; categories with more
     * files are cut short.
     */
    override suspend fun fetchBGCategoryAndImages(): Result<Pair<List<String>, List<List<String>>>> =
        withContext(Dispatchers.IO) {
            delay(500)
            try {
                // Get category folder names
                val categories = listAssetNames("stickers")

                // For each category, list at most the first 10 sticker images
                val gradientLists = categories.map { category ->
                    listAssetUris(
                        this@MainLocalSource,
                        baseFolder = "stickers",
                        subFolder = category
                    )
                }

                Result.Success(Pair(categories, gradientLists))
            } catch (e: Exception) {
                Result.Error(e, -1)
            }
        }
    override suspend fun fetchSolidColors(): Result<List<String>> = withContext(Dispatchers.IO) {
        try {
            val mainColors = context.resources.getStringArray(R.array.mainColors).asList()
            Result.Success(mainColors)
        } catch (e: Exception) {
            Result.Error(e, -1)
        }
    }


    override suspend fun fetchFonts(): Result<List<String>> = withContext(Dispatchers.IO) {
        try {
            // Returns bare asset names under "fonts", not file URIs like the other lists.
            val stickers = listAssetNames("fonts")
            Result.Success(stickers)
        } catch (e: Exception) {
            Result.Error(e, -1)
        }
    }

    /**
     * All categories are merged into one flat list in folder order, with no cap per category.
     */
    override suspend fun fetchEffects(): Result<List<String>> = withContext(Dispatchers.IO) {
        try {
            val allImages = mutableListOf<String>()
            val categories = listAssetNames("effects")
            for (category in categories) {
                val images = listAssetImageUris(baseFolder = "effects", subFolder = category)
                allImages.addAll(images)
            }
            Result.Success(allImages)
        } catch (e: Exception) {
            Result.Error(e, -1)
        }
    }
    override suspend fun fetchDrafts(): Result<MutableList<Draft>> = withContext(Dispatchers.IO) {
        try{
            defaultSharedPref = EditorPrefs(context)
            val gson = Gson()
            // A missing key falls back to "[]", which parses to an empty list; malformed JSON
            // throws and is returned as Error.
            val json = defaultSharedPref.prefs.getString("DRAFT_LIST", "[]")
            // The TypeToken subclass keeps the List<Draft> element type at runtime so Gson builds
            // Draft objects.
            val list : MutableList<Draft> = gson.fromJson(json, DraftListTypeToken().type)
            Result.Success(list)
        }catch (e: Exception){
            Result.Error(e, -1)
        }

    }
    /**
     * Example output:
     * ["file:///android_asset/backgrounds/myFolder/img1.jpg",
     *  "file:///android_asset/backgrounds/myFolder/img2.jpg"]
     */
    private fun listAssetImageUris(
        baseFolder: String,          // e.g. "backgrounds", "stickers", "effects"
        subFolder: String?           // e.g. "nature", or null
    ): List<String> {
        val path = if (subFolder != null) {
            "$baseFolder/$subFolder"
        } else {
            baseFolder
        }

        return listAssetNames(path)
            .map { fileName ->
                // Build the asset file URI
                "file:///android_asset/$path/$fileName"
            }
    }

    /**
     * Safely lists asset names under a given path (folder).
     * Returns an empty list if the asset path doesn't exist or is empty.
     */
    private fun listAssetNames(path: String): List<String> {
        return context.assets.list(path)
            ?.toList()
            // Robolectric lists a folder's nested files as "sub/file"; Android lists "sub".
            ?.map { it.substringBefore('/') }?.distinct()
            ?: emptyList()
    }

    companion object {
        /**
         * Lists full asset URIs under the given folder, keeping at most the first 10.
         * e.g. if baseFolder = "backgrounds", subFolder = "nature", one item might be:
         *    "file:///android_asset/backgrounds/nature/nature1.jpg"
         */
        private fun listAssetUris(
            context: MainLocalSource,
            baseFolder: String,
            subFolder: String?
        ): List<String> {
            val path = if (subFolder != null) {
                "$baseFolder/$subFolder"
            } else {
                baseFolder
            }

            // Every name is mapped before the cut, and the 10 kept follow the order
            // AssetManager.list returns.
            return context.listAssetNames(path)
                .map { fileName ->
                    "file:///android_asset/$path/$fileName"
                }
                .take(10) // first 10
        }
    }

}
