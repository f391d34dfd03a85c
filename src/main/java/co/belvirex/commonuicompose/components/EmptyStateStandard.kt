/*
 * Shows the shared empty-state message, centred in the secondary text colour, inside a full-width
 * box padded by the theme margin.
 */
package co.belvirex.commonuicompose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.belvirex.commonui.R
import co.belvirex.commonuicompose.theme.BelvirexTheme

@Composable
fun EmptyStateStandard(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxWidth and the padding are applied after
    // whatever it sets.
    Box(modifier.fillMaxWidth().padding(BelvirexTheme.spacing.margin), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.common_empty_state), color = BelvirexTheme.colorPalette.textColors.secondaryColor)
    }
}
