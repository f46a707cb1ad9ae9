/*
 * Feeds the main activity's category results into its category adapter. While loading it shows a
 * ten-by-ten grid of empty placeholders, and errors are skipped. Every other emission replaces the
 * adapter's data and image size and then redraws it.
 */
package app.main.category

import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.screens.main.MainActivity
import kotlinx.coroutines.flow.collect

class MainCategoriesCollector(
    private val activity: MainActivity
) {
    suspend fun collectCategories() {
        // Read once before collecting, so every emission uses this size even if the activity's
        // value changes later.
        val imageSize = activity.imageSize
        activity.viewModel.value.categories.collect { result ->
            val categoryData: Pair<List<String>, List<List<String>>>
            // An Error returns only from this lambda, so the adapter keeps its previous data and
            // collection goes on with the next emission.
            when (result) {
                is Result.Success -> {
                    categoryData = result.data
                }
                is Result.Error -> return@collect
                is Result.Loading -> {
                    val list = mutableListOf<String>().apply {
                        for (i in 1..10) add("")
                    }
                    categoryData = Pair(list, listData(list))
                }
            }
            val adapter = activity.categoryAdapter
            adapter.categoryData = categoryData
            // Any fraction is dropped on the way to Int, so a size of 120.7 becomes 120.
            adapter.imageSize = imageSize.toFloat().toInt()
            adapter.notifyDataSetChanged()
        }
    }

    private fun listData(list: List<String>): List<List<String>> {
        // All ten entries are the same list instance that was passed in, so the ten empty names
        // give ten rows of ten empty strings.
        return MutableList(10) { list }.toList()
    }
}
