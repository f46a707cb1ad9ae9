/*
 * Shows a background picker as a dialog, with a category list above an item grid, and hands the
 * chosen path to an optional listener. onCreateDialog finds the views, attaches both adapters with
 * this fragment as their listener, then starts two collectors on the view model's category and
 * image flows. Choosing a category asks the view model for new images, which reach the item
 * adapter through the image collector. Picking an item forwards its path and closes the dialog.
 * Both adapters must be assigned before onCreateDialog runs, because it uses them right away.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.picker.BackgroundAdapter
import app.ui.picker.CategoryAdapter
import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.screens.background.BGImageViewModel
import com.photo_lab.logo_maker.R
import kotlinx.coroutines.flow.collect

class BackgroundDialog : FragmentComponentBase(), CategoryAdapter.CategoryListener,
    BackgroundAdapter.BackgroundListener {

    /**
     * Callback that receives the path of the picked background; it keeps a sticker name although
     * it is used for backgrounds.
     */
    interface StickerSelectListener {
        fun onStickerSelected(stickerPath: String)
    }

    private lateinit var backgroundDialog: StickerDialog
    private lateinit var backgroundCategoryRecyclerView: RecyclerView
    private lateinit var backgroundBackImage: TextView
    private lateinit var titleView: TextView
    lateinit var backgroundCategoryAdapter: CategoryAdapter
    lateinit var backgroundItemAdapter: BackgroundAdapter
    private lateinit var backgroundItemRecyclerView: RecyclerView
    var stickerListener: StickerSelectListener? = null
    private val viewModel: BGImageViewModel by viewModels()

    private val iconIds = ArrayList<Int>()

    /**
     * A category tap goes only to the view model; the image list refreshes later, when the images
     * flow emits.
     */
    override fun onCategorySelected(category: String) {
        viewModel.selectCategory(category)
    }

    /**
     * The listener is told before the dialog hides, and a null listener simply means the pick is
     * dropped.
     */
    override fun onStickerPicked(stickerPath: String) {
        stickerListener?.onStickerSelected(stickerPath)
        hideDialog(false, false)
    }

    override fun onBackgroundSelected(backgroundPath: String) = onStickerPicked(backgroundPath)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        backgroundDialog = StickerDialog(requireContext(), R.layout.dialog_sticker)
        backgroundCategoryRecyclerView = backgroundDialog.findViewById(R.id.recycler_view_sticker_category)
        backgroundItemRecyclerView = backgroundDialog.findViewById(R.id.recycler_view_sticker_item)
        backgroundBackImage = backgroundDialog.findViewById(R.id.img_back_press)
        titleView = backgroundDialog.findViewById(R.id.txt_title)

        titleView.text = "Select Background"
        // Both adapters report taps back to this fragment, which routes them to the view model or
        // to stickerListener.
        backgroundCategoryAdapter.listener = this
        backgroundItemAdapter.listener = this

        // One icon for each category, by position: setCategories pairs these eight drawables with
        // the category names in order.
        iconIds.apply {
            add(R.drawable.ic_bg_abstract)
            add(R.drawable.ic_bg_desk_mockup)
            add(R.drawable.ic_bg_education)
            add(R.drawable.ic_bg_floral)
            add(R.drawable.ic_bg_food)
            add(R.drawable.ic_gaming)
            add(R.drawable.ic_bg_mockup)
            add(R.drawable.ic_bg_neon)
        }

        backgroundCategoryRecyclerView.adapter = backgroundCategoryAdapter
        backgroundCategoryRecyclerView.setHasFixedSize(true)

        backgroundItemRecyclerView.adapter = backgroundItemAdapter
        backgroundItemRecyclerView.setHasFixedSize(true)

        lifecycleScope.launchWhenStarted {
            viewModel.categories.collect {
                if (it is Result.Success) {
                    // The first category, at defaultIndex 0, is selected automatically, so the
                    // loaded list needs at least one entry.
                    backgroundCategoryAdapter.setCategories(it.data.first, iconIds)
                    viewModel.selectCategory(it.data.first[defaultIndex])
                } else if (it is Result.Loading) {
                    // placeholder rows while categories load
                    backgroundCategoryAdapter.setCategories(List<String>(10){""}, List<Int>(10){0})
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.images.collect {
                if (it is Result.Success) {
                    // The whole list is replaced, so a full notifyDataSetChanged is used instead
                    // of a ranged update.
                    backgroundItemAdapter.images = it.data
                    backgroundItemAdapter.notifyDataSetChanged()
                } else if (it is Result.Loading) {
                    // placeholder items while images load
                    backgroundItemAdapter.images = List<String>(10){""}
                    backgroundItemAdapter.notifyDataSetChanged()
                }
            }
        }

        // Requests images with an empty category; the collectors above wait until the lifecycle is
        // started before they see the results.
        viewModel.selectCategory("")

        backgroundBackImage.setOnClickListener {
            hideDialog(false, false)
        }

        return backgroundDialog
    }

    /**
     * defaultIndex picks which loaded category is selected first.
     */
    companion object {
        private const val defaultIndex = 0
    }
}
