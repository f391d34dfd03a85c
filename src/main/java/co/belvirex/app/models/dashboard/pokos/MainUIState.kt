/*
 * Whether to open the debug dialog, and its text, if any.
 */
package co.belvirex.app.models.dashboard.pokos

data class MainUIState(
    val openDebugDialog: Boolean,
    val debugDialogText: String?,
)
