/*
 * Shows a sticker picker dialog with a category list and a sticker list, both filled from
 * StickerViewModel flows. Category taps call the view model's selectCategory. Each stickers result
 * fills the category adapter and selects its first name, and filteredStickers results refill the
 * sticker adapter. Picking a sticker forwards its path to stickerListener and closes the dialog.
 * The two adapters and EditorPrefs are lateinit and must be assigned before onCreateDialog runs.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.prefs.EditorPrefs
import app.ui.picker.CategoryAdapter
import app.ui.picker.StickerAdapter
import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.screens.graphics.StickerViewModel
import com.photo_lab.logo_maker.R
import kotlinx.coroutines.flow.collect

class StickerDialogFragment : DialogFragmentComponentBase(), CategoryAdapter.CategoryListener,
    StickerAdapter.StickerListener {

    /**
     * Callback for the host; receives the chosen sticker's path just before the dialog dismisses.
     */
    interface StickerPickListener {
        fun onStickerSelected(stickerPath: String)
    }

    companion object{
        private const val DEFAULT_INDEX = 0
    }

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var stickerItemAdapter: StickerAdapter
    lateinit var defaultSharedPref: EditorPrefs
    lateinit var stickerCategoryRecyclerView: RecyclerView
    lateinit var stickerItemRecyclerView: RecyclerView
    lateinit var stickerDialog: StickerDialog
    lateinit var stickerBackImage: TextView
    /**
     * Scoped to this fragment, so the stickers and selection state last as long as the fragment
     * does.
     */
    private val viewModel by viewModels<StickerViewModel>()

    /**
     * Holds the first category name from the latest successful stickers result.
     */
    private var selectedCategory: String? = null
    var stickerListener: StickerPickListener? = null
    /**
     * The picker's listener under the name the graphics panel sets it by.
     */
    var stickerController: StickerPickListener?
        get() = stickerListener
        set(value) { stickerListener = value }

    private val categoryIconIds = mutableListOf<Int>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        stickerDialog = StickerDialog(requireContext(), R.layout.dialog_sticker)

        stickerCategoryRecyclerView = stickerDialog.findViewById(R.id.recycler_view_sticker_category)
        stickerItemRecyclerView = stickerDialog.findViewById(R.id.recycler_view_sticker_item)
        stickerBackImage = stickerDialog.findViewById(R.id.img_back_press)

        // Both adapters report taps back to this fragment through onCategorySelected and
        // onStickerSelected.
        categoryAdapter.listener = this
        stickerItemAdapter.listener = this
        // Starts the stored position at 0; onDetach writes the same value through DEFAULT_INDEX.
        defaultSharedPref.setPosition(0)

        // Twelve icon ids, passed to setCategories together with the category names on every
        // successful stickers result.
        categoryIconIds.add(R.drawable.ic_sticker_abstract)
        categoryIconIds.add(R.drawable.ic_sticker_animal)
        categoryIconIds.add(R.drawable.ic_sticker_business)
        categoryIconIds.add(R.drawable.ic_sticker_childcare)
        categoryIconIds.add(R.drawable.ic_sticker_communication)
        categoryIconIds.add(R.drawable.ic_sticker_delivery)
        categoryIconIds.add(R.drawable.ic_sticker_education)
        categoryIconIds.add(R.drawable.ic_sticker_emoji)
        categoryIconIds.add(R.drawable.ic_sticker_gaming)
        categoryIconIds.add(R.drawable.ic_sticker_nature)
        categoryIconIds.add(R.drawable.ic_sticker_shapes)
        categoryIconIds.add(R.drawable.ic_sticker_shopping)

        stickerCategoryRecyclerView.adapter = categoryAdapter
        stickerCategoryRecyclerView.setHasFixedSize(true)

        stickerItemRecyclerView.adapter = stickerItemAdapter
        stickerItemRecyclerView.setHasFixedSize(true)

        stickerBackImage.setOnClickListener {
            dismiss()
        }

        // The collection runs only while the fragment is at least started and suspends otherwise.
        lifecycleScope.launchWhenStarted {
            viewModel.stickers.collect { result ->
                when(result) {
                    is Result.Success -> {
                        // Selects the first category, so its stickers are chosen without a tap; an
                        // empty name list throws IndexOutOfBoundsException here.
                        selectedCategory = result.data.first[0]
                        viewModel.selectCategory(selectedCategory!!)
                        categoryAdapter.setCategories(result.data.first, categoryIconIds)
                    }
                    is Result.Error -> {

                    }
                    is Result.Loading -> {
                        // Placeholder entries while loading
                        val names = (1..10).map {""}
                        // Ten empty names with icon id 0 fill the category list until real data
                        // arrives.
                        val iconIds = (1..10).map { img -> 0 }
                        categoryAdapter.setCategories(names, iconIds.toMutableList())
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.filteredStickers.collect { result ->
                when(result) {
                    is Result.Success -> {
                        // Replaces the whole list, so notifyDataSetChanged redraws every row.
                        stickerItemAdapter.stickers = result.data
                        stickerItemAdapter.notifyDataSetChanged()
                    }
                    is Result.Error -> {

                    }
                    is Result.Loading -> {
                        // Placeholder entries while loading
                        val stickers = (1..10).map {""}
                        // Ten empty paths fill the sticker list while loading.
                        stickerItemAdapter.stickers = stickers
                        stickerItemAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Runs at once, while both collectors start only when the fragment is started.
        viewModel.selectCategory("")

        return stickerDialog
    }

    override fun onDetach() {
        super.onDetach()
        // Resets the stored position when the fragment leaves its host.
        defaultSharedPref.setPosition(DEFAULT_INDEX)
    }

    override fun onCategorySelected(category: String) {
        viewModel.selectCategory(category)
    }

    override fun onStickerSelected(stickerPath: String) {
        // The path is forwarded only if a listener is set, but the dialog dismisses either way.
        stickerListener?.onStickerSelected(stickerPath)
        dismiss()
    }
}
