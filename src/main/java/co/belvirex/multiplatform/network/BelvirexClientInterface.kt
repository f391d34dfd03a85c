/*
 * Exposes the configured Ktor HttpClient that platform API requests use.
 */
package co.belvirex.multiplatform.network

import io.ktor.client.HttpClient

interface BelvirexClientInterface {
    val client: HttpClient
}
