/*
 * Forwards to ActivityLauncher.setTextColorRes; @JvmStatic lets Java call it as
 * ViewUtils.setTextColorRes.
 */
package core.ui

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import app.resources.ActivityLauncher

object ViewUtils {
    @JvmStatic
    fun setTextColorRes(view: TextView, context: Context, @ColorRes id: Int) = ActivityLauncher.setTextColorRes(view, context, id)
}
