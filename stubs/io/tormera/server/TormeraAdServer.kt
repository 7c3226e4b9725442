/*
 * Stand-in for Tormera's ad server (its manifest, assets and events), which is not here: a small
 * HTTP server on this machine's loopback interface that answers each GET with a file of [root]
 * (the request's path under it, or that path with ".json"; "/api/v1/manifest/" answers
 * "api/v1/manifest.json"; a JSON file's "{server}/" is this server's [url], so a manifest can name
 * the assets it serves), 404 when there is none, and keeps what is POSTed to it (the events).
 * The SDK finds it through the setting "tormera.server.url" (core.SdkConfig.serverUrl): set it
 * to [url].
 */
package io.tormera.server

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class TormeraAdServer(private val root: File) : Closeable {
    /** One request as it was received. */
    class Request(val method: String, val path: String, val headers: Map<String, String>, val body: String, val query: String = "")

    private val socket = ServerSocket(0, 16, InetAddress.getLoopbackAddress())

    /** The requests received, in order. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** The server's base address, ending with "/". */
    val url: String = "http://localhost:${socket.localPort}/"

    init {
        thread(isDaemon = true, name = "tormera-ad-server") {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { client.use { answer(it) } }
            }
        }
    }

    private fun answer(client: Socket) {
        val input = BufferedInputStream(client.getInputStream())
        val requestLine = readLine(input) ?: return
        val headers = LinkedHashMap<String, String>()
        while (true) {
            val line = readLine(input) ?: break
            if (line.isEmpty()) break
            val colon = line.indexOf(':')
            if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
        }
        val length = headers["content-length"]?.toIntOrNull() ?: 0
        val body = String(input.readNBytes(length))
        val parts = requestLine.split(" ")
        val method = parts[0]
        val path = parts.getOrElse(1) { "/" }.substringBefore('?')
        requests.add(Request(method, path, headers, body, parts.getOrElse(1) { "" }.substringAfter('?', "")))

        val file = if (method == "GET") fileOf(path) else null
        val (status, content) = when {
            method == "POST" -> "200 OK" to "{}".toByteArray()
            file != null && file.name.endsWith(".json") -> "200 OK" to file.readText().replace("{server}/", url).toByteArray()
            file != null -> "200 OK" to file.readBytes()
            else -> "404 Not Found" to ByteArray(0)
        }
        val type = if (file == null || file.name.endsWith(".json")) "application/json" else "application/octet-stream"
        val out = client.getOutputStream()
        out.write(("HTTP/1.1 $status\r\nContent-Type: $type\r\nContent-Length: ${content.size}\r\n" +
            "Connection: close\r\n\r\n").toByteArray())
        out.write(content)
        out.flush()
    }

    private fun fileOf(path: String): File? {
        val relative = path.trim('/')
        if (relative.split('/').any { it == ".." }) return null
        return listOf(File(root, relative), File(root, "$relative.json")).firstOrNull { it.isFile }
    }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b == -1) return if (line.size() == 0) null else line.toString()
            if (b == '\n'.code) return line.toString().trimEnd('\r')
            line.write(b)
        }
    }

    override fun close() = socket.close()
}
