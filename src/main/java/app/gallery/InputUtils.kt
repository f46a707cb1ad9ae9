/*
 * Holds one shared InputMethodManager; reading it before any assignment throws
 * UninitializedPropertyAccessException.
 */
package app.gallery

import android.view.inputmethod.InputMethodManager

/**
 * The keyboard service, kept by the text dialog each time it shows or hides the keyboard.
 */
object InputUtils {
    lateinit var inputMethodManager: InputMethodManager
}
