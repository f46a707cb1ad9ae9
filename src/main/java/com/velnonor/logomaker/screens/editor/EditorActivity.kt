/*
 * Drives the logo editor. The bottom frame swaps panels through showFragment, each panel reports
 * back through the listener interfaces, and panel values reach the canvas through
 * applyStickerProperty. Every change that the canvas history records ends in updateHistoryState,
 * which greys the undo and redo icons when there is nothing to undo or redo. The background is
 * kept in four fields rather than read back from the canvas, so saveDraft and restoreDraft go
 * through those fields. Background and sticker images load through Glide into targets that call
 * back here, such as addDrawableSticker, so they arrive after the calls that asked for them.
 */
package com.velnonor.logomaker.screens.editor

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.background.BackgroundFragment
import app.base.logo.databinding.ActivityEditorBinding
import app.contract.FeatureListener
import app.contract.StickerTextListener
import app.contract.ViewStateListener
import app.dialog.ExitDialogFragment
import app.dialog2.TextInputDialogController
import app.edit.tool.EditAction
import app.editor.jobs.BackgroundFileTarget
import app.editor.jobs.BaseEditorActivity
import app.editor.jobs.CanvasBackgroundTarget
import app.editor.jobs.DrawableStickerTarget
import app.editor.jobs.EditorDetailsFragment
import app.editor.jobs.LayerListAdapter
import app.editor.jobs.SaveImageClickListener
import app.editor.jobs.ShowFragmentJob
import app.editor.jobs.StickerLoadTarget
import app.editor.text.TextDetailsFragment
import app.graphics.ui.GraphicsDetailsFragment
import app.prefs.EditorPrefs
import app.sticker.editor.core.sticker.ImageSticker
import app.sticker.editor.core.sticker.Sticker
import app.sticker.editor.core.sticker.StickerGridView
import app.sticker.editor.core.sticker.TextSticker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.photo_lab.logo_maker.R
import com.velnonor.logomaker.data.model.Draft
import com.velnonor.logomaker.data.model.SaveBackground
import com.velnonor.logomaker.data.model.SaveDrawableSticker
import com.velnonor.logomaker.data.model.SaveTextSticker
import editor.listener.EditListener
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.EditorActionClickListener

/**
 * The editor: a canvas of stickers, a bottom panel (EditorDetailsFragment, then the graphics, text
 * or background tools), undo/redo, layers, save to the gallery and drafts. The tool panels reach
 * the canvas through setProperty/setAttribute.
 *
 * Extras: "draft" = "draft" (with "position") rebuilds the draft stored in prefs DRAFT;
 * EXTRA_IMAGE_PATH starts the design with that image as the background.
 */
class EditorActivity : BaseEditorActivity(), FeatureListener, EditorDetailsFragment.DetailListener,
    TextDetailsFragment.TextDetailsListener, GraphicsDetailsFragment.GraphicsDetailsListener,
    BackgroundFragment.BackgroundFragmentListener, LayerListAdapter.LayerListener, EditListener,
    ExitDialogFragment.ExitListener {

    lateinit var binding: ActivityEditorBinding
    lateinit var defaultSharedPref: EditorPrefs
    lateinit var adapter: LayerListAdapter

    @JvmField
    var layerVisible = false

    /**
     * Null until the load callback delivers an ad, and set back to null after a failed load.
     */
    @JvmField
    var rewardedAd: RewardedAd? = null

    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    var viewStateListener: ViewStateListener? = null

    @JvmField
    var stickerTextListener: StickerTextListener? = null

    private val viewModel by ViewModelLazy(
        EditorViewModel::class,
        EditorActivityViewModelStoreGetter(this),
        EditorActivityFactoryGetter(this),
    )

    /**
     * The dialog the last picked sticker came from; StickerLoadTarget closes it.
     */
    private var pickedStickerDialog: DialogFragment? = null
    /**
     * The coroutine job of the latest tab switch; it is cancelled by the next switch and by
     * onDestroy.
     */
    private var job: Job? = null

    // The background as a draft stores it
    private var backgroundColor = -1
    /**
     * Null when the background is a solid colour; restoreDraft reloads it as an image only when it
     * is set.
     */
    private var backgroundPath: String? = null
    private var effectPath: String? = null
    /**
     * 128 is what a draft stores when the panel never reported an effect opacity.
     */
    private var effectOpacity = 128

    /**
     * Registered as a property, so it runs while the activity is constructed;
     * registerForActivityResult must be called before the activity is started. A null uri means
     * the picker was closed without a choice.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) onBackgroundSelected(uri.toString())
        }

    /**
     * The binding is inflated before any view is touched, and the editor panel is committed before
     * a draft or a start image is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ads load asynchronously, so rewardedAd and interstitialAd stay null until their
        // callbacks run.
        MobileAds.initialize(this, EditorActivityNoOpListener)
        loadRewardedAd()
        loadInterstitialAd()
        // A new design starts from the default text and sticker settings.
        viewModel.d()

        binding.canvasView.setOnStickerOperationListener(this)
        adapter.listener = this
        binding.recyclerViewLayer.adapter = adapter
        binding.imgBackPress.setOnClickListener(EditorActionClickListener(0, this))
        binding.undoButton.setOnClickListener(EditorActionClickListener(1, this))
        binding.redoButton.setOnClickListener(EditorActionClickListener(2, this))
        binding.layerButton.setOnClickListener(EditorActionClickListener(3, this))
        binding.txtCancelDraw.setOnClickListener(EditorActionClickListener(4, this))
        binding.txtDoneDraw.setOnClickListener(EditorActionClickListener(5, this))
        binding.txtSave.setOnClickListener(SaveImageClickListener(this))
        // Moves on the canvas are recorded when the touch ends; the undo icon follows.
        binding.canvasView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) view.post { updateHistoryState(this) }
            // Returning false leaves the touch to the canvas, which handles it after this
            // listener. The post lets that handling finish before the history is read for the
            // icons.
            false
        }

        showFragment(editorDetailsFragment())

        // A draft takes precedence over an image path; with neither extra, the canvas starts
        // empty.
        if (intent.getStringExtra("draft") == "draft") {
            restoreDraft()
        } else {
            intent.getStringExtra(EXTRA_IMAGE_PATH)?.let { onBackgroundSelected(it) }
        }
    }

    override fun onDestroy() {
        // A tab switch still waiting in its delay must not commit to a destroyed activity.
        job?.cancel()
        super.onDestroy()
    }

    /**
     * super is not called, so Back always goes through the exit dialog instead of closing the
     * editor.
     */
    override fun onBackPressed() {
        val exitDialog = ExitDialogFragment()
        exitDialog.exitListener = this
        exitDialog.show(supportFragmentManager, "Exit")
    }

    /**
     * Exit dialog's save: the design goes into DRAFT_LIST, then the editor closes.
     */
    override fun onConfirm() {
        // The draft is written before finish, while the canvas and its bitmap still exist for the
        // thumbnail.
        saveDraft()
        finish()
    }

    fun setViewStateListener(listener: ViewStateListener) {
        viewStateListener = listener
    }

    fun showFragment(fragment: Fragment) {
        // The graphics panel registers itself again when its view is created.
        viewStateListener = null
        // commit schedules the replacement rather than running it at once, so the new panel is not
        // yet attached when showFragment returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_editor_frame, fragment)
            .commit()
    }

    private fun editorDetailsFragment(): EditorDetailsFragment {
        val fragment = EditorDetailsFragment()
        fragment.listener = this
        return fragment
    }

    /**
     * Any name other than the graphics and text tabs opens the background panel.
     */
    override fun onDetailChanged(str: String) {
        val fragment: Fragment = when (str) {
            "Graphics Fragment" -> GraphicsDetailsFragment().also { it.listener = this }
            "Text Fragment" -> TextDetailsFragment().also { it.listener = this }
            else -> BackgroundFragment().also { it.listener = this }
        }
        // Only the latest tab switch is shown.
        job?.cancel()
        // A Job made with Job() stays active after its launched child ends. Its completion handler
        // therefore runs when the job is cancelled, by the next switch or by onDestroy, or when
        // the child fails.
        val newJob = Job()
        newJob.invokeOnCompletion(EditorActivityErrorHandler)
        job = newJob
        CoroutineScope(Dispatchers.Main + newJob).launch {
            ShowFragmentJob(this@EditorActivity, fragment).run()
        }
    }

    fun refreshLayers() {
        // Top layer first; hidden (deleted) stickers are left out.
        adapter.stickers = binding.canvasView.stickerArrayListReversed.filter { !it.isHidden }
        adapter.notifyDataSetChanged()
    }

    /**
     * The drawing view inside the canvas.
     */
    fun getToolController(): StickerGridView? = binding.canvasView.gridView

    fun getStickerDialog(): DialogFragment? = pickedStickerDialog

    /**
     * Runs once a picked sticker is on the canvas. It marks the selection as a drawable sticker,
     * refreshes the layers and icons, and ends the panel's loading state.
     */
    fun onStickerAdded() {
        defaultSharedPref.setCurrentSticker("Drawable_Sticker")
        refreshLayers()
        updateHistoryState(this)
        viewStateListener?.setLoading(false)
    }

    /**
     * Each call replaces rewardedAd with a newly loaded ad; a failed load leaves it null.
     */
    fun loadRewardedAd() {
        RewardedAd.load(this, REWARDED_AD_UNIT_ID, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedAd = null
                }
            })
    }

    fun loadInterstitialAd() {
        InterstitialAd.load(this, INTERSTITIAL_AD_UNIT_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    fun dismissDialog() {
        binding.progressBarSave.visibility = View.GONE
    }

    /**
     * Nothing in the editor waits for an interstitial, so the editor just stays as it was; the
     * next ad is loaded by ActivityLauncher.onAdFinished.
     */
    fun continueAfterAd() {
    }

    // FeatureListener: the tool panels' values go to the canvas

    override fun <T> setProperty(name: String, property: T) {
        // Applies the value without updating the undo icons; setAttribute below does the same and
        // then refreshes them.
        binding.canvasView.applyStickerProperty(name, property as Any)
    }

    override fun <T> setAttribute(tag: String, attribute: T) {
        binding.canvasView.applyStickerProperty(tag, attribute as Any)
        updateHistoryState(this)
    }

    /**
     * index is -1 when no sticker is selected or the current one is not in the list, and then the
     * event is dropped without a history record.
     */
    override fun trackEvent(action: EditAction, properties: ArrayList<Any>, attributes: ArrayList<Any>) {
        val index = binding.canvasView.stickerArrayList.indexOf(binding.canvasView.currentSticker)
        if (index >= 0) {
            binding.canvasView.stickerHistory.addRecord(index, action, properties, attributes)
            updateHistoryState(this)
        }
    }

    override fun getCurrentSticker(): Any? = binding.canvasView.currentSticker

    // EditListener: the canvas's selection

    override fun onRemove(sticker: Sticker) {
        // A text sticker is recorded as the current kind in prefs and passed to the view model's
        // e. Every other sticker counts as drawable.
        if (sticker is TextSticker) {
            defaultSharedPref.setCurrentSticker("Text Sticker")
            viewModel.e(sticker)
        } else {
            defaultSharedPref.setCurrentSticker("Drawable_Sticker")
            // The opacity panel starts from the selected graphic's own opacity.
            (sticker as? ImageSticker)?.let { defaultSharedPref.setCurrentStickerOpacity(it.opacity) }
        }
        viewStateListener?.setLoading(false)
        // The panel is enabled only for a text sticker, so selecting an image sticker leaves it
        // disabled.
        viewStateListener?.setEnabled(sticker is TextSticker)
    }

    override fun onReset() {
        // Nothing is selected, so the current-sticker preference is cleared and the panel is
        // disabled.
        defaultSharedPref.setCurrentSticker(null)
        viewStateListener?.setLoading(false)
        viewStateListener?.setEnabled(false)
    }

    /**
     * A double-tap on a text sticker opens the text dialog with its text.
     */
    override fun onAdd(sticker: Sticker) {
        if (sticker is TextSticker) {
            val controller = TextInputDialogController(supportFragmentManager, sticker.text, "Old_Sticker")
            // stickerTextListener may still be null here, and the dialog then has no listener.
            controller.listener = stickerTextListener
            controller.show()
        }
    }

    override fun onClear() {
    }

    // TextDetailsListener

    override fun onTextCreated(sticker: TextSticker) {
        binding.canvasView.addSticker(sticker)
        refreshLayers()
        updateHistoryState(this)
    }

    override fun onDismissed() {
        showFragment(editorDetailsFragment())
    }

    // GraphicsDetailsListener

    override fun onDownClicked() {
        showFragment(editorDetailsFragment())
    }

    override fun onStickerSelected(stickers: String?) {
        if (stickers == null) return
        // A null path is ignored. The dialog is looked up by its "Sticker" tag before the load
        // starts, so StickerLoadTarget can close it once the image is ready.
        pickedStickerDialog = supportFragmentManager.findFragmentByTag("Sticker") as DialogFragment?
        @Suppress("UNCHECKED_CAST")
        Glide.with(this).load(stickers).into(StickerLoadTarget(stickers, this) as Target<Drawable>)
    }

    // The draw panel's buttons. Their callbacks carry other names: Done and Cancel are the two
    // that close the panel (onEmptyShown, onOpacityClosed); undo, redo and clear act on the
    // drawing view.
    override fun onFeatureHidden() {
        getToolController()?.clear()
    }

    override fun onEmptyShown() {
        // Goes through the toolbar button, so the panel's Done does exactly what a tap on that
        // button does; onOpacityClosed does the same for Cancel.
        binding.txtDoneDraw.performClick()
    }

    override fun onDrawClosed() {
        getToolController()?.redo()
    }

    override fun onStickerClosed() {
        getToolController()?.undo()
    }

    override fun onOpacityClosed() {
        binding.txtCancelDraw.performClick()
    }

    /**
     * true when drawing starts: the draw toolbar (cancel, done) replaces the editor toolbar.
     */
    override fun onAddModeChanged(z: Boolean) {
        if (z) {
            binding.editorToolbarView.visibility = View.GONE
            binding.layoutDrawToolbar.visibility = View.VISIBLE
            getToolController()?.visibility = View.VISIBLE
            viewStateListener?.setDrawingActive(true)
        } else if (binding.layoutDrawToolbar.visibility == View.VISIBLE) {
            // Another graphics tool ends drawing; an uncommitted drawing is dropped, as by cancel.
            binding.txtCancelDraw.performClick()
        }
    }

    // BackgroundFragmentListener

    override fun onBackgroundSelected(bgPath: String) {
        // The path is stored before the image loads, so a draft saved in the meantime still
        // records it. The bitmap reaches the canvas through BackgroundFileTarget. Paths come from
        // the background panel, a gallery content URI, EXTRA_IMAGE_PATH or a draft.
        backgroundPath = bgPath
        @Suppress("UNCHECKED_CAST")
        Glide.with(this).asBitmap().load(bgPath).into(BackgroundFileTarget(this, bgPath) as Target<Bitmap>)
    }

    override fun onEffectSelected(effectPath: String) {
        // Stored for the draft's SaveBackground.
        this.effectPath = effectPath
    }

    override fun onColorChanged(opacity: Int) {
        // The value received here is stored as the effect opacity saved with drafts.
        effectOpacity = opacity
    }

    override fun onGradientChanged(selectedColor: Int) {
        // A solid colour replaces the background image.
        backgroundColor = selectedColor
        // Clearing the path matters: restoreDraft reloads an image whenever a path is set, and
        // that image would replace this colour.
        backgroundPath = null
    }

    override fun onCancel() {
        showFragment(editorDetailsFragment())
    }

    /**
     * The gallery tab: Android's picker returns the image for the background.
     */
    override fun onClose() {
        galleryLauncher.launch("image/*")
    }

    // LayerListener: rows are top layer first, the canvas list is bottom first

    override fun onStickerMovedUp(i: Int, sticker: Sticker) {
        // Up is +1 because the canvas list puts the top layer last.
        moveLayer(sticker, 1)
    }

    override fun onStickerMovedDown(i: Int, sticker: Sticker) {
        moveLayer(sticker, -1)
    }

    /**
     * Moves a sticker one visible place in the canvas list. Example: with [A, B hidden, C], moving
     * A up gives from 0, and to 1 is hidden so to becomes 2. Removing A leaves [B, C], and
     * inserting at 2 gives [B, C, A], with A now on top. At either end, to leaves the list and
     * nothing changes.
     */
    private fun moveLayer(sticker: Sticker, step: Int) {
        val stickers = binding.canvasView.stickerArrayList
        val from = stickers.indexOf(sticker)
        var to = from + step
        // Deleted (hidden) stickers are not in the panel, so a move passes over them.
        while (to in stickers.indices && stickers[to].isHidden) to += step
        // from < 0 means the sticker is not on the canvas.
        if (from < 0 || to < 0 || to >= stickers.size) return
        stickers.removeAt(from)
        stickers.add(to, sticker)
        // The record keeps both indices, in opposite orders in its two lists, so the history can
        // move the sticker either way.
        binding.canvasView.stickerHistory.addRecord(from, EditAction.SWAP, arrayListOf(to, from), arrayListOf(from, to))
        binding.canvasView.invalidate()
        refreshLayers()
        updateHistoryState(this)
    }

    /**
     * Deleting hides the sticker, so undo can show it again.
     */
    override fun onStickerRemoved(sticker: Sticker) {
        // The sticker stays in the list, only hidden, so this index still finds it when the record
        // is undone.
        val index = binding.canvasView.stickerArrayList.indexOf(sticker)
        sticker.isHidden = true
        // Deleting the selected sticker also clears the selection and resets the panel through
        // onReset.
        if (binding.canvasView.currentSticker == sticker) {
            binding.canvasView.selectedSticker = null
            onReset()
        }
        // The record's two lists hold the hidden flag as false and as true.
        binding.canvasView.stickerHistory.addRecord(index, EditAction.DELETE, arrayListOf(false), arrayListOf(true))
        binding.canvasView.invalidate()
        refreshLayers()
        updateHistoryState(this)
    }

    // Drafts

    private fun saveDraft() {
        // Builds a Draft from every sticker, hidden ones included with their flag so deletions
        // survive, plus a thumbnail and the background fields. It then writes the whole list back
        // to DRAFT_LIST.
        val gson = Gson()
        val textStickers = ArrayList<SaveTextSticker>()
        val drawableStickers = ArrayList<SaveDrawableSticker>()
        for (sticker in binding.canvasView.stickerArrayList) {
            // Matrix.getValues fills all nine entries of the 3x3 transform, and restoreDraft hands
            // them back to addStickerWithMatrix.
            val matrix = FloatArray(9)
            sticker.matrix.getValues(matrix)
            if (sticker is TextSticker) {
                // Worked spacing: a letterSpacing of 0.05 em is saved as 5, and a lineSpacing of
                // 1.5 as (1.5 - 1) * 20 = 10. Word spacing is read only on API 29 and up, where
                // Paint exposes it; older devices save 0.
                textStickers.add(
                    SaveTextSticker(
                        sticker.text, matrix, sticker.innerPaint.color, sticker.getBackgroundColor(),
                        sticker.getTextSize(), sticker.getStrokeColor(), sticker.textPaint.strokeWidth,
                        sticker.getItalicValue(), sticker.getOpacity(), sticker.shadowRadius,
                        sticker.shadowColor, sticker.shadowVertical, sticker.shadowHorizontal,
                        sticker.fontPath ?: "", sticker.isUnderline(), sticker.isBold(),
                        if (Build.VERSION.SDK_INT >= 29) sticker.textPaint.wordSpacing else 0f,
                        // Spacings in the units the update methods take: hundredths of an em,
                        // and twentieths of a line over single spacing.
                        sticker.textPaint.letterSpacing * 100, (sticker.lineSpacing - 1) * 20, sticker.isHidden,
                        sticker.alignmentState?.name ?: "",
                    )
                )
            } else if (sticker is ImageSticker) {
                // An image sticker without a path is skipped, because nothing could reload it.
                val path = sticker.path ?: continue
                drawableStickers.add(SaveDrawableSticker(path, sticker.opacity, matrix, sticker.color, sticker.isHidden))
            }
        }
        // The thumbnail the drafts screen shows
        val folder = File(cacheDir, "Pictures")
        folder.mkdirs()
        // The timestamp name gives each saved thumbnail its own file.
        val image = File(folder, System.currentTimeMillis().toString() + ".png")
        FileOutputStream(image).use { binding.canvasView.bitmap.compress(Bitmap.CompressFormat.PNG, 70, it) }

        val draft = Draft(
            image.absolutePath,
            SaveBackground(backgroundColor, backgroundPath, effectPath, effectOpacity),
            textStickers,
            drawableStickers,
        )
        // A missing list reads as "[]" and a null parse as empty, so the first draft starts a new
        // list. The copy makes the list mutable.
        val drafts: MutableList<Draft> = ArrayList(
            gson.fromJson<List<Draft>>(
                defaultSharedPref.prefs.getString("DRAFT_LIST", "[]"),
                EditorActivityDraftListTypeToken().type,
            ) ?: emptyList()
        )
        // A draft opened from my drafts is replaced; any other design is added.
        val position = intent.getIntExtra("position", -1)
        // Example: a draft opened from the drafts list at position 2 of 3 overwrites index 2,
        // while position -1 or 5 appends instead.
        if (intent.getStringExtra("draft") == "draft" && position in drafts.indices) {
            drafts[position] = draft
        } else {
            drafts.add(draft)
        }
        // apply writes to disk in the background, but the new value is visible to readers of the
        // same prefs at once.
        defaultSharedPref.prefs.edit().putString("DRAFT_LIST", gson.toJson(drafts)).apply()
    }

    private fun restoreDraft() {
        // Reads the single DRAFT entry, not DRAFT_LIST. A missing entry or a null parse returns
        // with the canvas untouched.
        val json = defaultSharedPref.prefs.getString("DRAFT", null) ?: return
        val draft = Gson().fromJson<Draft>(json, EditorActivityDraftTypeToken().type) ?: return

        // The fields are set before any load starts, so saving again keeps the same background.
        val background = draft.bgProperties
        backgroundColor = background.color
        backgroundPath = background.imagePath
        effectPath = background.effectPath
        effectOpacity = background.effectOpacity
        // The colour is applied at once, while the image and the effect arrive later through their
        // Glide targets.
        binding.canvasView.setBGColor(background.color)
        background.imagePath?.let { onBackgroundSelected(it) }
        background.effectPath?.let {
            @Suppress("UNCHECKED_CAST")
            Glide.with(this).asBitmap().load(it).into(CanvasBackgroundTarget(this, background) as Target<Bitmap>)
        }

        for (saved in draft.textStickers) {
            val sticker = TextSticker(this)
            sticker.setText(saved.text)
            // An empty font path means the default typeface; otherwise it is a path inside the
            // app's assets.
            if (saved.textTypeface.isNotEmpty()) {
                sticker.updateTypeface(Typeface.createFromAsset(assets, saved.textTypeface))
                sticker.fontPath = saved.textTypeface
            }
            sticker.updateTextSize(saved.textSize)
            sticker.fillType = 1
            sticker.innerPaint.color = saved.textColor
            sticker.innerPaint.style = Paint.Style.FILL
            sticker.updateBackground(saved.textBackgroundColor)
            sticker.updateStrokeColor(saved.textStrokeColor)
            sticker.updateStrokeSize(saved.textStrokeSize)
            sticker.updateItalicValue(saved.textSkew)
            sticker.updateOpacity(saved.textOpacity)
            sticker.updateShadowOpacity(saved.textShadowOpacity)
            sticker.updateShadowColor(saved.textShadowColor)
            sticker.updateShadowVertical(saved.textShadowVertical)
            sticker.updateShadowHorizontal(saved.textShadowHorizontal)
            sticker.textPaint.isUnderlineText = saved.textUnderline
            sticker.textPaint.isFakeBoldText = saved.textBold
            sticker.updateWordSpacing(saved.textWordSpacing)
            // Saved spacings are already in the units these methods take, so they pass straight
            // through, e.g. 5 for 0.05 em.
            sticker.updateLetterSpacing(saved.textLetterSpacing)
            sticker.updateLineSpacing(saved.textLineSpacing)
            if (saved.textAlignment.isNotEmpty()) {
                sticker.isAlignmentSet = true
                // valueOf throws IllegalArgumentException for a name that is not a
                // Layout.Alignment constant; an empty name skips alignment.
                sticker.updateAlignment(Layout.Alignment.valueOf(saved.textAlignment))
            }
            // isDeleted carries the isHidden flag from saving, so deleted stickers come back
            // deleted.
            binding.canvasView.addStickerWithMatrix(sticker, saved.matrix, saved.isDeleted)
        }
        // Drawable stickers load asynchronously, and addDrawableSticker adds each one as its load
        // finishes, after all text stickers.
        for (saved in draft.drawableSticker) {
            @Suppress("UNCHECKED_CAST")
            Glide.with(this).asBitmap().load(saved.path)
                .into(DrawableStickerTarget(this, saved, saved.path) as Target<Bitmap>)
        }
        // This refresh covers only the text stickers; each drawable load refreshes the list again.
        refreshLayers()
    }

    companion object {
        const val EXTRA_IMAGE_PATH = "image_path"
        const val initState = 0

        // Google's published test ad units.
        private const val REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
        private const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"

        /**
         * A static accessor for callers outside this class that need the views, such as Java code.
         */
        @JvmStatic
        fun getBinding(activity: EditorActivity): ActivityEditorBinding = activity.binding

        /**
         * Undo and redo icons follow the history: grey when there is nothing to undo or redo.
         */
        @JvmStatic
        fun updateHistoryState(activity: EditorActivity) {
            val canvasView = activity.binding.canvasView
            val history = canvasView.stickerHistory
            // Undo needs both canvasView.temp and history left to undo; if either is false, the
            // icon is greyed.
            val canUndo = canvasView.temp && !history.isUndoExhausted()
            activity.binding.undoButton.setImageDrawable(
                ContextCompat.getDrawable(activity, if (canUndo) R.drawable.ic_undo else R.drawable.ic_undo_grey)
            )
            activity.binding.redoButton.setImageDrawable(
                ContextCompat.getDrawable(activity, if (history.canRedo()) R.drawable.ic_redo else R.drawable.ic_redo_grey)
            )
        }

        /**
         * A drawable sticker of a draft, loaded from its path, goes back on the canvas with its
         * opacity, tint and matrix.
         */
        @JvmStatic
        fun addDrawableSticker(activity: EditorActivity, bitmap: Bitmap, sticker: SaveDrawableSticker) {
            val imageSticker = ImageSticker(BitmapDrawable(activity.resources, bitmap))
            // The path is kept so a later saveDraft stores this sticker instead of skipping it.
            imageSticker.path = sticker.path
            imageSticker.applyOpacity(sticker.opacity)
            imageSticker.applyColor(sticker.color)
            activity.binding.canvasView.addStickerWithMatrix(imageSticker, sticker.matrix, sticker.isDeleted)
            // Each arriving sticker refreshes the layer list, since restoreDraft's own refresh ran
            // before it.
            activity.refreshLayers()
        }
    }
}
