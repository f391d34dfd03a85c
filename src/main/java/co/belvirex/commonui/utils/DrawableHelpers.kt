/*
 * Builds a bordered background: a GradientDrawable with a 1dp outline and 4dp rounded corners,
 * both converted to pixels for the given context.
 */
package co.belvirex.commonui.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import co.belvirex.commonandroid.helpers.DimensionHelper

object DrawableHelpers {

    /**
     * A rounded rectangle filled with fillColor and outlined 1dp in strokeColor.
     */
    fun createBorderedDrawable(context: Context, fillColor: Int, strokeColor: Int): GradientDrawable =
        GradientDrawable().apply {
            setColor(fillColor)
            // setStroke takes an Int, so toInt() truncates the converted width toward zero.
            setStroke(DimensionHelper.convertDpToPixel(1f, context).toInt(), strokeColor)
            cornerRadius = DimensionHelper.convertDpToPixel(4f, context)
        }
}
