/*
 * Wraps an inflated search layout in a FrameLayout and wires caller callbacks to its text field
 * and icons through one setup call. The caller picks a mode: a click listener that makes the whole
 * bar act like a button, or a text-change callback that makes the field editable and reports each
 * query. Keyboard, search icon and clear icon callbacks are attached after that and can replace
 * listeners the chosen mode installed, so setup should get every callback in one call.
 */
package co.belvirex.commonui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import co.belvirex.commonandroid.extensions.edittext.afterTextChanged
import co.belvirex.commonandroid.extensions.edittext.hideKeyboard
import co.belvirex.commonandroid.extensions.edittext.showKeyboard
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commonui.R
import co.belvirex.commonui.databinding.ViewSearchBarBinding
import co.belvirex.commonui.listeners.SafeClickListener

@Deprecated("use SearchBarThemeable")
class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: ViewSearchBarBinding = ViewSearchBarBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, true)
    )

    fun setup(
        clickListener: ((View) -> Unit)? = null,
        onSearchChanged: ((query: String) -> Unit)? = null,
        onKeyboardSearchButtonClicked: (() -> Unit)? = null,
        onSearchIconClicked: (() -> Unit)? = null,
        onClearSearchIconClicked: (() -> Unit)? = null
    ) {
        // A click listener wins over onSearchChanged: when both are given, text changes are never
        // reported.
        if (clickListener != null) {
            // Clicks anywhere on the bar are reported with the bar itself as the view
            val clickAction: (View) -> Unit = { clickListener.invoke(this) }
            val safeClickListener = SafeClickListener(action = clickAction)

            setOnClickListener(safeClickListener)
            binding.searchIcon.setOnClickListener(safeClickListener)
            binding.editText.setOnClickListener(safeClickListener)
        } else if (onSearchChanged != null) {
            onSearchChanged(onSearchChanged)
        }

        if (onKeyboardSearchButtonClicked != null) {
            // This replaces the editor action listener set in onSearchChanged, since the field
            // holds only one; other IME actions then return false instead of being consumed.
            binding.editText.setOnEditorActionListener { _, actionId, _ ->
                val handled = actionId == EditorInfo.IME_ACTION_SEARCH

                if (handled) {
                    onKeyboardSearchButtonClicked.invoke()
                    binding.editText.hideKeyboard()
                }

                handled
            }
        }

        if (onSearchIconClicked != null) {
            // This replaces the click listener the icon got in click mode, so the icon then runs
            // this callback instead of clickListener.
            binding.searchIcon.setOnClickListener {
                onSearchIconClicked.invoke()
                binding.editText.hideKeyboard()
            }
        }

        if (onClearSearchIconClicked != null) {
            binding.clearSearchIcon.setOnClickListener {
                // The field is emptied before the callback runs, so the callback sees getText()
                // return an empty string.
                binding.editText.setText("")
                onClearSearchIconClicked.invoke()
            }
        }
    }

    private fun onSearchChanged(onSearchChanged: ((query: String) -> Unit)) {
        binding.editText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            afterTextChanged { query ->
                onSearchChanged.invoke(query)
            }
            setOnEditorActionListener { _, _, _ ->
                binding.editText.hideKeyboard()
                true
            }
        }
    }

    fun getText() = binding.editText.text.toString()

    fun setText(value: String) {
        binding.editText.setText(value)
        // Puts the cursor after the last character, so "milk" leaves it at index 4; an empty value
        // opens the keyboard for typing, and any other value closes it.
        binding.editText.setSelection(value.length)
        if (value.isEmpty()) {
            binding.editText.showKeyboard()
        } else {
            binding.editText.hideKeyboard()
        }
    }

    fun showBarcode() {
        binding.barcodeImageView.visible()
    }

    fun showPhotoSearch(isVisible: Boolean) {
        binding.photoSearchImageView.isVisible = isVisible
    }

    fun showClearSearch(isVisible: Boolean) {
        binding.clearSearchIcon.isVisible = isVisible
    }

    fun showKeyboard() {
        binding.editText.showKeyboard()
    }
}
