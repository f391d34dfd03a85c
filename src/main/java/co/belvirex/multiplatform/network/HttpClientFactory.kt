package co.belvirex.multiplatform.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class HttpClientFactory {

    /**
     * An OkHttp client reading JSON bodies; keys the models don't name are ignored.
     */
    fun create(): HttpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            // Without ignoreUnknownKeys, a response field the models lack would make decoding
            // throw.
            json(Json { ignoreUnknownKeys = true })
        }
    }
}
