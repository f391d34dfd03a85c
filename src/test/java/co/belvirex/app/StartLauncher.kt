package co.belvirex.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.stubs.PlatformApiServer
import co.belvirex.stubs.SignInService
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command, not a test (its name keeps it out of the test run): starts the
 * platform API stand-in with the theme files of stubs/, signs in a demo customer, starts the app
 * with MainActivity under Robolectric, on a tall phone screen, and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class StartLauncher {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        val composeTexts = rule.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        println("The screen shows:")
        (composeTexts + viewTexts(rule.activity.window.decorView)).forEach { println("  $it") }
    }

    private fun viewTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private lateinit var server: PlatformApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = PlatformApiServer(File("stubs/themes/v1.json"), File("stubs/themes/v2.json")).start()
            System.setProperty(AppConfigRepository.PLATFORM_API_BASE_URL_PROPERTY, server.baseUrl)
            SignInService.signIn(SignInService.Customer(id = "1", email = "sam@example.com", firstName = "Sam", lastName = "Rivera"))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(AppConfigRepository.PLATFORM_API_BASE_URL_PROPERTY)
            server.stop()
        }
    }
}
