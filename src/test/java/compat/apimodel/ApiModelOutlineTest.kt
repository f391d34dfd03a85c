/*
 * Robolectric tests of setter helpers on views and on BitmapFactory.Options. Each test calls a
 * helper and then reads the matching platform property back to check that the value arrived.
 */
package compat.apimodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorSpace
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import co.belvirex.app.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// the shadow colours live in the view's RenderNode, which only the native graphics mode keeps
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApiModelOutlineTest {
    /**
     * The widgets are created under the app theme rather than the bare application context, since
     * they read theme attributes when they are constructed.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Belvirex)

    @Test
    fun viewWrappersSetTheFlagAndShadowColours() {
        val appBar = AppBarLayout(context)
        // Setting and then clearing the flag checks both directions, so a helper that ignored
        // false would fail.
        appBar.setKeyboardNavigationClusterFlag(true)
        assertTrue(appBar.isKeyboardNavigationCluster)
        appBar.setKeyboardNavigationClusterFlag(false)
        assertFalse(appBar.isKeyboardNavigationCluster)

        val bottomBar = BottomAppBar(context)
        // Two distinct colours show that each helper writes its own property and not the other's.
        bottomBar.setAmbientShadowColor(Color.RED)
        bottomBar.setSpotShadowColor(Color.BLUE)
        assertEquals(Color.RED, bottomBar.outlineAmbientShadowColor)
        assertEquals(Color.BLUE, bottomBar.outlineSpotShadowColor)
    }

    @Test
    fun optionsSettersAssignTheirFields() {
        val options = BitmapFactory.Options()
        val p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        options.setOutConfig(Bitmap.Config.RGB_565)
        // The preferred and output color spaces get different values, so each assertion can tell
        // which field a setter wrote.
        options.setInPreferredColorSpace(p3)
        options.setOutColorSpace(ColorSpace.get(ColorSpace.Named.SRGB))
        assertEquals(Bitmap.Config.RGB_565, options.outConfig)
        assertEquals(p3, options.inPreferredColorSpace)
        assertEquals(ColorSpace.get(ColorSpace.Named.SRGB), options.outColorSpace)
    }
}
