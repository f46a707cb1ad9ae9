/*
 * Builds the app's home screen. It records the display width in EditorPrefs under SCREEN_WIDTH,
 * hooks a CategoryAdapter and three navigation buttons to their listeners, and lets
 * MainCategoriesCollector fill the category list while the screen is started. Taps come back
 * through the CategoryAdapter.CategoryListener callbacks, which open either the editor with a
 * chosen image path or the background picker for a chosen category.
 */
package com.velnonor.logomaker.screens.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.main.category.BaseMainActivity
import app.main.category.CategoryAdapter
import app.main.category.MainCategoriesCollector
import app.main.category.StorageClickListener
import app.prefs.EditorPrefs
import com.photo_lab.logo_maker.R
import com.velnonor.logomaker.screens.background.BackgroundActivity
import com.velnonor.logomaker.screens.editor.EditorActivity
import unnamed.MainNavClickListener

class MainActivity : BaseMainActivity(), CategoryAdapter.CategoryListener {

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var defaultSharedPref: EditorPrefs

    var imageSize = 0
    val viewModel = viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below; otherwise they return null
        // and the !! operators throw.
        setContentView(R.layout.activity_main)

        // The list views size their cells from the stored screen width.
        imageSize = resources.displayMetrics.widthPixels
        defaultSharedPref.prefs.edit().putInt("SCREEN_WIDTH", imageSize).apply()

        categoryAdapter.listener = this
        findViewById<RecyclerView>(R.id.recycler_view_category)!!.adapter = categoryAdapter
        // The first argument tells the two MainNavClickListener instances apart: 0 on the
        // new-design button, 1 on the drafts button.
        findViewById<View>(R.id.btn_new_design)!!.setOnClickListener(MainNavClickListener(0, this))
        findViewById<View>(R.id.btn_my_drafts)!!.setOnClickListener(MainNavClickListener(1, this))
        findViewById<View>(R.id.btn_my_logos)!!.setOnClickListener(StorageClickListener(this))

        // launchWhenStarted suspends the collection while the activity is below STARTED and
        // cancels it when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            MainCategoriesCollector(this@MainActivity).collectCategories()
        }
    }

    override fun onCategorySelected(backgroundType: String, imagePath: String) {
        defaultSharedPref.setComeFromMain(true)
        val intent = Intent(this, EditorActivity::class.java)
        intent.putExtra(EditorActivity.EXTRA_IMAGE_PATH, imagePath)
        startActivity(intent)
    }

    override fun onImageSelected(category: String) {
        val intent = Intent(this, BackgroundActivity::class.java)
        intent.putExtra(BackgroundActivity.EXTRA_CATEGORY, category)
        startActivity(intent)
    }
}
