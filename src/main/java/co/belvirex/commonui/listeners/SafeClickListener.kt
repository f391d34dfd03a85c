package co.belvirex.commonui.listeners

import android.os.SystemClock
import android.view.View

/**
 * Runs the action for a click unless the previous accepted click was less than the interval ago,
 * so a double tap acts once.
 */
class SafeClickListener(
    private val interval: Long = DEFAULT_INTERVAL_MS,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click yet, so the first always runs. With 500ms, clicks at 1000 and 1400
        // run once; one at 1500 runs.
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        // Only accepted clicks restart the interval, so dropped taps don't extend it.
        lastClickTime = now
        action(view)
    }

    private companion object {
        const val DEFAULT_INTERVAL_MS = 500L
    }
}
