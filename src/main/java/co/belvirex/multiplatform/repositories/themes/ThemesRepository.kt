package co.belvirex.multiplatform.repositories.themes

import co.belvirex.multiplatform.models.themes.ColorsV2
import co.belvirex.multiplatform.models.themes.ThemeV1
import co.belvirex.multiplatform.services.themes.ThemesServiceInterface
import kotlinx.serialization.json.Json

/**
 * Holds the first active v1 and v2 themes of the app that the platform API returns.
 */
class ThemesRepository(
    private val themesService: ThemesServiceInterface,
    private val appId: String,
) : ThemesRepositoryInterface {

    /**
     * Volatile because fetchThemes may write from a coroutine thread while getters read elsewhere.
     * Each field is replaced whole, never changed in place.
     */
    @Volatile
    private var themeV1: ThemeV1? = null

    @Volatile
    private var colorsV2: ColorsV2? = null

    override fun getThemeColorsV1(): ThemeV1? = themeV1

    override fun getCoreColors(): ColorsV2.ColorPalette.CoreColors? = colorsV2?.colorPalette?.coreColors

    override fun getButtonColors(): ColorsV2.ColorPalette.ButtonColors? = colorsV2?.colorPalette?.buttonColors

    override fun getTextColorsV2(): ColorsV2.ColorPalette.TextColorsV2? = colorsV2?.colorPalette?.textColorsV2

    override fun getStateColors(): ColorsV2.ColorPalette.StateColors? = colorsV2?.colorPalette?.stateColors

    /**
     * A failed fetch (the service logs it) keeps the themes held before, so without a server the
     * resource colours stay.
     */
    suspend fun fetchThemes() {
        // The v1 and v2 fetches are independent, so a failed v1 fetch still lets v2 run. An empty
        // list sets the theme to null, whereas a failure keeps the old one.
        runCatching { themesService.fetchThemesV1(appId) }
            .onSuccess { themes -> themeV1 = themes.firstOrNull() }
        runCatching {
            // Only the first v2 theme is decoded. Its unknown keys are ignored, so extra palette
            // fields don't make it fail.
            themesService.fetchThemesV2(appId).firstOrNull()?.let { json.decodeFromJsonElement(ColorsV2.serializer(), it) }
        }.onSuccess { colors -> colorsV2 = colors }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
