/*
 * Checks the debug dialog that MainActivity shows when it is launched with a debug text extra. The
 * empty Compose rule attaches to whatever activity ActivityScenario starts. Each test builds its
 * intent through launch and then checks three things: the dialog's text, what the system
 * ClipboardManager holds after Copy, and that the dialog title is gone after Copy, Dismiss or
 * Back.
 */
package co.belvirex.app

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugDialogTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<BelvirexBaseApplication>()

    private fun launch(debugText: String?): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_DEBUG_DIALOG_TEXT, debugText))

    /**
     * Reads the first item of the primary clip and yields null when nothing was copied, so the
     * assertions can tell an empty copy apart from no copy.
     */
    private fun clipboardText() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun copyPutsTheDebugTextOnTheClipboardAndCloses() {
        launch("session 42")
        rule.onNodeWithText("session 42").assertIsDisplayed()
        rule.onNodeWithText("Copy").performClick()
        assertEquals("session 42", clipboardText())
        rule.onNodeWithText("HMS Debug dialog").assertDoesNotExist()
    }

    @Test
    fun withoutATextCopyPutsAnEmptyString() {
        launch(null)
        rule.onNodeWithText("Copy").performClick()
        assertEquals("", clipboardText())
    }

    @Test
    fun dismissAndBackClose() {
        // use closes each scenario, so the second launch starts a fresh activity with the other
        // text.
        launch("session 42").use {
            rule.onNodeWithText("Dismiss").performClick()
            rule.onNodeWithText("HMS Debug dialog").assertDoesNotExist()
            rule.onNodeWithText("Menu").assertIsDisplayed()
        }
        launch("session 43").use {
            Espresso.pressBack()
            rule.onNodeWithText("HMS Debug dialog").assertDoesNotExist()
        }
    }
}
