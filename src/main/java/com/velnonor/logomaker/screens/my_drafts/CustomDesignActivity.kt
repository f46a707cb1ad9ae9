/*
 * Lists saved drafts and lets the user open one in the editor or delete it. onCreate binds the
 * views and collects the view model's draft flow, filling the adapter and keeping draftList as the
 * source for deletions. Selecting a draft passes it to EditorActivity as JSON stored in
 * EditorPrefs. Deleting goes through DeleteDialogFragment, and its onDelete callback removes the
 * entry and rewrites the stored list.
 */
package com.velnonor.logomaker.screens.my_drafts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.prefs.EditorPrefs
import app.logo.core.databinding.ActivityMyDraftsBinding
import app.dialog.DeleteDialogFragment
import app.ui.drafts.BaseDraftActivity
import app.ui.drafts.DraftsAdapter
import com.google.gson.Gson
import com.velnonor.logomaker.data.model.Draft
import com.velnonor.logomaker.data.model.Result
import com.velnonor.logomaker.data.model.SaveBackground
import com.velnonor.logomaker.screens.editor.EditorActivity
import com.photo_lab.logo_maker.R
import kotlinx.coroutines.flow.collect

class CustomDesignActivity : BaseDraftActivity(), DraftsAdapter.DraftActionListener,
    DeleteDialogFragment.DeleteListener {

    lateinit var draftList: MutableList<Draft>
    lateinit var binding: ActivityMyDraftsBinding
    lateinit var draftAdapter: DraftsAdapter
    lateinit var defaultSharedPref: EditorPrefs

    private val viewModel: DraftViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_drafts)
        binding = ActivityMyDraftsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBackPress.setOnClickListener {
            onBackPressed()
        }

        binding.recyclerViewDraft.apply {
            adapter = draftAdapter
            this.setHasFixedSize(true)
        }

        draftAdapter.listener = this@CustomDesignActivity
        draftList = ArrayList()

        // Collection pauses while the activity is below STARTED and resumes afterwards, so updates
        // arrive only while the screen is started.
        lifecycleScope.launchWhenStarted {
            viewModel.draftsFlow.collect { result ->
                when (result) {
                    is Result.Error -> {
                    }

                    is Result.Loading -> {
                        // the same placeholder draft is shown ten times while loading
                        val draft = Draft(
                            "", SaveBackground(0, "", "", 0),
                            ArrayList(), ArrayList()
                        )
                        // Ten references to one placeholder object fill the list with ten rows
                        // until real data arrives.
                        val list = (1..10).map { draft }
                        draftAdapter.setDrafts(list.toList())
                    }

                    is Result.Success -> {
                        if (result.data.isEmpty()) {
                            binding.txtNoContent.visibility = View.VISIBLE
                        }
                        // Kept so that onDelete can remove a draft by adapter position and save
                        // the remaining drafts.
                        draftList = result.data
                        draftAdapter.setDrafts(result.data)
                    }
                }
            }
        }

    }

    override fun onDraftSelected(draftValue: Draft, position: Int) {
        val gson = Gson()
        // The draft is passed as JSON in EditorPrefs; the intent's "draft" extra is a fixed marker
        // string, not the data.
        defaultSharedPref.draft = gson.toJson(draftValue)
        defaultSharedPref.comeFromMain = true

        try {
            val intent = Intent(this, EditorActivity::class.java)
            intent.putExtra("draft", "draft")
            intent.putExtra("position", position)
            this@CustomDesignActivity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // Runs whether or not startActivity succeeded, so this screen closes even when no matching
        // activity is found.
        this@CustomDesignActivity.finish()
    }

    override fun onDraftDelete(position: Int) {
        val deleteDialogFragment = DeleteDialogFragment(position)
        deleteDialogFragment.deleteListener = this
        // deleteListener is set so the dialog can report back through onDelete with the same
        // position.
        deleteDialogFragment.show(supportFragmentManager, "Delete draft")
    }

    override fun onDelete(position: Int) {
        val gson = Gson()

        // position indexes draftList as last set from a Success result; removeAt throws
        // IndexOutOfBoundsException when it is out of range.
        draftList.removeAt(position)
        val json2 = gson.toJson(draftList)

        // Overwrites the whole stored list under DRAFT_LIST; apply saves in the background without
        // waiting.
        defaultSharedPref.preferences.edit()
            .putString("DRAFT_LIST", json2)
            .apply()

        draftAdapter.setDrafts(draftList)
        // The empty-state text is shown once the last draft is removed.
        if (draftList.isEmpty())
            binding.txtNoContent.visibility = View.VISIBLE
    }

}
