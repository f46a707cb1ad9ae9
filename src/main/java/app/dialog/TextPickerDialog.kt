/*
 * Shows a fading dialog with one text field plus Cancel and Add buttons, used to enter or edit a
 * text sticker. pickedText tracks the field's content on every change. TextPickerClickListener
 * reads pickedText, textPickerEditTextView and defaultSharedPref directly when a button is tapped.
 * The soft keyboard is forced open in onStart and hidden in onPause, and onPause also hides the
 * dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.gallery.InputUtils
import app.prefs.EditorPrefs
import com.photo_lab.logo_maker.R

class TextPickerDialog(private val currentText: String?, val stickerTag: String) :
    InjectedFragmentBase() {

    /**
     * Stays null until the user types, unless currentText seeds it; the Add handler treats null
     * like empty text.
     */
    var pickedText: String? = null
    lateinit var textPickerEditTextView: EditText
    lateinit var defaultSharedPref: EditorPrefs

    override fun onPause() {
        super.onPause()
        // The lateinit check covers onPause running before onCreateDialog has assigned the field,
        // which would otherwise throw.
        if (::textPickerEditTextView.isInitialized) (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { InputUtils.inputMethodManager = it }.hideSoftInputFromWindow(textPickerEditTextView.windowToken, 0)
        hideDialog(false, false)
    }

    override fun onStart() {
        super.onStart()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { InputUtils.inputMethodManager = it }.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = FadeDialog(requireContext(), R.layout.dialog_text_picker)
        val textViewCancel = dialog.findViewById<TextView>(R.id.txt_cancel)
        val textViewAdd = dialog.findViewById<TextView>(R.id.txt_add)
        textPickerEditTextView = dialog.findViewById(R.id.edit_txt_pick_text)
        textPickerEditTextView.requestFocus()

        // Prefilling also seeds pickedText, so Add works without any edit; for the text "Logo" the
        // cursor is placed at 4, after the last character.
        currentText?.let {
            pickedText = currentText
            textPickerEditTextView.setText(currentText)
            textPickerEditTextView.setSelection(currentText.length)
        }

        textPickerEditTextView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke overwrites pickedText with the full current text, not only the
                // part that changed.
                pickedText = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Modes 0 and 1 select the cancel and add branches in TextPickerClickListener.
        textViewCancel.setOnClickListener(TextPickerClickListener(0, this, dialog))
        textViewAdd.setOnClickListener(TextPickerClickListener(1, this, dialog))

        return dialog
    }
}
