/*
 * Checks ThemeV2Colors, which resolves each named colour from a ColorsV2 palette. It falls back to
 * a colour resource when the entry is missing or unreadable, or when the whole palette is null.
 * colors() wraps optional groups so each case sets only the entries it checks, and resource()
 * reads the expected fallback through ContextCompat. The second test covers two kinds of getter:
 * outline getters return null when their outline is off, and elevation getters give 4 when the
 * matching shadow flag is on and 0 with no palette.
 */
package co.belvirex.commonui.extensions.themes

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import co.belvirex.commonresources.R
import co.belvirex.multiplatform.models.themes.ColorsV2
import co.belvirex.multiplatform.models.themes.ColorsV2.ColorPalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeV2ColorsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun resource(id: Int) = ContextCompat.getColor(context, id)

    /**
     * Every group defaults to null, so an omitted group exercises the same fallback as an absent
     * entry.
     */
    private fun colors(
        core: ColorPalette.CoreColors? = null,
        buttons: ColorPalette.ButtonColors? = null,
        texts: ColorPalette.TextColorsV2? = null,
        states: ColorPalette.StateColors? = null,
    ) = ThemeV2Colors(ColorsV2(ColorPalette(core, buttons, texts, states)))

    @Test
    fun aSetColourWinsAndAMissingOrUnreadableOneFallsBackToItsResource() {
        val themed = colors(
            core = ColorPalette.CoreColors(headerIcon = "#FF112233", primaryIcon = "not a colour"),
            texts = ColorPalette.TextColorsV2(strikethroughPrice = "#FF445566"),
            states = ColorPalette.StateColors(subscriptions = "#FF778899"),
        )
        assertEquals(Color.parseColor("#FF112233"), themed.iconsHeaderColor(context))
        assertEquals(Color.parseColor("#FF445566"), themed.strikeThroughPriceColor(context))
        assertEquals(Color.parseColor("#FF778899"), themed.subscriptionsColor(context))
        // "not a colour" cannot be parsed, so the primary icon falls back to icons_primary, just
        // as the unset secondary icon and price fall back to theirs.
        assertEquals(resource(R.color.icons_primary), themed.iconsPrimaryColor(context))
        assertEquals(resource(R.color.icons_secondary), themed.iconsSecondaryColor(context))
        assertEquals(resource(R.color.price), themed.priceColor(context))

        // A null ColorsV2 leaves every getter on its resource.
        val none = ThemeV2Colors(null)
        assertEquals(resource(R.color.page_color), none.pageColor(context))
        assertEquals(resource(R.color.button_primary_fill), none.buttonPrimaryFillColor(context))
        assertEquals(resource(R.color.skeleton), none.skeletonColor(context))
        // The image overlay and shop_pay_color getters return their resources even when the
        // palette sets other colours.
        assertEquals(resource(R.color.image_overlay), themed.imageOverlayColor(context))
        assertEquals(resource(R.color.shop_pay_color), themed.shopPayColor(context))
    }

    @Test
    fun outlinesAndElevations() {
        val none = ThemeV2Colors(null)
        // With no palette the primary outline is off, so its getter returns null. The secondary
        // outline is on, so its getter returns the resource colour.
        assertNull(none.buttonPrimaryOutlineColorIfEnabled(context))
        assertEquals(resource(R.color.button_secondary_outline), none.buttonSecondaryOutlineColorIfEnabled(context))
        assertEquals(0f, none.elevationDp(context))
        assertEquals(0f, none.buttonPrimaryElevationDp(context))
        assertEquals(0f, none.buttonSecondaryElevationDp(context))

        val enabled = colors(
            core = ColorPalette.CoreColors(shadowsEnabled = true),
            buttons = ColorPalette.ButtonColors(
                buttonPrimaryOutlineEnabled = true,
                buttonPrimaryShadowEnabled = true,
                buttonSecondaryOutline = "#FF010203",
                buttonSecondaryShadowEnabled = true,
            ),
        )
        // An enabled primary outline with no colour set uses the button_primary_outline resource.
        assertEquals(resource(R.color.button_primary_outline), enabled.buttonPrimaryOutlineColorIfEnabled(context))
        assertEquals(Color.parseColor("#FF010203"), enabled.buttonSecondaryOutlineColorIfEnabled(context))
        // elevationDp follows the core shadowsEnabled flag, and each button elevation follows its
        // own shadow flag.
        assertEquals(4f, enabled.elevationDp(context))
        assertEquals(4f, enabled.buttonPrimaryElevationDp(context))
        assertEquals(4f, enabled.buttonSecondaryElevationDp(context))

        // A primary outline colour alone does not turn that outline on, and an explicit false
        // turns the secondary one off, so both getters return null.
        val disabled = colors(buttons = ColorPalette.ButtonColors(buttonPrimaryOutline = "#FF010203", buttonSecondaryOutlineEnabled = false))
        assertNull(disabled.buttonPrimaryOutlineColorIfEnabled(context))
        assertNull(disabled.buttonSecondaryOutlineColorIfEnabled(context))
    }
}
