package app.resources

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes

/**
 * Sets the text colour from a colour resource.
 */
fun TextView.setColorRes(context: Context, @ColorRes id: Int) = ActivityLauncher.setTextColorRes(this, context, id)
