/*
 * Builds the v2 theme colours from the four palettes held by the themes repository.
 */
package co.belvirex.app.di.app

import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import co.belvirex.multiplatform.models.themes.ColorsV2
import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface

class AppThemesComponent(
    private val themesRepository: ThemesRepositoryInterface,
) : ThemesComponent {

    /**
     * A new ThemeV2Colors is built on every call, reading the repository's colours at that moment
     * instead of keeping a copy.
     */
    override fun getThemeV2Colors(): ThemeV2Colors = ThemeV2Colors(
        ColorsV2(
            ColorsV2.ColorPalette(
                coreColors = themesRepository.coreColors,
                buttonColors = themesRepository.buttonColors,
                textColorsV2 = themesRepository.textColorsV2,
                stateColors = themesRepository.stateColors,
            )
        )
    )
}
