/*
 * Shows the saved logos in a vertical list and opens a tapped one in an external image viewer.
 * CyroRiaImagesCollector fills the list while the screen is started. Taps return through
 * GalleryImageListener.onImageSelected, which builds a VIEW intent for the image's URI.
 */
package com.velnonor.logomaker.screens.my_logos

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cyroria.images.BaseCyroRiaActivity
import app.cyroria.images.CyroRiaImagesCollector
import app.cyroria.images.LogoGalleryAdapter
import app.logo.core.databinding.ActivityMyDraftsBinding
import java.io.File

class CyroRiaActivity : BaseCyroRiaActivity(), LogoGalleryAdapter.GalleryImageListener {

    lateinit var binding: ActivityMyDraftsBinding
    lateinit var imageAdapter: LogoGalleryAdapter

    val viewModel = viewModels<CyroRiaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-logos screen has the drafts screen's shape: back, a list and a no-content label.
        binding = ActivityMyDraftsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBackPress.setOnClickListener { onBackPressed() }
        imageAdapter.listener = this
        binding.recyclerViewDraft.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewDraft.adapter = imageAdapter

        lifecycleScope.launchWhenStarted {
            CyroRiaImagesCollector(this@CyroRiaActivity).collectImages()
        }
    }

    override fun onImageSelected(imagePath: Uri) {
        try {
            // Below Android 10 the gallery gives file URIs, which go to a viewer through the FileProvider.
            val uri = if (imagePath.scheme == "file") {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths.
                FileProvider.getUriForFile(this, "com.example.logo_maker.fileprovider", File(imagePath.path!!))
            } else imagePath
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
            // The read grant lets the viewing app open a content URI that it has no permission of
            // its own for.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
