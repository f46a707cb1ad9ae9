/*
 * Maps a selected index to a ShowFragmentType code, and adds a Context extension that delegates to
 * DrawableUtils and may return null.
 */
package app.editor.text

import android.content.Context
import android.graphics.drawable.Drawable
import app.resources.DrawableUtils

object Utils {
    /**
     * The button of a selected index (1 adjust, 2 font, 3 size, 4 colour, 5 stroke, 6 style,
     * 7 alignment, 8 opacity, 9 spacing, 10 shadow, 11 background); any other index names none.
     */
    @JvmStatic
    fun getShowFragmentType(index: Int): Int = when (index) {
        // The numbering differs from the codes. Index 10 gives FRAGMENT_SHADOW, which is 0, and
        // index 1 gives FRAGMENT_ADJUST, which is 2. Indexes 0 and 12 fall to -1.
        1 -> ShowFragmentType.FRAGMENT_ADJUST
        2 -> ShowFragmentType.FRAGMENT_FONT
        3 -> ShowFragmentType.FRAGMENT_SIZE
        4 -> ShowFragmentType.FRAGMENT_COLOR
        5 -> ShowFragmentType.FRAGMENT_STROKE
        6 -> ShowFragmentType.FRAGMENT_STYLE
        7 -> ShowFragmentType.FRAGMENT_ALIGN
        8 -> ShowFragmentType.FRAGMENT_OPACITY
        9 -> ShowFragmentType.FRAGMENT_CHARACTER_SPACING
        10 -> ShowFragmentType.FRAGMENT_SHADOW
        11 -> ShowFragmentType.FRAGMENT_BACKGROUND
        else -> -1
    }
}

fun Context.getDrawableFromTheme(): Drawable? = DrawableUtils.getDrawableFromResource(this)
