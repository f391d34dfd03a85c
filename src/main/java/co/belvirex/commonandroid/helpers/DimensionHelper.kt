/*
 * Converts dp to pixels by screen density, so 8 dp at density 2.75 gives 22.
 */
package co.belvirex.commonandroid.helpers

import android.content.Context

object DimensionHelper {

    fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
