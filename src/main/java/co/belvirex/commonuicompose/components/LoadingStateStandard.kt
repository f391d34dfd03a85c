/*
 * Shows a spinner in the brand primary colour, centred inside a full-width box padded by the theme
 * margin, laid out like the empty state.
 */
package co.belvirex.commonuicompose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.belvirex.commonuicompose.theme.BelvirexTheme

@Composable
fun LoadingStateStandard(modifier: Modifier = Modifier) {
    // No progress value is passed, so the indicator spins indefinitely.
    Box(modifier.fillMaxWidth().padding(BelvirexTheme.spacing.margin), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = BelvirexTheme.colorPalette.coreColors.brandColorPrimary)
    }
}
