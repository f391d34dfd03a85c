/*
 * Fetches an app's active themes from a backend, either as typed ThemeV1 records from the v1 path
 * or as untyped JSON objects from the v2 path. Both fetch methods send a GET through getTheme on
 * the HTTP client taken from the injected client. Request failures, non-2xx statuses and body
 * decoding errors are logged under one tag and rethrown, so a failed fetch never returns an empty
 * list.
 */
package co.belvirex.multiplatform.services.themes

import co.belvirex.multiplatform.models.themes.ThemeV1
import co.belvirex.multiplatform.network.HttpClientFactory
import co.belvirex.multiplatform.network.BelvirexClient
import co.belvirex.multiplatform.network.BelvirexClientInterface
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.json.JsonObject

class ThemesService(
    private val belvirexClient: BelvirexClientInterface,
    private val logger: Logger
) : ThemesServiceInterface {

    /**
     * Read once at construction, so every request shares this client.
     */
    private val httpClient = belvirexClient.client

    /**
     * Builds its own client from the base URL and uses the global Logger.
     */
    constructor(baseUrl: String) : this(BelvirexClient(baseUrl, HttpClientFactory()), Logger)

    private fun getThemesV1Endpoint(appId: String): String {
        return "v1/apps/$appId/themes/"
    }

    private fun getThemesV2Endpoint(appId: String): String {
        return "v2/apps/$appId/themes/"
    }

    override suspend fun fetchThemesV1(appId: String): ImmutableList<ThemeV1> {
        val response = try {
            getTheme(getThemesV1Endpoint(appId))
        } catch (exception: Exception) {
            logger.withTag(TAG).e("request failed", exception)
            throw exception
        }

        // Any 2xx passes, for example 204; a 304 or a 404 throws with the code in the message.
        if (response.status.value !in 200..299) {
            val errorMessage = "error response code: ${response.status.value}"
            logger.withTag(TAG).e(errorMessage)
            throw Exception(errorMessage)
        }

        return try {
            // The body must be a JSON array. A single object or a malformed element makes the
            // whole call fail rather than skipping it.
            response.body<List<ThemeV1>>().toImmutableList()
        } catch (exception: Exception) {
            logger.withTag(TAG).e("failed to parse response", exception)
            throw exception
        }
    }

    override suspend fun fetchThemesV2(appId: String): ImmutableList<JsonObject> {
        val response = try {
            getTheme(getThemesV2Endpoint(appId))
        } catch (exception: Exception) {
            logger.withTag(TAG).e("request failed", exception)
            throw exception
        }

        if (response.status.value !in 200..299) {
            val errorMessage = "error response code: ${response.status.value}"
            logger.withTag(TAG).e(errorMessage)
            throw Exception(errorMessage)
        }

        return try {
            // Elements are kept as raw JSON with no schema check, so callers must read the fields
            // themselves.
            response.body<List<JsonObject>>().toImmutableList()
        } catch (exception: Exception) {
            logger.withTag(TAG).e("failed to parse response", exception)
            throw exception
        }
    }

    private suspend fun getTheme(
        endpoint: String
    ): HttpResponse {
        return httpClient.request {
            url(endpoint)
            url {
                // For app "42" this requests v1/apps/42/themes/?isActive=true.
                parameters.append(IS_ACTIVE, TRUE)
            }
            method = HttpMethod.Get
        }
    }

    companion object {
        private const val TAG = "ThemesService"
        private const val IS_ACTIVE = "isActive"
        private const val TRUE = "true"
    }
}
