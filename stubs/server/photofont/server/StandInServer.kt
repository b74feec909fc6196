// Stand-in for PhotoFont's backend (the maker's API server, which cannot be had here): serves every route the app's
// network layer calls (see route() below), and the images and fonts, from the data files under stubs/server/data.
package photofont.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.BindException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One request as the server received it; [path] is relative to the base URL, e.g. "devices/saverate". */
data class Request(val method: String, val path: String, val query: String?, val body: String)

data class Feedback(val feedback: String?, val star_rating: Int?)

data class Form(val name: String?, val email: String?, val message: String?)

/** A support thread, in the JSON shape of the app's SupportDetail. */
data class SupportThread(
    val id: Int,
    val name: String?,
    val is_open: Int,
    val created_at: String,
    val messages: MutableList<SupportMessage>
)

/** A support message, in the JSON shape of the app's Message. */
data class SupportMessage(val id: Int, val message: String?, val is_user_message: Int, val created_at: String)

/** What the server received and stored since it started or was last reset. */
class State {
    val requests = mutableListOf<Request>()
    val rates = mutableListOf<Int>()
    val feedback = mutableListOf<Feedback>()
    val forms = mutableListOf<Form>()
    val threads = mutableListOf<SupportThread>()
    val devices = linkedMapOf<String, Int>()
    var nextMessageId = 1
    /** Init meta flags a test set with [StandInServer.setMetaFlag] (e.g. force_update), until reset. */
    val metaFlags = linkedMapOf<String, Boolean>()
    /** Routes answered 503, as a failing backend would, until the next reset (see [StandInServer.failRoute]). */
    val failing = mutableSetOf<String>()
    /** Routes answered with a given JSON body until the next reset (see [StandInServer.answerRoute]). */
    val answers = linkedMapOf<String, String>()
    /** Routes whose answers stop halfway, as a dropped connection would, until reset (see [StandInServer.cutRoute]). */
    val cut = mutableSetOf<String>()
}

/**
 * The backend stand-in. [start] runs it once per JVM; tests read what it received through [state] and
 * [requests], and clear it with [reset]. These go through the server's own `_standin/` routes, so they
 * also work from another class loader (each Robolectric sandbox loads the test classes anew) or
 * against a server started on its own with [main].
 */
object StandInServer {
    const val DEFAULT_PORT = 8089
    private const val HOOKS = "_standin/"
    private const val SEARCH_PAGE_SIZE = 20

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var port = DEFAULT_PORT
    private lateinit var data: Data
    private var state = State()

    /**
     * Starts the server on the loopback address (by default on the port of the system property
     * photofont.server.port, which the build reserves per test run); a second call reuses the running one.
     */
    @Synchronized
    fun start(port: Int = Integer.getInteger("photofont.server.port", DEFAULT_PORT)) {
        this.port = port
        if (server != null) return
        val loaded = Data(File(System.getProperty("photofont.server.data") ?: "stubs/server/data"))
        val httpServer = try {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        } catch (e: BindException) {
            // Already served by this JVM through another class loader, or by a server started alone.
            if (hook("GET", "state") != null) return else throw e
        }
        data = loaded
        executor = Executors.newCachedThreadPool { Thread(it, "stand-in-server").apply { isDaemon = true } }
        httpServer.executor = executor
        httpServer.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        httpServer.start()
        server = httpServer
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Forgets every request, rate, feedback, form, support thread and device. */
    fun reset() {
        hook("POST", "reset") ?: error("stand-in server not running on port $port")
    }

    /** Makes every request to [path] (e.g. "background_templates") fail with HTTP 503 until [reset]. */
    fun failRoute(path: String) {
        hook("POST", "fail/$path") ?: error("stand-in server not running on port $port")
    }

    /** Makes every request to [path] (e.g. "search_pictures") answer [json] with HTTP 200 until [reset]. */
    fun answerRoute(path: String, json: String) {
        hook("POST", "answer/$path", json) ?: error("stand-in server not running on port $port")
    }

    /** Makes every answer on [path] stop after half its body, as a connection dropped midway would, until [reset]. */
    fun cutRoute(path: String) {
        hook("POST", "cut/$path") ?: error("stand-in server not running on port $port")
    }

    fun state(): State =
        gson.fromJson(hook("GET", "state") ?: error("stand-in server not running on port $port"), State::class.java)

    /** Makes init answer meta.[name] = [value] (e.g. force_update) until [reset]. */
    fun setMetaFlag(name: String, value: Boolean) {
        hook("POST", "meta/$name/$value") ?: error("stand-in server not running on port $port")
    }

    /** The requests received, oldest first; with [path], only those to that route. */
    fun requests(path: String? = null): List<Request> = state().requests.filter { path == null || it.path == path }

    /** Runs the server alone on the port given as argument or system property photofont.server.port. */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: Integer.getInteger("photofont.server.port", DEFAULT_PORT)
        start(port)
        println("Stand-in backend serving http://127.0.0.1:$port/ (Ctrl-C stops it)")
        Thread.currentThread().join()
    }

    private fun hook(method: String, name: String, body: String? = null): String? = try {
        val connection = URL("http://127.0.0.1:$port/$HOOKS$name").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) connection.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        if (connection.responseCode == 200) connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) } else null
    } catch (e: java.io.IOException) {
        null
    }

    private class Reply(val status: Int, val bytes: ByteArray, val type: String = "application/json; charset=utf-8")

    private fun json(body: Any, status: Int = 200) = Reply(status, gson.toJson(body).toByteArray(Charsets.UTF_8))

    private fun fail(status: Int, message: String) = json(mapOf("success" to false, "message" to message), status)

    private val success get() = json(mapOf("success" to true))

    /** One call: the route's method and path, its query and body parameters, and the base URL it came in on. */
    private class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonObject,
                       val base: String, val deviceId: String?) {
        /** A parameter from the body, else from the query; numbers and booleans as text. */
        fun str(name: String): String? = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: query[name]

        fun int(name: String): Int? = str(name)?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val rawQuery = exchange.requestURI.rawQuery
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val reply = try {
            if (path.startsWith(HOOKS)) {
                hookReply(exchange.requestMethod, path.removePrefix(HOOKS), body)
            } else {
                synchronized(this) { state.requests.add(Request(exchange.requestMethod, path, rawQuery, body)) }
                val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
                val call = Call(exchange.requestMethod, path, decodeForm(rawQuery),
                    parseBody(body, exchange.requestHeaders.getFirst("Content-Type")),
                    "http://$host/", exchange.requestHeaders.getFirst("X-Device-Id"))
                if (synchronized(this) { path in state.failing }) fail(503, "the route fails on request")
                else synchronized(this) { state.answers[path] }?.let { Reply(200, it.toByteArray(Charsets.UTF_8)) } ?: route(call)
            }
        } catch (e: JsonParseException) {
            fail(400, "body is not JSON: ${e.message}")
        } catch (e: Exception) {
            fail(500, e.toString())
        }
        exchange.responseHeaders.set("Content-Type", reply.type)
        if (exchange.requestMethod == "HEAD") {
            exchange.responseHeaders.set("Content-Length", reply.bytes.size.toString())
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, reply.bytes.size.toLong())
            val cut = synchronized(this) { path in state.cut }
            exchange.responseBody.write(reply.bytes, 0, if (cut) reply.bytes.size / 2 else reply.bytes.size)
        }
    }

    private fun hookReply(method: String, name: String, body: String): Reply = synchronized(this) {
        when {
            name == "state" && method == "GET" -> json(state)
            name == "reset" && method == "POST" -> {
                state = State()
                success
            }
            name.startsWith("meta/") && method == "POST" -> {
                val (flag, value) = name.removePrefix("meta/").split('/')
                state.metaFlags[flag] = value.toBoolean()
                success
            }
            name.startsWith("fail/") && method == "POST" -> {
                state.failing.add(name.removePrefix("fail/"))
                success
            }
            name.startsWith("answer/") && method == "POST" -> {
                state.answers[name.removePrefix("answer/")] = body
                success
            }
            name.startsWith("cut/") && method == "POST" -> {
                state.cut.add(name.removePrefix("cut/"))
                success
            }
            else -> fail(404, "no hook $method $name")
        }
    }

    private fun parseBody(body: String, contentType: String?): JsonObject = when {
        body.isBlank() -> JsonObject()
        contentType?.contains("x-www-form-urlencoded") == true ->
            JsonObject().apply { decodeForm(body).forEach { (k, v) -> addProperty(k, v) } }
        else -> JsonParser.parseString(body).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }

    private fun decodeForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun route(c: Call): Reply {
        val parts = c.path.split('/')
        return when {
            c.path == "init" -> on("POST", c) { init(c) }
            c.path == "static_keys" -> on("GET", c) {
                data.staticKeys[c.str("language")?.lowercase() ?: "en"]?.let { json(it) } ?: fail(404, "no language ${c.str("language")}")
            }
            c.path == "template_groups" -> on("GET", c) { json(mapOf("data" to data.groups.map { firstPage(it) })) }
            parts.size == 3 && parts[0] == "template_groups" && parts[2] == "templates" -> on("GET", c) {
                data.groups.find { it.str("id") == parts[1] }?.let { json(page(it, c.int("page") ?: 1)) }
                    ?: fail(404, "no template group ${parts[1]}")
            }
            c.path == "cover_templates" -> on("GET", c) { json(mapOf("data" to data.covers)) }
            c.path == "font_templates" -> on("GET", c) { json(mapOf("data" to data.fonts)) }
            c.path == "background_templates" -> on("GET", c) { json(mapOf("data" to data.stock)) }
            c.path == "search_pictures" -> on("POST", c) { search(c) }
            c.path == "devices/saverate" -> on("PUT", c) { rate(c) }
            c.path == "devices/rate" -> on("POST", c) { rate(c) }
            // The app takes any parsed answer as granted, so the refusal is an error status.
            c.path == "devices/makepremium" -> on("GET", c) { fail(403, "premium is not granted by this server") }
            c.path == "devices/rate/feedback" -> on("POST", c) {
                synchronized(this) { state.feedback.add(Feedback(c.str("feedback"), c.int("star_rating"))) }
                success
            }
            c.path == "devices/declinepayment" || c.path == "devices/hidepremiumgift" -> on("POST", c) { success }
            c.path == "support/form" -> on("POST", c) { supportForm(c) }
            c.path == "support/requests" -> on("GET", c) { synchronized(this) { json(mapOf("data" to state.threads)) } }
            parts.size == 3 && c.path.startsWith("support/requests/") -> on("GET", c) {
                synchronized(this) { state.threads.find { it.id.toString() == parts[2] }?.let { json(mapOf("data" to it)) } }
                    ?: fail(404, "no support request ${parts[2]}")
            }
            c.path == "support/messages" -> on("POST", c) { supportMessage(c) }
            c.path == "hera/config" -> on("POST", c) { heraConfig(c) }
            c.path.startsWith("files/") -> if (c.method == "GET" || c.method == "HEAD") file(c.path.removePrefix("files/"))
                else fail(405, "${c.method} not allowed on files")
            else -> fail(404, "no route ${c.path}")
        }
    }

    private fun on(method: String, c: Call, answer: () -> Reply): Reply =
        if (c.method == method) answer() else fail(405, "${c.method} not allowed on ${c.path}; use $method")

    private fun init(c: Call): Reply {
        val requested = c.str("language")?.lowercase()?.substringBefore('-')?.substringBefore('_')
        val language = if (requested != null && requested in data.staticKeys) requested else "en"
        val deviceId = c.str("device_id") ?: c.deviceId ?: ""
        val id = synchronized(this) { state.devices.getOrPut(deviceId) { state.devices.size + 1 } }
        val meta = data.meta.deepCopy().apply {
            add("products", data.products)
            add("languages", data.languages)
            add("user_language", data.languages.map { it.asJsonObject }.first { it.str("code") == language })
            add("updated_static_keys", data.staticKeys.getValue(language))
            addProperty("base_art_style_image_url", c.base + "files/")
            synchronized(this@StandInServer) { state.metaFlags.forEach { (flag, value) -> addProperty(flag, value) } }
        }
        // Never premium: a purchase or gift is checked elsewhere and stays in force.
        return json(mapOf("data" to mapOf("id" to id, "is_premium" to 0), "meta" to meta))
    }

    private fun pageLink(group: JsonObject, page: Int) = "template_groups/${group.str("id")}/templates?page=$page"

    /** One page of a group's templates with its links; a page past the last one is empty. */
    private fun page(group: JsonObject, page: Int): JsonObject {
        val templates = group.getAsJsonArray("templates")
        val last = maxOf(1, (templates.size() + data.pageSize - 1) / data.pageSize)
        val number = maxOf(1, page)
        return JsonObject().apply {
            add("data", JsonArray().apply {
                templates.drop((number - 1) * data.pageSize).take(data.pageSize).forEach { add(it) }
            })
            add("links", gson.toJsonTree(linkedMapOf(
                "first" to pageLink(group, 1),
                "last" to pageLink(group, last),
                "prev" to if (number > 1) pageLink(group, minOf(number - 1, last)) else "",
                "next" to if (number < last) pageLink(group, number + 1) else null
            )))
        }
    }

    private fun firstPage(group: JsonObject): JsonObject {
        val first = page(group, 1)
        return JsonObject().apply {
            add("id", group.get("id"))
            add("image_url", group.get("image_url"))
            add("name", group.get("name"))
            addProperty("template_number_of_category", group.getAsJsonArray("templates").size().toString())
            add("links", first.get("links"))
            add("templates", first.get("data"))
        }
    }

    private fun search(c: Call): Reply {
        val query = c.str("search").orEmpty().trim().lowercase()
        val page = maxOf(1, c.int("page") ?: 1)
        val found = data.stock.map { it.asJsonObject }.filter { image ->
            (listOf(image.str("name")) + image.getAsJsonArray("tags")?.map { it.asString }.orEmpty())
                .any { it != null && it.lowercase().contains(query) }
        }
        val results = found.drop((page - 1) * SEARCH_PAGE_SIZE).take(SEARCH_PAGE_SIZE).map {
            mapOf("thumbnail" to c.base + "files/" + it.str("small_image_url"), "source" to c.base + "files/" + it.str("template_url"))
        }
        return json(mapOf("data" to results))
    }

    private fun rate(c: Call): Reply {
        val rate = c.int("rate") ?: return fail(400, "rate is required")
        synchronized(this) { state.rates.add(rate) }
        return success
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun supportForm(c: Call): Reply = synchronized(this) {
        val form = Form(c.str("name"), c.str("email"), c.str("message"))
        state.forms.add(form)
        val message = SupportMessage(state.nextMessageId++, form.message, 1, now())
        state.threads.add(SupportThread(state.threads.size + 1, form.name, 1, message.created_at, mutableListOf(message)))
        success
    }

    private fun supportMessage(c: Call): Reply = synchronized(this) {
        val thread = state.threads.find { it.id == c.int("support_id") }
            ?: return fail(404, "no support request ${c.str("support_id")}")
        thread.messages.add(SupportMessage(state.nextMessageId++, c.str("message"), 1, now()))
        json(mapOf("data" to thread))
    }

    private fun heraConfig(c: Call): Reply {
        val premium = c.body.getAsJsonObject("extra_data")?.get("is_premium")
            ?.takeIf { it.isJsonPrimitive }?.asString?.lowercase() in setOf("true", "1")
        return json(data.hera.get(if (premium) "premium" else "free"))
    }

    private fun file(name: String): Reply {
        val root = data.files.canonicalFile
        val file = File(root, name).canonicalFile
        if (!file.path.startsWith(root.path + File.separator) || !file.isFile) return fail(404, "no file $name")
        val type = when (file.extension.lowercase()) {
            "png" -> "image/png"
            "ttf" -> "font/ttf"
            else -> "application/octet-stream"
        }
        return Reply(200, file.readBytes(), type)
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /** The data files, read once at start. */
    private class Data(private val dir: File) {
        init {
            require(dir.isDirectory) { "no stand-in data at ${dir.absolutePath} (run from the project folder)" }
        }

        private fun read(name: String): JsonElement = JsonParser.parseString(File(dir, name).readText())

        val meta: JsonObject = read("init_meta.json").asJsonObject
        val languages: JsonArray = read("languages.json").asJsonArray
        val products: JsonArray = read("products.json").asJsonArray
        val staticKeys: Map<String, JsonObject> = languages.map { it.asJsonObject.get("code").asString }
            .associateWith { read("static_keys/$it.json").asJsonObject }
        private val templateGroups = read("template_groups.json").asJsonObject
        val pageSize: Int = templateGroups.get("page_size").asInt
        val groups: List<JsonObject> = templateGroups.getAsJsonArray("groups").map { it.asJsonObject }
        val covers: JsonArray = read("cover_templates.json").asJsonArray
        val fonts: JsonArray = read("font_templates.json").asJsonArray
        val stock: JsonArray = read("background_templates.json").asJsonArray
        val hera: JsonObject = read("hera_config.json").asJsonObject
        val files = File(dir, "files")
    }
}
