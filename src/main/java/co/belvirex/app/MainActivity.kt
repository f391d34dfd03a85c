package co.belvirex.app

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import co.belvirex.app.models.dashboard.pokos.MainUIState

@Composable
private fun DebugDialog(
    state: MainUIState,
    onDialogDismiss: () -> Unit
) {
    // Nothing is composed while the flag is false, so the dialog closes as soon as state clears
    // it.
    if (state.openDebugDialog) {
        // A null text becomes empty, so Copy then puts an empty string on the clipboard rather
        // than failing.
        val textToCopy = state.debugDialogText ?: ""
        val clipboardManager = LocalClipboardManager.current
        // Copy writes to the clipboard before dismissing; both buttons and an outside tap all end
        // in onDialogDismiss.
        AlertDialog(
            onDismissRequest = { onDialogDismiss() },
            confirmButton = {
                TextButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(textToCopy))
                        onDialogDismiss()
                    }
                ) { Text("Copy") }
            },
            dismissButton = {
                TextButton(onClick = { onDialogDismiss() }) { Text("Dismiss") }
            },
            title = { Text("HMS Debug dialog") },
            text = { Text(textToCopy) }
        )
    }
}
