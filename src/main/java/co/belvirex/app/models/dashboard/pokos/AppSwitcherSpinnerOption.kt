/*
 * A title with an optional drawable resource ID as its icon.
 */
package co.belvirex.app.models.dashboard.pokos

import androidx.annotation.DrawableRes

data class AppSwitcherSpinnerOption(
    val title: String,
    @DrawableRes val icon: Int?,
)
