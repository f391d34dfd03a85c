package co.belvirex.stubs

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository.PLATFORM_API_BASE_URL_PROPERTY
import java.io.File
import org.junit.rules.ExternalResource

/**
 * A class rule: the platform API stand-in serving the v1 theme file of stubs/themes/ and the v2 one
 * it is given (by default that of stubs/themes/), with the app pointed at it while the test class
 * runs. Outside such a class the app is pointed at a closed local port (pom.xml).
 */
class PlatformApiServerRule(private val v2Themes: () -> File = { File("stubs/themes/v2.json") }) : ExternalResource() {
    private lateinit var server: PlatformApiServer
    // Read at construction, before before() overwrites it, so after() can restore or clear it.
    private val baseUrlOutside = System.getProperty(PLATFORM_API_BASE_URL_PROPERTY)

    val baseUrl get() = server.baseUrl

    override fun before() {
        // v2Themes is called here, not at construction, so the file it names may be created after
        // the rule is built.
        server = PlatformApiServer(File("stubs/themes/v1.json"), v2Themes()).start()
        System.setProperty(PLATFORM_API_BASE_URL_PROPERTY, server.baseUrl)
    }

    override fun after() {
        baseUrlOutside?.let { System.setProperty(PLATFORM_API_BASE_URL_PROPERTY, it) } ?: System.clearProperty(PLATFORM_API_BASE_URL_PROPERTY)
        server.stop()
    }
}
