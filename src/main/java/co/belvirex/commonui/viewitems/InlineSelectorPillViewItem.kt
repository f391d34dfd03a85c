/*
 * Holds display state for one selector pill: its label, selected and available flags, and optional
 * normal and selected colors.
 */
package co.belvirex.commonui.viewitems

data class InlineSelectorPillViewItem(
    val name: String,
    val isSelected: Boolean = false,
    val isAvailable: Boolean = true,
    val textColor: Int? = null,
    val borderColor: Int? = null,
    val selectedTextColor: Int? = null,
    val selectedBorderColor: Int? = null,
)
