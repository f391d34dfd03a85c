/*
 * Fetches an app's themes: v1 as decoded ThemeV1 lists, and v2 as raw JSON objects that
 * ThemesRepository decodes into ColorsV2.
 */
package co.belvirex.multiplatform.services.themes

import co.belvirex.multiplatform.models.themes.ThemeV1
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.json.JsonObject

interface ThemesServiceInterface {
    suspend fun fetchThemesV1(appId: String): ImmutableList<ThemeV1>

    suspend fun fetchThemesV2(appId: String): ImmutableList<JsonObject>
}
