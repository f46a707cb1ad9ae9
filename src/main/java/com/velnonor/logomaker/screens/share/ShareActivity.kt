/*
 * Shows the image whose path is stored in prefs under IMAGE_PATH and lets the user send it on.
 * Each of eight buttons gets a ShareClickListener holding its index. shareToPackage reloads the
 * same stored path as a Bitmap and hands it to a ShareImageTarget tied to the chosen package.
 */
package com.velnonor.logomaker.screens.share

import android.os.Bundle
import android.widget.ImageView
import app.prefs.EditorPrefs
import app.share.injection.BaseShareActivity
import app.share.injection.ShareImageTarget
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.photo_lab.logo_maker.R
import unnamed.ShareClickListener

class ShareActivity : BaseShareActivity() {

    lateinit var defaultSharedPref: EditorPrefs

    /** Path of the cache copy last handed to the share intent. */
    @JvmField
    var k: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)

        Glide.with(this).load(defaultSharedPref.prefs.getString("IMAGE_PATH", null))
            .into(findViewById<ImageView>(R.id.img_saved_logo)!!)
        // Selectors 0 to 5 share to an app, 6 goes home, 7 goes back.
        val buttons = intArrayOf(
            R.id.btn_share_more, R.id.btn_share_messenger, R.id.btn_share_facebook,
            R.id.btn_share_gmail, R.id.btn_share_instagram, R.id.btn_share_whatsapp,
            R.id.btn_home, R.id.btn_back
        )
        // The array position is the selector, so reordering the ids changes what each button does.
        buttons.forEachIndexed { selector, id ->
            findViewById<android.view.View>(id)!!.setOnClickListener(ShareClickListener(selector, this))
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun shareToPackage(activity: ShareActivity, packageName: String) {
            // asBitmap makes Glide decode to a Bitmap, which is the type the cast target is
            // declared to receive.
            Glide.with(activity).asBitmap()
                .load(activity.defaultSharedPref.prefs.getString("IMAGE_PATH", null))
                .into(ShareImageTarget(activity, packageName) as Target<Bitmap>)
        }
    }
}
