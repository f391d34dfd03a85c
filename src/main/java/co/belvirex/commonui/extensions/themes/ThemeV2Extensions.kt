/*
 * Styles Material buttons, Material cards, text fields, close icons and rating bars from a
 * ThemeV2Colors, resolving every color and elevation against the view's own context. The two
 * button functions follow the same steps: text color, ripple tint, background tint, an optional
 * outline, then elevation. Dp values are turned into pixels with DimensionHelper.convertDpToPixel
 * before they are assigned, and the outline width is truncated to a whole pixel with toInt.
 */
package co.belvirex.commonui.extensions.themes

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar

import co.belvirex.commonandroid.extensions.setColor
import co.belvirex.commonandroid.extensions.view.updateRippleTint
import co.belvirex.commonandroid.helpers.DimensionHelper
import co.belvirex.commonui.utils.DrawableHelpers

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

fun MaterialButton.applyPrimaryTheme(themeV2Colors: ThemeV2Colors) {
    setTextColor(themeV2Colors.buttonPrimaryTextColor(context))
    // The ripple deliberately uses the other button style's fill color, and applySecondaryTheme
    // mirrors this with the primary fill.
    updateRippleTint(themeV2Colors.buttonSecondaryFillColor(context))
    // ColorStateList uses the first entry whose states match, so a disabled button (no
    // state_enabled) gets disabledColor and an enabled one gets the primary fill; colorValues must
    // stay in the same order as colorStates.
    val colorStates = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled)
    )
    val colorValues =
        intArrayOf(themeV2Colors.disabledColor(context), themeV2Colors.buttonPrimaryFillColor(context))
    backgroundTintList = ColorStateList(colorStates, colorValues)
    // A null outline color sets the stroke width to 0, which also removes a stroke left over from
    // an earlier theme applied to the same button.
    themeV2Colors.buttonPrimaryOutlineColorIfEnabled(context)?.let { colorValue ->
        strokeColor = ColorStateList.valueOf(colorValue)
        strokeWidth = DimensionHelper.convertDpToPixel(1f, context).toInt()
    } ?: run {
        strokeWidth = 0
    }
    val elevationDp = themeV2Colors.buttonPrimaryElevationDp(context)
    elevation = DimensionHelper.convertDpToPixel(elevationDp, context)
}

fun MaterialButton.applySecondaryTheme(themeV2Colors: ThemeV2Colors) {
    setTextColor(themeV2Colors.buttonSecondaryTextColor(context))
    updateRippleTint(themeV2Colors.buttonPrimaryFillColor(context))
    iconTint = ColorStateList.valueOf(themeV2Colors.buttonSecondaryTextColor(context))
    backgroundTintList = ColorStateList.valueOf(themeV2Colors.buttonSecondaryFillColor(context))
    themeV2Colors.buttonSecondaryOutlineColorIfEnabled(context)?.let { colorValue ->
        strokeColor = ColorStateList.valueOf(colorValue)
        strokeWidth = DimensionHelper.convertDpToPixel(1f, context).toInt()
    } ?: run {
        strokeWidth = 0
    }
    val elevationDp = themeV2Colors.buttonSecondaryElevationDp(context)
    elevation = DimensionHelper.convertDpToPixel(elevationDp, context)
}

fun MaterialCardView.applyElevationTheme(themeV2Colors: ThemeV2Colors) {
    val elevation = themeV2Colors.elevationDp(context)
    // Exactly zero elevation swaps the shadow for a 1dp border in the dividing-lines color:
    // elevationDp 0 gives a 1dp border and cardElevation 0, while 2 gives no border and a 2dp
    // shadow in pixels.
    if (elevation == 0f) {
        strokeColor = themeV2Colors.dividingLinesColor(context)
        strokeWidth = DimensionHelper.convertDpToPixel(1f, context).toInt()
        cardElevation = 0f
    } else {
        // Hide Stroke
        strokeWidth = 0
        cardElevation = DimensionHelper.convertDpToPixel(elevation, context)
    }
}

fun EditText.applyEditTextTheme(themeV2Colors: ThemeV2Colors) {
    setTextColor(themeV2Colors.primaryTextColor(context))
    setHintTextColor(themeV2Colors.secondaryTextColor(context))
    background = DrawableHelpers.createBorderedDrawable(
        context,
        themeV2Colors.inputBackgroundColor(context),
        themeV2Colors.dividingLinesColor(context)
    )
}

fun ImageView.applyCloseIconTheme(themeV2Colors: ThemeV2Colors) {
    backgroundTintList = ColorStateList.valueOf(themeV2Colors.iconsPrimaryColor(context))
    setColor(themeV2Colors.modalBackgroundColor(context))
}

fun RatingBar.applyTheme(themeV2Colors: ThemeV2Colors) {
    val primaryColor = themeV2Colors.reviewsColor(context)
    val disabledColor = themeV2Colors.disabledColor(context)
    // The cast fails if the progress drawable is not a LayerDrawable, and getDrawable needs at
    // least three layers; SRC_ATOP recolors only each layer's drawn pixels, so the star shapes
    // stay intact.
    val layerDrawable = progressDrawable as LayerDrawable
    // Layer 0 takes the disabled color, while layers 1 and 2 both take the reviews color.
    layerDrawable.getDrawable(0).setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP)
    layerDrawable.getDrawable(1).setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
    layerDrawable.getDrawable(2).setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
}
