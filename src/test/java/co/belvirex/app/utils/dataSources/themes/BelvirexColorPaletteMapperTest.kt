/*
 * Checks that the Compose palette mapper turns a served theme into a BelvirexColorPalette. The
 * class rule serves a JSON file holding one theme. The test waits for the application's themes
 * fetch, composes BelvirexTheme to read the mapper's palette, and compares it group by group with
 * LightColorPalette. Set colours replace defaults and an unreadable or absent one keeps its
 * default. A disabled outline becomes transparent, and the shadow flags choose between 4 dp and 0
 * dp.
 */
package co.belvirex.app.utils.dataSources.themes

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.commonuicompose.theme.BelvirexTheme
import co.belvirex.commonuicompose.theme.colors.BelvirexColorPalette
import co.belvirex.commonuicompose.theme.colors.LightColorPalette
import co.belvirex.stubs.PlatformApiServerRule
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A sandbox of its own: the mapper object keeps the themes repository of the first app that reads
// it, and Robolectric starts an app per test in a sandbox that test classes share.
@Config(instrumentedPackages = ["co.belvirex.app.utils.dataSources.themes"])
@RunWith(RobolectricTestRunner::class)
class BelvirexColorPaletteMapperTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun mapsTheFetchedColoursWithTheFallbacksOfItsComments() {
        // The fetch job is joined first so the palette read during composition comes after the
        // served theme has arrived.
        runBlocking { ApplicationProvider.getApplicationContext<BelvirexBaseApplication>().themesFetch.join() }
        lateinit var palette: BelvirexColorPalette
        // The palette is captured inside the composition because the mapper's property is read
        // under BelvirexTheme.
        rule.setContent { BelvirexTheme { palette = BelvirexColorPaletteMapper.belvirexColorPalette } }
        rule.waitForIdle()

        val light = LightColorPalette
        // a missing or unreadable core colour takes its own default
        assertEquals(light.coreColors.copy(pageColor = Color(0xFF101010)), palette.coreColors)
        assertEquals(light.buttonColors.primaryFill, palette.buttonColors.primaryFill)
        // The served primary outline #FF202020 is ignored because buttonPrimaryOutlineEnabled is
        // false, which leaves Transparent.
        assertEquals(Color.Transparent, palette.buttonColors.primaryOutlineColor)
        assertEquals(Color(0xFF303030), palette.buttonColors.secondaryOutlineColor)
        // buttonPrimaryShadowEnabled is true, giving 4 dp; the secondary shadow flag is absent,
        // giving 0 dp.
        assertEquals(4.dp, palette.buttonColors.primaryElevation)
        assertEquals(0.dp, palette.buttonColors.secondaryElevation)
        assertEquals(Color(0xFF404040), palette.textColors.primaryColor)
        // No pageTitle is served and the JSON has no stateColors group, so both keep the light
        // values.
        assertEquals(light.textColors.pageTitle, palette.textColors.pageTitle)
        assertEquals(light.stateColors, palette.stateColors)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = PlatformApiServerRule {
            // The rule's block supplies the themes response as a temporary file, which is removed
            // when the JVM exits.
            File.createTempFile("themes", ".json").apply {
                deleteOnExit()
                writeText(
                    """[{"appId":"shop-app","isActive":true,"colorPalette":{
                        "coreColors":{"pageColor":"#FF101010","tabBar":"not a colour"},
                        "buttonColors":{"buttonPrimaryOutline":"#FF202020","buttonPrimaryOutlineEnabled":false,"buttonPrimaryShadowEnabled":true,
                          "buttonSecondaryOutline":"#FF303030","buttonSecondaryOutlineEnabled":true},
                        "textColorsV2":{"primaryTextColor":"#FF404040"}}}]"""
                )
            }
        }
    }
}
