/*
 * Extensions for EditText that add a text-change callback and show or hide the soft keyboard
 * through the system InputMethodManager.
 */
package co.belvirex.commonandroid.extensions.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Each call adds a new watcher, and earlier ones keep firing.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null".
            afterTextChanged(editable.toString())
        }
    })
}

fun EditText.hideKeyboard() {
    inputMethodManager().hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard() {
    // Takes focus first, since the input method shows the keyboard for the focused view.
    requestFocus()
    inputMethodManager().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

private fun EditText.inputMethodManager() =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
