package co.belvirex.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import co.belvirex.stubs.PlatformApiServerRule
import co.belvirex.stubs.SignInService
import org.junit.BeforeClass
import org.junit.ClassRule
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
        // Lets the first frame settle before its texts are collected.
        rule.waitForIdle()
        // Matches every node. The unmerged tree lists texts that merging would fold into a parent
        // node.
        val composeTexts = rule.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        println("The screen shows:")
        (composeTexts + viewTexts(rule.activity.window.decorView)).forEach { println("  $it") }
    }

    /**
     * Subtrees that are not visible are skipped, and blank texts are dropped.
     */
    private fun viewTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = PlatformApiServerRule()

        @BeforeClass
        @JvmStatic
        fun signIn() = SignInService.signIn(SignInService.Customer(id = "1", email = "sam@example.com", firstName = "Sam", lastName = "Rivera"))
    }
}
