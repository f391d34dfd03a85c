package co.belvirex.stubs

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import java.io.File
import org.junit.rules.ExternalResource

/**
 * A class rule: the platform API stand-in serving the theme files of stubs/themes/, with the app
 * pointed at it while the test class runs.
 */
class PlatformApiServerRule : ExternalResource() {
    private lateinit var server: PlatformApiServer

    val baseUrl get() = server.baseUrl

    override fun before() {
        server = PlatformApiServer(File("stubs/themes/v1.json"), File("stubs/themes/v2.json")).start()
        System.setProperty(AppConfigRepository.PLATFORM_API_BASE_URL_PROPERTY, server.baseUrl)
    }

    override fun after() {
        System.clearProperty(AppConfigRepository.PLATFORM_API_BASE_URL_PROPERTY)
        server.stop()
    }
}
