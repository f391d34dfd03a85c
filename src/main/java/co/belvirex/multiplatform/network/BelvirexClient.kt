package co.belvirex.multiplatform.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest

/**
 * Client of the platform API: relative request urls are resolved against baseUrl, which ends with
 * a slash.
 */
class BelvirexClient(
    baseUrl: String,
    httpClientFactory: HttpClientFactory
) : BelvirexClientInterface {

    override val client: HttpClient = httpClientFactory.create().config {
        defaultRequest { url(baseUrl) }
    }
}
