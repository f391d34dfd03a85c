/*
 * Builds the same search bar as SearchBar, plus a theme that recolours the icons, hint text and
 * bottom divider each time setup runs. setup applies the theme first, then wires either click mode
 * or text-change mode, then the optional keyboard, search icon and clear icon callbacks, which
 * replace any listener those views already hold. Unlike SearchBar, the barcode icon can be hidden
 * as well as shown.
 */
package co.belvirex.commonui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import co.belvirex.commonandroid.extensions.setColor
import co.belvirex.commonandroid.extensions.edittext.afterTextChanged
import co.belvirex.commonandroid.extensions.edittext.hideKeyboard
import co.belvirex.commonandroid.extensions.edittext.showKeyboard
import co.belvirex.commonui.databinding.ViewSearchBarThemeBinding
import co.belvirex.commonui.listeners.SafeClickListener
import co.belvirex.commonui.themes.SearchBarTheme

class SearchBarThemeable @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: ViewSearchBarThemeBinding = ViewSearchBarThemeBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(
        clickListener: ((View) -> Unit)? = null,
        onSearchChanged: ((query: String) -> Unit)? = null,
        onKeyboardSearchButtonClicked: (() -> Unit)? = null,
        onSearchIconClicked: (() -> Unit)? = null,
        onClearSearchIconClicked: (() -> Unit)? = null,
        theme: SearchBarTheme
    ) {
        // Theme colours are applied before any listener and on every setup call, so calling setup
        // again with a new theme recolours the bar.
        setupTheme(theme)
        // Click mode and text-change mode are exclusive; with a click listener, onSearchChanged is
        // ignored and the field gets no change callback.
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
            // Only IME_ACTION_SEARCH runs the callback and hides the keyboard; returning false for
            // other actions lets the system handle them. This listener replaces the catch-all one
            // from onSearchChanged.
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
            binding.searchIcon.setOnClickListener {
                onSearchIconClicked.invoke()
                binding.editText.hideKeyboard()
            }
        }

        if (onClearSearchIconClicked != null) {
            binding.clearSearchIcon.setOnClickListener {
                binding.editText.setText("")
                onClearSearchIconClicked.invoke()
            }
        }
    }

    private fun onSearchChanged(onSearchChanged: ((query: String) -> Unit)) {
        binding.editText.apply {
            // Both focus flags are set so the field can take focus and input from touch in
            // text-change mode.
            isFocusable = true
            isFocusableInTouchMode = true
            afterTextChanged { query ->
                onSearchChanged.invoke(query)
            }
            // Any editor action, not only search, is consumed here and closes the keyboard.
            setOnEditorActionListener { _, _, _ ->
                binding.editText.hideKeyboard()
                true
            }
        }
    }

    fun getText() = binding.editText.text.toString()

    fun setText(value: String) {
        binding.editText.setText(value)
        // The cursor goes after the last character, so "milk" places it at 4.
        binding.editText.setSelection(value.length)
        if (value.isEmpty()) {
            binding.editText.showKeyboard()
        } else {
            binding.editText.hideKeyboard()
        }
    }

    fun showBarcode(isVisible: Boolean) {
        binding.barcodeImageView.isVisible = isVisible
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

    private fun setupTheme(theme: SearchBarTheme) {
        val context = binding.root.context
        binding.apply {
            // One colour is read once and shared by all four icons; the hint and the divider take
            // their own theme colours.
            val iconColor = theme.iconColor(context)
            searchIcon.setColor(iconColor)
            clearSearchIcon.setColor(iconColor)
            photoSearchImageView.setColor(iconColor)
            barcodeImageView.setColor(iconColor)
            editText.setHintTextColor(theme.searchHintTextColor(context))
            bottomDivider.setColor(theme.dividingLineColor(context))
        }
    }
}
