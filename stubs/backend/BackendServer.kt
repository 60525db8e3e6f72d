// Stand-in for the app's backend server, which can't be had here: a small working replacement
// bound to the loopback address on a free port, answering the endpoints of the app's API
// interfaces from in-memory state seeded by seed.json beside this file.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * An HTTP error the server answers with: [code] and a JSON body {"message": ...}.
 */
class HttpError(val code: Int, message: String) : Exception(message)

/**
 * One request as the route handlers see it.
 */
class Call(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: String,
    private val server: BackendServer
) {
    fun header(name: String): String? = headers[name.lowercase()]

    fun path(name: String): String = pathParams.getValue(name)

    fun query(name: String): String? = query[name]

    fun <T> body(type: Class<T>): T = server.gson.fromJson(body, type) ?: throw HttpError(400, "Missing body")

    fun <T> query(name: String, type: Class<T>): T? = query[name]?.let { server.gson.fromJson(it, type) }

    /**
     * The customer whose access token the request carries; 401 without a valid one.
     */
    fun customerId(): String = header("Authorization")?.removePrefix("Bearer ")?.let { server.sessions.customerOf(it) }
        ?: throw HttpError(401, "Not logged in")
}

/**
 * Access and refresh tokens: log-in issues a pair, later calls must carry the access token, and a
 * refresh token can be traded once for a new pair.
 */
class Sessions {
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    class Tokens(val accessToken: String, val refreshToken: String)

    fun issue(customerId: String): Tokens =
        Tokens(UUID.randomUUID().toString(), UUID.randomUUID().toString()).also {
            accessTokens[it.accessToken] = customerId
            refreshTokens[it.refreshToken] = customerId
        }

    fun customerOf(accessToken: String): String? = accessTokens[accessToken]

    fun refresh(refreshToken: String): Tokens? = refreshTokens.remove(refreshToken)?.let { issue(it) }

    /** Ends every session of the customer, e.g. on log-out or when the account is deleted. */
    fun revoke(customerId: String) {
        accessTokens.values.removeAll { it == customerId }
        refreshTokens.values.removeAll { it == customerId }
    }

    /** Makes the access tokens stale, as when they expire, so the next call needs a refresh. */
    fun expireAccessTokens() = accessTokens.clear()
}

class BackendServer(seedJson: String = defaultSeed()) {

    val gson: Gson = GsonBuilder().serializeNulls().create()

    val sessions = Sessions()

    /** The seed data, one section per kind of record. */
    val seed: JsonObject = gson.fromJson(seedJson, JsonObject::class.java)

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()

    private var server: HttpServer? = null

    /**
     * Handles [method] requests on [path], whose `{name}` parts become path parameters. The handler's
     * value is the JSON body of a 200 answer; Unit gives an empty one.
     */
    fun route(method: String, path: String, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("/?" + path.trim('/').replace(Regex("\\{\\w+}"), "([^/]+)") + "/?")
        routes += Route(method, pattern, names, handler)
    }

    /**
     * The records under [key] in the seed's [part] section (e.g. "fidelity", "news"), as a mutable
     * list the routes keep their state in; empty when the seed has none.
     */
    fun <T> records(part: String, key: String, type: Class<Array<T>>): MutableList<T> =
        seed.getAsJsonObject(part)?.get(key)?.let { gson.fromJson(it, type).toMutableList() } ?: mutableListOf()

    /**
     * Starts serving on the loopback address and a free port; returns the base URL the app's
     * settings point at.
     */
    fun start(): String {
        routes.ifEmpty { Routes.registerAll(this) }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return "http://${http.address.address.hostAddress}:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val (code, answer) = try {
            val match = routes.firstNotNullOfOrNull { route ->
                route.pattern.matchEntire(path)?.takeIf { route.method == exchange.requestMethod }?.let { route to it }
            } ?: throw HttpError(404, "No route for ${exchange.requestMethod} $path")
            val (route, result) = match
            val call = Call(
                exchange.requestMethod,
                path,
                route.names.zip(result.groupValues.drop(1).map { decode(it) }).toMap(),
                parseQuery(exchange.requestURI.rawQuery),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                InputStreamReader(exchange.requestBody, Charsets.UTF_8).readText(),
                this
            )
            200 to route.handler(call)
        } catch (e: HttpError) {
            e.code to mapOf("message" to e.message)
        }
        val bytes = if (answer == null || answer == Unit) ByteArray(0) else gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
        }

    companion object {
        fun defaultSeed(): String = BackendServer::class.java.getResource("seed.json")!!.readText()
    }
}
