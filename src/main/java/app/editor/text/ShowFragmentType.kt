/*
 * Gives each text tab button a distinct code from 0 to 12. Utils.getShowFragmentType never yields
 * FRAGMENT_DOWN_ARROW or FRAGMENT_ADD_TEXT, and -1 is left to mean no button.
 */
package app.editor.text

/**
 * The text tab's buttons, numbered as TextToolClickListener's kinds.
 */
object ShowFragmentType {
    const val FRAGMENT_SHADOW = 0
    const val FRAGMENT_BACKGROUND = 1
    const val FRAGMENT_ADJUST = 2
    const val FRAGMENT_DOWN_ARROW = 3
    const val FRAGMENT_ADD_TEXT = 4
    const val FRAGMENT_FONT = 5
    const val FRAGMENT_SIZE = 6
    const val FRAGMENT_COLOR = 7
    const val FRAGMENT_STROKE = 8
    const val FRAGMENT_STYLE = 9
    const val FRAGMENT_ALIGN = 10
    const val FRAGMENT_OPACITY = 11
    const val FRAGMENT_CHARACTER_SPACING = 12
}
