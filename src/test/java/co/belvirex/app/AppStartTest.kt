/*
 * Robolectric tests of app start. With the PlatformApiServerRule server, the loaded config is
 * checked and the fetched themes reach the repositories. Without it, the fetch fails and the
 * resource colours stay. Each theme test waits on themesFetch before reading theme state.
 */
package co.belvirex.app

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.stubs.PlatformApiServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<BelvirexBaseApplication>()

    @Test
    fun startLoadsTheConfigAndFetchesTheAppsActiveThemes() {
        // Joining the fetch job keeps the assertions from running before the themes arrive.
        runBlocking { app.themesFetch.join() }
        assertEquals("shop-app", AppConfigRepository.appConfigLiveData.value!!.appId)
        assertEquals(Color.parseColor("#FFE4572E"), app.themesComponent.themeV2Colors.brandPrimaryColor(app))
        assertEquals(4f, app.themesComponent.getThemeV2Colors().elevationDp(app))
        // The v1 theme kept is the first one the server returned.
        assertEquals("#FF29335C", app.repositoryComponent.themesRepository.themeColorsV1!!.colorTertiary)
    }

    @Test
    fun featureFlagsComeFromTheLoadedConfig() {
        assertTrue(FeatureFlagRepository.isThemesV2Enabled())
        assertEquals(true, AppConfigRepository.appConfigLiveData.value!!.featureFlags!!.isWebBridgeEnabled)

        // The new config has no isThemesV2Enabled, so that flag reads false, while
        // isWebBridgeEnabled is now false as given.
        AppConfigRepository.load("""{"appId":"x","platformApiBaseUrl":"https://example.com/","featureFlags":{"isWebBridgeEnabled":false}}""")
        assertFalse(FeatureFlagRepository.isThemesV2Enabled())
        assertEquals(false, AppConfigRepository.appConfigLiveData.value!!.featureFlags!!.isWebBridgeEnabled)
        // the server setting still wins over the config's url
        assertEquals(server.baseUrl, AppConfigRepository.appConfigLiveData.value!!.platformApiBaseUrl)
    }

    companion object {
        /**
         * One stub server serves all tests of this class.
         */
        @get:ClassRule
        @JvmStatic
        val server = PlatformApiServerRule()
    }
}

@RunWith(RobolectricTestRunner::class)
class AppStartWithoutServerTest {
    @Test
    fun theResourceColoursStay() {
        val app = ApplicationProvider.getApplicationContext<BelvirexBaseApplication>()
        runBlocking { app.themesFetch.join() }
        assertEquals(ContextCompat.getColor(app, R.color.brand_primary), app.themesComponent.themeV2Colors.brandPrimaryColor(app))
        // With no server the v1 fetch fails, so the v1 theme stays unset.
        assertNull(app.repositoryComponent.themesRepository.themeColorsV1)
    }
}
