/*
 * Helpers on views for inflating into a parent, hiding, click listeners, width as a share of the
 * parent and ripple tints; none of them keeps state.
 */
package co.belvirex.commonandroid.extensions.view

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.doOnAttach
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import co.belvirex.commonui.listeners.SafeClickListener
import com.google.android.material.button.MaterialButton

/**
 * Does not attach the view; the parent only supplies layout params for the inflated root.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View = inflate(layout, false)

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

fun View.setVisible(isVisible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no space in layout.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visible() = setVisible(true)

fun View.gone() = setVisible(false)

fun View.setSafeOnClickListener(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(action = action))
}

/**
 * Sets the view's width to the given share (0 to 100) of its parent's width, once the view is
 * attached and its parent laid out.
 */
fun View.setWidthPercentage(percentage: Int) {
    // Integer division rounds down, so a 1080 px parent at 33 gives 356 px. doOnLayout runs at
    // once when the parent is already laid out.
    doOnAttach {
        (parent as? View)?.doOnLayout { parentView ->
            updateLayoutParams { width = parentView.width * percentage / 100 }
        }
    }
}

fun MaterialButton.updateRippleTint(color: Int) {
    rippleColor = ColorStateList.valueOf(color)
}

/**
 * Only a RippleDrawable background is tinted; any other background is left as it is.
 */
fun View.updateRippleTint(color: Int) {
    (background as? RippleDrawable)?.setColor(ColorStateList.valueOf(color))
}
