/*
 * Checks the extension functions that apply a ThemeV2Colors to Material buttons, cards, edit
 * texts, close icons and rating bars. Views are built on a ContextThemeWrapper with the app theme,
 * which Material components require. Expected sizes are scaled by the display density because the
 * extensions set them in dp: a 1 dp stroke becomes (1 × density).toInt() px and a 4 dp elevation
 * becomes 4 × density. The red, blue and grey constants repeat the hex strings given to the
 * palettes, so each assertion ties one palette entry to one view property.
 */
package co.belvirex.commonui.extensions.themes

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import androidx.test.core.app.ApplicationProvider
import co.belvirex.app.R
import co.belvirex.multiplatform.models.themes.ColorsV2
import co.belvirex.multiplatform.models.themes.ColorsV2.ColorPalette
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeV2ExtensionsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Belvirex)
    private val density = context.resources.displayMetrics.density
    private val red = Color.parseColor("#FFFF0000")
    private val blue = Color.parseColor("#FF0000FF")
    private val grey = Color.parseColor("#FF999999")

    private fun colors(core: ColorPalette.CoreColors? = null, buttons: ColorPalette.ButtonColors? = null, states: ColorPalette.StateColors? = null) =
        ThemeV2Colors(ColorsV2(ColorPalette(coreColors = core, buttonColors = buttons, stateColors = states)))

    @Test
    fun buttonsTakeTheirFillTextStrokeAndElevation() {
        // The primary button has its outline and shadow on. The secondary has its outline off and
        // no shadow flag. The disabled state colour is grey.
        val theme = colors(
            buttons = ColorPalette.ButtonColors(
                buttonPrimaryFill = "#FFFF0000", buttonPrimaryText = "#FF0000FF", buttonPrimaryOutline = "#FF999999",
                buttonPrimaryOutlineEnabled = true, buttonPrimaryShadowEnabled = true,
                buttonSecondaryFill = "#FF0000FF", buttonSecondaryText = "#FFFF0000", buttonSecondaryOutlineEnabled = false,
            ),
            states = ColorPalette.StateColors(disabled = "#FF999999"),
        )
        val primary = MaterialButton(context).apply { applyPrimaryTheme(theme) }
        assertEquals(blue, primary.currentTextColor)
        // The tint list gives the disabled grey when state_enabled is absent and the red fill when
        // it is present.
        assertEquals(grey, primary.backgroundTintList!!.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0))
        assertEquals(red, primary.backgroundTintList!!.getColorForState(intArrayOf(android.R.attr.state_enabled), 0))
        // The enabled outline draws grey at 1 dp, and the shadow flag raises the button to 4 dp.
        assertEquals(grey, primary.strokeColor!!.defaultColor)
        assertEquals((1 * density).toInt(), primary.strokeWidth)
        assertEquals(4 * density, primary.elevation)

        val secondary = MaterialButton(context).apply { applySecondaryTheme(theme) }
        assertEquals(red, secondary.currentTextColor)
        // The secondary text colour, red, also tints the icon.
        assertEquals(red, secondary.iconTint!!.defaultColor)
        assertEquals(blue, secondary.backgroundTintList!!.defaultColor)
        // With the outline off the stroke is 0 wide, and with no shadow flag the elevation stays
        // 0.
        assertEquals(0, secondary.strokeWidth)
        assertEquals(0f, secondary.elevation)

        val defaultSecondary = MaterialButton(context).apply { applySecondaryTheme(ThemeV2Colors(null)) }
        // With no palette the secondary outline is on by default, so the stroke is 1 dp. This
        // matches buttonSecondaryOutlineColorIfEnabled returning a colour for a null palette.
        assertEquals((1 * density).toInt(), defaultSecondary.strokeWidth)
    }

    @Test
    fun cardsShowAStrokeOrAShadowNeverBoth() {
        val flat = MaterialCardView(context).apply { applyElevationTheme(colors(core = ColorPalette.CoreColors(dividingLines = "#FFFF0000"))) }
        // Without shadows the card gets a 1 dp stroke in the dividingLines colour and no
        // elevation.
        assertEquals(red, flat.strokeColor)
        assertEquals((1 * density).toInt(), flat.strokeWidth)
        assertEquals(0f, flat.cardElevation)

        val raised = MaterialCardView(context).apply { applyElevationTheme(colors(core = ColorPalette.CoreColors(shadowsEnabled = true))) }
        // With shadows on the stroke is dropped and the elevation is 4 dp, so a card never has
        // both.
        assertEquals(0, raised.strokeWidth)
        assertEquals(4 * density, raised.cardElevation)
    }

    @Test
    fun editTextCloseIconAndRatingBar() {
        val theme = colors(
            core = ColorPalette.CoreColors(inputBackground = "#FF0000FF", primaryIcon = "#FFFF0000", modalBackground = "#FF999999"),
            states = ColorPalette.StateColors(reviews = "#FFFF0000", disabled = "#FF999999"),
        )
        val editText = EditText(context).apply { applyEditTextTheme(theme) }
        // The text and hint colours are compared with the theme's own getters, whatever colour
        // they resolve to.
        assertEquals(theme.primaryTextColor(context), editText.currentTextColor)
        assertEquals(theme.secondaryTextColor(context), editText.currentHintTextColor)
        // The inputBackground blue becomes the fill of the edit text's GradientDrawable
        // background.
        assertEquals(blue, (editText.background as GradientDrawable).color!!.defaultColor)

        val closeIcon = ImageView(context).apply { applyCloseIconTheme(theme) }
        // The close icon's background takes the primaryIcon red and its image takes the
        // modalBackground grey.
        assertEquals(red, closeIcon.backgroundTintList!!.defaultColor)
        assertEquals(grey, closeIcon.imageTintList!!.defaultColor)

        val ratingBar = RatingBar(context).apply { applyTheme(theme) }
        val layers = ratingBar.progressDrawable as LayerDrawable
        // Layer 0 of the progress drawable is filtered with the disabled grey and layer 2 with the
        // reviews red, both in SRC_ATOP mode.
        assertEquals(PorterDuffColorFilter(grey, PorterDuff.Mode.SRC_ATOP), layers.getDrawable(0).colorFilter)
        assertEquals(PorterDuffColorFilter(red, PorterDuff.Mode.SRC_ATOP), layers.getDrawable(2).colorFilter)
    }
}
