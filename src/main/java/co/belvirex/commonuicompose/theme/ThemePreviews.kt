/*
 * Marks a composable for a single preview named Theme, drawn over a background.
 */
package co.belvirex.commonuicompose.theme

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Theme", showBackground = true)
annotation class ThemePreviews
