/*
 * Handles the Cancel and Add taps of the text picker dialog, with one class covering both buttons
 * through a mode flag. Mode 0 hides the soft keyboard and dismisses. Mode 1 first checks the typed
 * text: empty text shows a toast and keeps the dialog open, while other text goes to the dialog's
 * listener and is saved before the dialog closes.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.gallery.InputUtils
import app.resources.ActivityLauncher

class TextPickerClickListener(
    private val mode: Int,
    private val textPickerDialog: TextPickerDialog,
    private val fadeDialog: FadeDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Cancel, mode 0: the keyboard is hidden through the edit text's window token, and the
            // manager is also stored in InputUtils.
            0 -> {
                (textPickerDialog.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { InputUtils.inputMethodManager = it }.hideSoftInputFromWindow(
                    textPickerDialog.textPickerEditTextView.windowToken,
                    0
                )
                fadeDialog.dismiss()
            }
            // Add, mode 1: any other mode value does nothing.
            1 -> {
                // This preference is written before validation, so it changes even when the
                // empty-text toast stops the add.
                textPickerDialog.defaultSharedPref.currentSticker = "Text Sticker"
                if (textPickerDialog.pickedText.isNullOrEmpty()) {
                    ActivityLauncher.showToast(
                        textPickerDialog.requireContext(),
                        "Please input something."
                    )
                } else {
                    textPickerDialog.pickedText?.let {
                        // The sticker tag passed to the dialog is returned with the text, so the
                        // receiver can tell which sticker the text is for.
                        textPickerDialog.stringListener?.onStringsPicked(it, textPickerDialog.stickerTag)
                        textPickerDialog.defaultSharedPref.currentText = it
                    }

                    (textPickerDialog.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { InputUtils.inputMethodManager = it }.hideSoftInputFromWindow(
                        textPickerDialog.textPickerEditTextView.windowToken,
                        0
                    )
                    fadeDialog.dismiss()
                }
            }
        }
    }
}
