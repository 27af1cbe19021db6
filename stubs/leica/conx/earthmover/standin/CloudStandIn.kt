// Stand-in for the cloud service's API (network/LeicaConXApi), which cannot be had here: a small
// working HTTP server on this machine (127.0.0.1). It issues pair codes, issues a token for a code
// once the code is confirmed here (confirm(code), as a person would in the cloud portal), checks
// the "Authorization: Token <t>" header, stores profiles, hauls and tick batches, and serves the
// projects, the unit, the units, materials and overlays from its data file cloud-data.json (next
// to this file; "{base}" in it becomes baseUrl). The app is pointed at it with the system property
// conx.base.url = baseUrl (di/ApiModule).
package leica.conx.earthmover.standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.StringReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

class CloudStandIn(
    private val port: Int = 0,
    private val dataFile: File = File(System.getProperty("user.dir"), "stubs/leica/conx/earthmover/standin/cloud-data.json")
) {
    /** One tick of a posted samples.xml batch; time is in seconds, as the app sends it. */
    data class Tick(
        val time: Long?, val latitude: Double?, val longitude: Double?, val valid: Boolean?,
        val distance: Int?, val velocity: Double?, val altitude: Int?, val direction: Long?
    )

    private val gson = GsonBuilder().serializeNulls().create()
    private val random = SecureRandom()
    private var server: HttpServer? = null
    private lateinit var data: JsonObject
    private val tokensByCode = ConcurrentHashMap<String, String>()

    lateinit var baseUrl: String
        private set
    /** Pair codes issued, oldest first. */
    val codes = CopyOnWriteArrayList<String>()
    val lastCode: String? get() = codes.lastOrNull()
    /** Profiles as last submitted, by token. */
    val profiles = ConcurrentHashMap<String, JsonObject>()
    /** Hauls as stored and answered, oldest first. */
    val hauls = CopyOnWriteArrayList<JsonObject>()
    /** Ticks of every stored batch, in the order posted. */
    val ticks = CopyOnWriteArrayList<Tick>()
    /** While true, haul and tick posts answer 500 and store nothing. */
    @Volatile var failPosts = false

    fun start(): CloudStandIn {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        data = JsonParser.parseString(dataFile.readText().replace("{base}", baseUrl)).asJsonObject
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Confirms an issued pair code, as a person would in the cloud portal; returns its token. */
    fun confirm(code: String): String {
        require(code in codes) { "no pair code $code was issued" }
        return tokensByCode.getOrPut(code) { UUID.randomUUID().toString().replace("-", "") }
    }

    /** Issues a new pair code, as the pairing-code endpoint does. */
    fun issueCode(): String {
        val code = generateSequence { newCode() }.first { it !in codes }
        codes.add(code)
        return code
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val pairing = "/api/equipment/v1/pairingcode/"
            if (ex.requestMethod == "POST" && path == pairing) return send(ex, 201, pairCode(issueCode()))
            if (ex.requestMethod == "GET" && path.startsWith(pairing)) {
                val code = path.removePrefix(pairing)
                return if (code in codes) send(ex, 200, pairCode(code)) else send(ex, 404, detail("Not found."))
            }
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Token ")
            if (token == null || token !in tokensByCode.values) return send(ex, 401, detail("Invalid token."))
            when ("${ex.requestMethod} $path") {
                "PUT /api/equipment/v1/profile/" -> {
                    val profile = JsonParser.parseString(body(ex)).asJsonObject
                    profiles[token] = profile
                    send(ex, 200, profile)
                }
                "GET /api/equipment/v1/project/" -> send(ex, 200, data["projects"])
                "GET /api/equipment/v1/unit/" -> send(ex, 200, data["unit"])
                "GET /api/legacy/v1/units/" -> send(ex, 200, JsonObject().apply { add("results", data["units"]) })
                "GET /api/masshaul/v1/materials/" -> send(ex, 200, page(data["materials"].asJsonArray))
                "GET /api/overlay/v1/shapefiles/" -> send(ex, 200, page(data["overlays"].asJsonArray))
                "POST /api/masshaul/v1/rawhauls/" ->
                    if (failPosts) send(ex, 500, detail("Server error.")) else send(ex, 201, storeHaul(body(ex)))
                "POST /samples.xml" ->
                    if (failPosts) send(ex, 500, detail("Server error.")) else {
                        ticks.addAll(parseTicks(body(ex)))
                        send(ex, 200, null)
                    }
                else -> send(ex, 404, detail("Not found."))
            }
        } catch (e: Exception) {
            send(ex, 400, detail(e.toString()))
        }
    }

    private fun newCode() = (1..6).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")

    private fun pairCode(code: String) = JsonObject().apply {
        addProperty("value", code)
        addProperty("token", tokensByCode[code])
    }

    private fun detail(message: String?) = JsonObject().apply { addProperty("detail", message) }

    private fun page(results: JsonArray) = JsonObject().apply {
        addProperty("count", results.size())
        add("next", JsonNull.INSTANCE)
        add("previous", JsonNull.INSTANCE)
        add("results", results)
    }

    private fun storeHaul(body: String): JsonObject {
        val posted = JsonParser.parseString(body).asJsonObject
        val uuid = UUID.randomUUID().toString()
        val haul = JsonObject()
        haul.addProperty("url", "${baseUrl}api/masshaul/v1/rawhauls/$uuid/")
        haul.addProperty("route_url", "${baseUrl}api/masshaul/v1/rawhauls/$uuid/route/")
        haul.addProperty("uuid", uuid)
        posted.entrySet().forEach { haul.add(it.key, it.value) }
        // The app posts the material's uuid; the stored haul holds the material itself.
        val materialUuid = posted["material"]?.takeUnless { it.isJsonNull }?.asString
        haul.add("material", materialUuid?.let { id ->
            data["materials"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["uuid"].asString == id }
                ?: JsonObject().apply { addProperty("uuid", id) }
        })
        haul.addProperty("created_at", Instant.now().toString())
        hauls.add(haul)
        return haul
    }

    private fun parseTicks(xml: String): List<Tick> {
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml)))
        require(doc.documentElement.tagName == "transaction") { "not a transaction" }
        val nodes = doc.getElementsByTagName("tick")
        return (0 until nodes.length).map { i ->
            val tick = nodes.item(i) as Element
            fun text(tag: String) = tick.getElementsByTagName(tag).item(0)?.textContent?.trim()
            Tick(
                text("time")?.toLongOrNull(), text("latitude")?.toDoubleOrNull(), text("longitude")?.toDoubleOrNull(),
                text("valid")?.toBooleanStrictOrNull(), text("distance")?.toIntOrNull(), text("velocity")?.toDoubleOrNull(),
                text("altitude")?.toIntOrNull(), text("direction")?.toLongOrNull()
            )
        }
    }

    private fun body(ex: HttpExchange) = ex.requestBody.readBytes().toString(Charsets.UTF_8)

    private fun send(ex: HttpExchange, status: Int, json: JsonElement?) {
        if (json == null) {
            ex.sendResponseHeaders(status, -1)
        } else {
            val bytes = gson.toJson(json).toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
        ex.close()
    }

    companion object {
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}

/** Runs the stand-in on the port given (or a free one); each line read from stdin is a pair code to confirm. */
fun main(args: Array<String>) {
    val standIn = CloudStandIn(args.firstOrNull()?.toInt() ?: 0).start()
    println(standIn.baseUrl)
    generateSequence(::readLine).map { it.trim() }.forEach { code ->
        if (code in standIn.codes) println("confirmed $code, token ${standIn.confirm(code)}") else println("no pair code $code was issued")
    }
}
