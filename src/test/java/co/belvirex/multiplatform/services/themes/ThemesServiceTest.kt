/*
 * Runs ThemesService against a local PlatformApiServer fed by two temporary theme files, with a
 * logger whose writer appends every message to a list. One test checks that v1 and v2 return only
 * the active themes of the app asked for. The other checks that a 404, an unparseable body and a
 * refused connection each throw and leave a matching last log entry. JUnit builds a new instance
 * per test, so each test gets fresh files and its own server, which is stopped after it.
 */
package co.belvirex.multiplatform.services.themes

import co.belvirex.multiplatform.network.BelvirexClient
import co.belvirex.multiplatform.network.HttpClientFactory
import co.belvirex.stubs.PlatformApiServer
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.StaticConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemesServiceTest {
    private val logged = mutableListOf<String>()
    private val logger = Logger(StaticConfig(logWriterList = listOf(object : LogWriter() {
        override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
            // Each entry is the tag, a space and the message, which is the form the failure test
            // compares against.
            logged += "$tag $message"
        }
    })))

    private val themesV1 = themesFile(
        """[{"appId":"a","isActive":true,"colorSecondary":"#FF0000FF"},
            {"appId":"a","isActive":false,"colorSecondary":"#FF00FF00"},
            {"appId":"b","isActive":true,"colorSecondary":"#FFFF0000"}]"""
    )
    private val themesV2 = themesFile(
        """[{"appId":"a","isActive":false,"name":"old"},{"appId":"a","isActive":true,"name":"current"},
            {"appId":"b","isActive":true,"name":"other"}]"""
    )
    private val server = PlatformApiServer(themesV1, themesV2).start()

    @After
    fun stopServer() = server.stop()

    private fun service(baseUrl: String = server.baseUrl) =
        ThemesService(BelvirexClient(baseUrl, HttpClientFactory()), logger)

    @Test
    fun fetchesOnlyTheActiveThemesOfTheAskedApp() = runBlocking {
        // App a has one active and one inactive theme in each file, so each version should yield
        // one result for a, and v2 should yield one for b.
        assertEquals(listOf("#FF0000FF"), service().fetchThemesV1("a").map { it.colorSecondary })
        assertEquals(listOf("current"), service().fetchThemesV2("a").map { it["name"]!!.jsonPrimitive.content })
        assertEquals(listOf("other"), service().fetchThemesV2("b").map { it["name"]!!.jsonPrimitive.content })
    }

    @Test
    fun failuresAreLoggedAndRethrown() {
        // The extra missing/ segment no longer matches the server's themes path pattern, so the
        // server answers 404.
        val notFound = assertThrows(Exception::class.java) { runBlocking { service(server.baseUrl + "missing/").fetchThemesV2("a") } }
        assertEquals("error response code: 404", notFound.message)
        assertTrue(logged.last(), logged.last() == "ThemesService error response code: 404")

        // An object where a colour string is expected makes parsing fail, while the HTTP call
        // itself still succeeds.
        themesV1.writeText("""[{"appId":"a","isActive":true,"colorSecondary":{"red":1}}]""")
        assertThrows(Exception::class.java) { runBlocking { service().fetchThemesV1("a") } }
        assertEquals("ThemesService failed to parse response", logged.last())

        // With the server stopped, nothing listens on its port, so the request itself fails.
        server.stop()
        assertThrows(Exception::class.java) { runBlocking { service().fetchThemesV1("a") } }
        assertEquals("ThemesService request failed", logged.last())
    }

    /**
     * Each file is removed when the JVM exits.
     */
    private fun themesFile(json: String) = File.createTempFile("themes", ".json").apply {
        deleteOnExit()
        writeText(json)
    }
}
