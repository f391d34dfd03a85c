// Stand-in for the platform API's themes service, which can't be had here: a small local HTTP
// server (the JDK's com.sun.net.httpserver) on a free loopback port. It serves the theme lists of
// two JSON files at v1/apps/{appId}/themes/ and v2/apps/{appId}/themes/: each file is an array of
// themes, each naming its "appId" and whether it "isActive"; an isActive query keeps the themes
// that match it.
package co.belvirex.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PlatformApiServer(private val themesV1File: File, private val themesV2File: File) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * The url to give the app as its platform API base url.
     */
    val baseUrl: String
        get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start(): PlatformApiServer {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange) {
        val match = THEMES_PATH.matchEntire(exchange.requestURI.path)
        if (exchange.requestMethod != "GET" || match == null) return send(exchange, 404, "not found")
        val (version, appId) = match.destructured
        val isActive = exchange.requestURI.query?.split("&")
            ?.firstOrNull { it.startsWith("isActive=") }?.substringAfter("=")?.toBooleanStrictOrNull()
        val themes = runCatching {
            Json.parseToJsonElement((if (version == "v1") themesV1File else themesV2File).readText()).jsonArray.filter { theme ->
                theme.jsonObject["appId"]?.jsonPrimitive?.content == appId &&
                    (isActive == null || theme.jsonObject["isActive"]?.jsonPrimitive?.content == isActive.toString())
            }
        }.getOrElse { return send(exchange, 500, "bad theme file") }
        send(exchange, 200, JsonArray(themes).toString(), "application/json")
    }

    private fun send(exchange: HttpExchange, status: Int, body: String, contentType: String = "text/plain") {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        val THEMES_PATH = Regex("/(v1|v2)/apps/([^/]+)/themes/?")
    }
}
