/*
 * Lists the images of one category, named by the EXTRA_CATEGORY extra, and opens the editor with
 * the image that is tapped. onCreate shows the name, hands the category to the view model, and
 * collects its filtered list into the adapter while the screen is started. A pick marks the editor
 * as entered from the main screen and passes the path as EditorActivity.EXTRA_IMAGE_PATH.
 */
package com.velnonor.logomaker.screens.background

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.background.BackgroundActivityBase
import app.background.BackgroundAdapter
import app.prefs.EditorPrefs
import com.photo_lab.logo_maker.R
import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.screens.editor.EditorActivity
import com.velnonor.logomaker.screens.graphics.StickerViewModel
import kotlinx.coroutines.flow.collect

class BackgroundActivity : BackgroundActivityBase(), BackgroundAdapter.BackgroundPickListener {

    lateinit var imageAdapter: BackgroundAdapter
    lateinit var defaultSharedPref: EditorPrefs

    // The main screen's rows are the sticker categories, so "see all" lists that category's images.
    private val viewModel: StickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background)

        // A missing extra becomes an empty title and an empty category rather than null.
        val category = intent.getStringExtra(EXTRA_CATEGORY) ?: ""
        findViewById<TextView>(R.id.txt_category)!!.text = category
        findViewById<View>(R.id.img_back_press)!!.setOnClickListener { onBackPressed() }

        imageAdapter.listener = this
        findViewById<RecyclerView>(R.id.recycler_view_background)!!.adapter = imageAdapter

        viewModel.selectCategory(category)
        // launchWhenStarted pauses collection while the screen is stopped. Results other than
        // Success leave the list as it was.
        lifecycleScope.launchWhenStarted {
            viewModel.filteredStickers.collect { result ->
                if (result is Result.Success) {
                    imageAdapter.backgrounds = result.data
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBackgroundPicked(backgroundPath: String) {
        // This screen is not finished, so it stays in the back stack under the editor.
        defaultSharedPref.setComeFromMain(true)
        val intent = Intent(this, EditorActivity::class.java)
        intent.putExtra(EditorActivity.EXTRA_IMAGE_PATH, backgroundPath)
        startActivity(intent)
    }

    companion object {
        const val EXTRA_CATEGORY = "category"
    }
}
