/*
 * Collects standalone helpers grouped by purpose: byte-buffer copying and UTF-8 encoding, VAST XML
 * and native-ad JSON parsing, media error mapping, a song-to-media-item conversion, URL parameter
 * rewriting, and Compose bodies for fullscreen, companion and web-view ads. Several helpers chain
 * into each other. parseNativeAssets calls parseLink for every asset, and parseVastString wraps
 * its text in a stream for parseVast. mediaResultOf turns an exception into a d_2 value that
 * mediaErrorOf maps to an l_2 error code. Each Compose function ends by storing a lambda built
 * from its own arguments in scope.d whenever c.t() returns a scope.
 */
package ads.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import android.util.Xml
import android.webkit.WebView

import androidx.compose.foundation.layout.o_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.explorestack.iab.vast.tags.VastTag
import com.explorestack.iab.vast.tags.VastXmlTag
import com.dortalor.global.domain.model.Song
import com.moloco.sdk.internal.u_2
import com.moloco.sdk.internal.v_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.p_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.k_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.n_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2

import e4.a0_2
import e4.l0_2
import e4.n0_2

import g0.c1_2
import g0.m_2
import g0.s0_2

import io.ktor.utils.io.core.InsufficientSpaceException
import io.ktor.utils.io.e_2

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Type
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

import javax.net.ssl.SSLHandshakeException

import kotlin.reflect.KClass
import kotlin.reflect.KType

import lm.s_2

import o1.h1_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

import flow.core.j_2
import flow.core.y_2

import za.z_2

@JvmField
var sharedInstance: go.b_2? = null

@JvmField
var isReady = false

@Volatile
@JvmField
var appContext: Context? = null

/**
 * Declared as returning Nothing, so the encoder's range checks can call it and the compiler treats
 * the code after the call as unreachable.
 */
fun malformedCodePoint(codePoint: Int): Nothing {
    throw IllegalArgumentException("Malformed code-point $codePoint found")
}

/**
 * The receiver is cast to io.ktor.utils.io.a_2 before y is called with Long.MAX_VALUE, so any
 * other e_2 implementation fails with ClassCastException.
 */
suspend fun e_2.readRemaining() = (this as io.ktor.utils.io.a_2).y(Long.MAX_VALUE)

fun printSlf4j(message: String) {
    System.err.println("SLF4J: $message")
}

/**
 * Both println calls and printStackTrace() with no argument write to System.err, so the message,
 * the fixed header and the trace appear in that order on the same stream.
 */
fun reportException(message: String, throwable: Throwable) {
    with(System.err) {
        println(message)
        println("Reported exception:")
        throwable.printStackTrace()
    }
}

/**
 * Works on a duplicate, so this buffer's own position and limit stay untouched; the returned slice
 * shares its content, and writes to the slice land in this buffer.
 */
fun ByteBuffer.sliceBuffer(offset: Int, length: Int): ByteBuffer {
    val duplicate = this.duplicate()
    // Position is set before limit, so offset may not exceed this buffer's current limit, and
    // offset + length may not exceed the capacity; otherwise ByteBuffer throws
    // IllegalArgumentException.
    duplicate.position(offset)
    duplicate.limit(offset + length)
    return duplicate.slice()
}

/**
 * Integer division truncates the milliseconds, and minutes never roll over into hours: 125000 ms
 * gives 125 s, so 2 minutes and 5 seconds, "02:05"; 3725000 ms gives "62:05".
 */
fun formatDuration(durationMs: Long): String {
    val seconds = durationMs / 1000
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    // Pads only single digits, so minutes of 100 or more print with three digits.
    val minutesStr = if (minutes < 10) "0$minutes" else "$minutes"
    val secondsStr = if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds"
    return "$minutesStr:$secondsStr"
}

/**
 * Builds a media item from the song: the file path becomes both a file Uri and a raw string on the
 * builder, and the title, artist and optional artwork go into a metadata object attached before
 * the build call.
 */
fun Song.toMediaItem(): l0_2 {
    val builder = a0_2()
    val filePath = path
    // Uri.fromFile yields a file-scheme Uri for the path as given, without checking that the file
    // exists.
    builder.b = Uri.fromFile(File(filePath))
    builder.a = filePath

    val metadata = androidx.media3.common.c_2()
    val artwork = artworkUrl
    // A null artworkUrl leaves metadata.l null; a non-null string is parsed by Uri.parse as is.
    metadata.l = if (artwork != null) Uri.parse(artwork) else null
    metadata.a = title
    metadata.b = artist
    metadata.p = false
    metadata.q = true

    builder.l = n0_2(metadata)
    return builder.a()
}

fun typeInfoOf(reifiedType: Type, kClass: KClass<*>, type: KType?): sk.a_2 {
    return sk.a_2(reifiedType, kClass, type)
}

/**
 * Copies all remaining bytes of source into the destination buffer a, starting at offset c, then
 * calls a(size) with the byte count.
 */
fun vk.a_2.writeBuffer(source: ByteBuffer) {
    val size = source.remaining()
    val writableZone = e - c
    // The check runs before any byte moves, so a source larger than e - c leaves both source and
    // destination untouched; for example 10 remaining bytes against e - c of 8 throws at once.
    if (writableZone < size) {
        throw InsufficientSpaceException("Not enough free space to write buffer content of $size bytes, available $writableZone bytes.")
    }

    val destBuffer = a
    // For a writable array-backed source, the bytes from its position are wrapped as a big-endian
    // slice and handed to tk.c_2.a. The source position is then moved to its limit by hand,
    // because the copy works on a separate wrapper.
    if (source.hasArray() && !source.isReadOnly) {
        val array = source.array()
        val offset = source.position() + source.arrayOffset()
        val length = source.remaining()
        val dup = ByteBuffer.wrap(array, offset, length).slice().order(ByteOrder.BIG_ENDIAN)
        tk.c_2.a(dup, destBuffer, 0, length, c)
        source.position(source.limit())
    } else {
        // Any other source, read-only or direct, is put into a slice of the destination at offset
        // c, and that put advances the source's position itself.
        destBuffer.sliceBuffer(c, source.remaining()).put(source)
    }

    a(size)
}

/**
 * Returns the first element whose name passes the VastXmlTag.d check against "VAST", or null when
 * the first end tag or the end of the document comes first. It throws a bare Exception for a null
 * stream or a document with no events.
 */
@Throws(Exception::class)
fun parseVast(stream: InputStream?): VastTag? {
    if (stream == null) throw Exception()

    val parser: XmlPullParser = Xml.newPullParser()
    // With namespace processing off, the parser reports prefixed element names exactly as written.
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    // A null encoding lets the pull parser work out the charset from the stream itself.
    parser.setInput(stream, null)

    var eventType: Int = parser.next()

    if (eventType == XmlPullParser.END_DOCUMENT) {
        throw Exception()
    }

    // The scan stops at the first END_TAG, so only start tags before any element closes are ever
    // checked.
    while (eventType != XmlPullParser.END_TAG && eventType != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG && VastXmlTag.d(parser.name, "VAST") == true) {
            return VastTag(parser)
        }
        eventType = parser.next()
    }

    return null
}

/**
 * Throws a bare Exception for null or empty text, or for any failure while building or parsing the
 * stream. Each failure is logged under the "VastXmlParser" tag first, and the original cause is
 * not attached to the exception that is thrown.
 */
@Throws(Exception::class)
fun parseVastString(content: String?): VastTag? {
    if (TextUtils.isEmpty(content)) throw Exception()

    val stream: InputStream
    try {
        // The string is encoded with the platform default charset, and parseVast later passes a
        // null encoding, so the bytes and the parser's guess must agree.
        stream = ByteArrayInputStream(content!!.toByteArray(Charset.defaultCharset()))
    } catch (th: Exception) {
        bb.a_2.a.b("VastXmlParser", th)
        throw Exception()
    }

    // A null result from parseVast, meaning no VAST element was found, is returned as is and does
    // not count as an error.
    return try {
        parseVast(stream)
    } catch (e: Exception) {
        bb.a_2.a.b("VastXmlParser", e)
        throw Exception()
    } finally {
        // Close runs on success and on failure; a close error is only logged, so it never hides
        // the parse result or the exception already thrown.
        try {
            stream.close()
        } catch (e3: Exception) {
            bb.a_2.a.b("VastXmlParser", e3)
        }
    }
}

/**
 * Looks up the entry under key 1 in nativeAd.b. A missing entry gives null, while an entry of any
 * type other than n_2 throws ClassCastException at the cast.
 */
fun createImageData(
    nativeAd: r_2,
    onAssetIdClick: Function1<*, *>,
): com.moloco.sdk.internal.publisher.nativead.ui.templates.g_2? {
    // Asset 1 holds the icon
    val iconAsset = nativeAd.b[1] as n_2?
    return if (iconAsset != null) {
        // The click handler comes from yc.a_2.L, built from the icon asset and the caller's
        // callback.
        val onClick = yc.a_2.L(iconAsset, onAssetIdClick)
        com.moloco.sdk.internal.publisher.nativead.ui.templates.g_2(iconAsset.d, onClick)
    } else {
        null
    }
}

/**
 * Combines the caller's listener, services and callbacks with two tracker instances read from
 * shared holders into one n_2.
 */
fun createAdPublisher(
    showListener: AdShowListener?,
    lifecycleService: com.moloco.sdk.internal.services.g_2,
    customUserEventBuilderService: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2,
    impressionCallback: Function0<*>?,
    onCloseButtonClick: Function0<*>?,
    adType: AdFormatType,
): com.moloco.sdk.internal.publisher.n_2 {
    // Each .value is cast to a concrete type, so a holder yielding anything else throws
    // ClassCastException here, before the publisher is built.
    val sdkEventUrlTracker = v_2.a_5.value as u_2
    val bUrlTracker = com.moloco.sdk.internal.i_2.a_5.value as com.moloco.sdk.internal.h_2

    return com.moloco.sdk.internal.publisher.n_2(
        showListener,
        lifecycleService,
        customUserEventBuilderService,
        impressionCallback,
        onCloseButtonClick,
        sdkEventUrlTracker,
        bUrlTracker,
        adType,
    )
}

/**
 * Maps each d_2 media result to its l_2 load error code one to one, for example d_2.p to the
 * unknown-host code. A receiver that matches none of the listed constants throws
 * NoWhenBranchMatchedException.
 */
fun com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2.mediaErrorOf(): l_2 {
    return when (this) {
        d_2.a -> l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_DISK_ERROR
        d_2.b -> l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_IO_DISK_ERROR
        d_2.c -> l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_SECURITY_DISK_ERROR
        d_2.d -> l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_UNKNOWN_DISK_ERROR
        d_2.e -> l_2.VAST_AD_LOAD_MEDIA_FILE_CLIENT_HTTP_ERROR
        d_2.f -> l_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_IO_ERROR
        d_2.g -> l_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_SECURITY_ERROR
        d_2.h -> l_2.VAST_AD_LOAD_MEDIA_FILE_SERVER_HTTP_ERROR
        d_2.i -> l_2.VAST_AD_LOAD_MEDIA_FILE_SOCKET_HTTP_ERROR
        d_2.j -> l_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_SSL_ERROR
        d_2.k -> l_2.VAST_AD_LOAD_MEDIA_FILE_INVALID_URL_ERROR
        d_2.l -> l_2.VAST_AD_LOAD_MEDIA_FILE_TIMEOUT_ERROR
        d_2.m -> l_2.VAST_AD_LOAD_MEDIA_FILE_NO_NETWORK_HTTP_ERROR
        d_2.n -> l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_FOUND_ERROR
        d_2.o -> l_2.VAST_AD_LOAD_MEDIA_TMP_FILE_NOT_RENAMED_DISK_ERROR
        d_2.p -> l_2.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_HOST_HTTP_ERROR
        d_2.q -> l_2.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_MEDIA_FETCH_ERROR
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Classifies a failed media fetch into a d_2 value that mediaErrorOf then turns into an error
 * code. For example, an UnknownHostException gives d_2.p and then
 * VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_HOST_HTTP_ERROR.
 */
fun Exception.mediaResultOf(): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2 {
    // Order matters: UnknownHostException, SocketException and SSLHandshakeException are all
    // IOException subclasses, so they must be tested before the IOException branch, or they would
    // all map to d_2.f.
    return when (this) {
        is UnknownHostException -> d_2.p
        is SocketException -> d_2.i
        is SSLHandshakeException -> d_2.j
        is IOException -> d_2.f
        is SecurityException -> d_2.g
        is p_2 -> d_2.l
        else -> d_2.q
    }
}

/**
 * Bit 1 of defaults picks the default background x0.p_2.b over 0L, and bit 2 picks the built-in
 * close button f.h over the argument. Passing 3 selects both, as FullscreenAdContent does.
 */
fun createWebViewOptions(
    adCloseCountdownButton: com.moloco.sdk.internal.d.b?,
    defaults: Int,
): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.g {
    val backgroundColor = if ((defaults and 1) != 0) x0.p_2.b else 0L
    val closeButton: lm.n_2? = if ((defaults and 2) != 0) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.f.h
    } else {
        adCloseCountdownButton
    }
    // With bit 2 clear and a null adCloseCountdownButton, the !! throws NullPointerException.
    return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.g(backgroundColor, closeButton!!)
}

/**
 * Turns a JSON asset array into typed assets. A null array yields an empty list, while a
 * non-object element or a missing required key throws JSONException and discards everything parsed
 * so far.
 */
@Throws(JSONException::class)
fun parseNativeAssets(assets: JSONArray?): List<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.i_2> {
    if (assets == null) return emptyList()
    val result = ArrayList<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.i_2>()

    for (i in 0 until assets.length()) {
        val jsonAsset = assets.getJSONObject(i)
        // Entries without an "id" are skipped silently, not rejected.
        if (!jsonAsset.has("id")) continue

        val id = jsonAsset.getInt("id")
        // Only the exact integer 1 counts as required; a missing field or any other number gives
        // false.
        val isRequired = jsonAsset.optInt("required", 0) == 1
        val link = parseLink(jsonAsset.optJSONObject("link"))

        val titleJson = jsonAsset.optJSONObject("title")
        val imgJson = jsonAsset.optJSONObject("img")
        val videoJson = jsonAsset.optJSONObject("video")
        val dataJson = jsonAsset.optJSONObject("data")

        // Optional numeric fields are read only to validate them
        val asset: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.i_2? = when {
            // The first block present wins, in the order title, img, video, data: an entry with
            // both "title" and "img" becomes a title asset, and the image block is ignored.
            titleJson != null -> {
                val text = titleJson.getString("text")
                if (titleJson.has("len")) titleJson.getInt("len")
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.g_2(id, isRequired, link, text)
            }
            imgJson != null -> {
                if (imgJson.has("type")) imgJson.getInt("type")
                val url = imgJson.getString("url")
                if (imgJson.has("w")) imgJson.getInt("w")
                if (imgJson.has("h")) imgJson.getInt("h")
                f_2(id, isRequired, link, url)
            }
            videoJson != null -> {
                val vastTag = videoJson.getString("vasttag")
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.h_2(id, isRequired, link, vastTag)
            }
            dataJson != null -> {
                if (dataJson.has("type")) dataJson.getInt("type")
                if (dataJson.has("len")) dataJson.getInt("len")
                val value = dataJson.getString("value")
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2(id, isRequired, link, value)
            }
            else -> null
        }

        // An entry with an id but none of the four blocks becomes null and is left out, so the
        // result can be shorter than the input array.
        asset?.let { result.add(it) }
    }
    return result
}

/**
 * Hosts the ad web view and a back handler that share one close state. The state is recreated
 * whenever closeDelay changes and starts as true only when closeDelay is 0.
 */
fun FullscreenAdContent(
    activity: Activity,
    webView: WebView,
    closeDelay: Int,
    onButtonRendered: Function1<*, *>,
    onClose: Function0<*>,
    webViewOptions: s_2?,
    renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2?,
    composer: g0.h_2?,
    changed: Int,
    defaults: Int,
) {
    val c = composer as androidx.compose.runtime.d_2
    c.T(790257654)
    // Bit 0x20 of defaults swaps in options with both the default background and the default close
    // button.
    val options: s_2? = if ((defaults and 0x20) != 0) createWebViewOptions(null, 3) else webViewOptions

    // The close state is stored through c.a0 and rebuilt only when c.g reports a change for
    // closeDelay or c.I() returns g0.g_2.b, so other recompositions reuse the same state object.
    val key: Any = closeDelay
    c.S(1157296644)
    val keyChanged = c.g(key)
    var canCloseState = c.I()
    if (keyChanged || canCloseState === g0.g_2.b) {
        canCloseState = j_2.c(closeDelay == 0)
        c.a0(canCloseState)
    }
    c.r(false)
    val canClose = canCloseState as y_2

    // The factory lambda gets the resolved options, not the raw webViewOptions argument, so bit
    // 0x20 also changes what the view is built with.
    androidx.compose.ui.viewinterop.c_2.a(
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.c(
            options, webView, closeDelay, canClose, onButtonRendered, renderer, onClose
        ),
        null, null, c, 0, 6
    )
    // The back handler receives the same canClose state as the view, so both follow the same close
    // flag.
    androidx.activity.compose.a_2.a(
        false,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.d(canClose, onClose),
        c, 0, 1
    )
    com.bumptech.glide.c_2.d(activity, c, 8)

    // The stored lambda gets the resolved options together with the original changed and defaults
    // values.
    val scope: c1_2? = c.t()
    if (scope != null) {
        scope.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.e(
            activity, webView, closeDelay, onButtonRendered, onClose, options, renderer, changed, defaults
        )
    }
}

/**
 * Loads the HTML as UTF-8 with a fixed asset-host base URL, so relative links in the markup
 * resolve against that host; no history URL is passed.
 */
fun loadHtml(webView: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k_2, data: String) {
    webView.loadDataWithBaseURL("https://appassets.androidplatform.net", data, "text/html", "utf-8", null)
}

/**
 * Shows a companion ad from the view model's p value. A p_2 value gets a click handler built only
 * from the view model, while a q_2 value gets one that also receives onClick and is drawn by
 * CompanionBox.
 */
fun CompanionAdContent(
    viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2,
    onClick: Function0<*>?,
    modifier: s0.h_2?,
    composer: g0.h_2?,
    changed: Int,
    defaults: Int,
) {
    val c = composer as androidx.compose.runtime.d_2
    c.T(-1013674470)
    // Each parameter slot in dirty is filled in one of three ways: forced bits when its defaults
    // bit is set, a bit chosen by c.g on the argument when the caller passed no bits for that
    // slot, or the caller's own changed bits.
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (c.g(viewModel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (c.g(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (c.g(modifier)) 256 else 128)
    }

    // When the masked dirty bits equal 146 and c.z() returns true, only c.N() runs and the
    // modifier argument is kept as it was passed.
    val actualModifier: s0.h_2?
    if ((dirty and 0x2db) == 146 && c.z()) {
        c.N()
        actualModifier = modifier
    } else {
        // Defaults bit 4 replaces the modifier with s0.g_2.b, and the resolved modifier is also
        // what the stored restart lambda receives.
        actualModifier = if (modifierDefault != 0) s0.g_2.b else modifier
        val unit = zl.r_2.a
        m_2.e(
            unit,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a.a(viewModel, null),
            c
        )
        // The rendered branch depends on the current value read from the view model's p field
        // through c_2.t, so a change in p switches between the branches below.
        val value = com.bumptech.glide.c_2.t(
            (viewModel as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.f_2).p,
            c
        ).value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2?
        if (value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2) {
            // Each branch opens its own group key, including the empty null and fallback branches,
            // so switching value types never reuses another branch's group.
            c.S(1047741752)
            val clickableModifier = androidx.compose.ui.input.pointer.e_2.b(
                actualModifier,
                unit,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a.b(viewModel, null)
            )
            com.bumptech.glide.c_2.e(value, clickableModifier, c, 0, 0)
            c.r(false)
        } else if (value is q_2) {
            c.S(1047742135)
            val clickableModifier = androidx.compose.ui.input.pointer.e_2.b(
                actualModifier,
                unit,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a.c(viewModel, onClick, null)
            )
            CompanionBox(value, clickableModifier, c, 0, 0)
            c.r(false)
        } else if (value == null) {
            c.S(1047742580)
            c.r(false)
        } else {
            c.S(1047742588)
            c.r(false)
        }
    }

    val scope: c1_2? = c.t()
    if (scope != null) {
        scope.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a.d(
            viewModel, onClick, actualModifier, changed, defaults
        )
    }
}

/**
 * Lays out the q_2 content inside a single box-style node aligned with s0.a_2.g. Defaults bit 2
 * swaps the modifier for s0.g_2.b.
 */
fun CompanionBox(
    content: q_2?,
    modifier: s0.h_2?,
    composer: g0.h_2?,
    changed: Int,
    defaults: Int,
) {
    val c = composer as androidx.compose.runtime.d_2
    c.T(2103037730)
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (c.g(content)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (c.g(modifier)) 32 else 16)
    }

    // When the masked dirty bits equal 18 and c.z() returns true, only c.N() runs and the layout
    // below is not rebuilt.
    if ((dirty and 0x5b) == 18 && c.z()) {
        c.N()
    } else {
        if (modifierDefault != 0) {
            actualModifier = s0.g_2.b
        }
        // Density, layout direction and view configuration are read through c.l with j_2 keys and
        // cast to their concrete types, so a different stored type throws ClassCastException.
        val alignment = s0.a_2.g
        c.S(733328855)
        val measurePolicy = androidx.compose.foundation.layout.d_2.c(alignment, false, c)
        c.S(-1323940314)
        val density = c.l(androidx.compose.ui.platform.j_2.e) as g2.b_2
        val layoutDirection = c.l(androidx.compose.ui.platform.j_2.k) as LayoutDirection
        val viewConfiguration = c.l(androidx.compose.ui.platform.j_2.o) as h1_2
        val constructor = androidx.compose.ui.node.a_2.b
        val materialized = androidx.compose.ui.layout.c_2.b(actualModifier)
        // This always comes out as 6. The bits kept by "and 0x70" sit in bits 4 to 6, shifting
        // left by 9 moves them to bits 13 to 15, and "and 0x1c00" keeps only bits 10 to 12, which
        // leaves 0 before "or 6".
        val layoutChanged = ((((((dirty shr 3) and 0xe) or 0x30) shl 3) and 0x70) shl 9 and 0x1c00) or 6
        // The node is built only when c.a is a g0.d_2; otherwise d_2.j0() runs and a
        // NullPointerException is thrown.
        if (c.a !is g0.d_2) {
            com.bumptech.glide.d_2.j0()
            throw NullPointerException()
        }
        c.U()
        // c.O decides between calling c.m with the node constructor and calling c.d0.
        if (c.O) {
            c.m(constructor)
        } else {
            c.d0()
        }
        c.x = false
        // Measure policy, density and layout direction are each written to the node, paired with
        // their own a_2 member.
        androidx.compose.runtime.e_2.g(c, measurePolicy, androidx.compose.ui.node.a_2.e)
        androidx.compose.runtime.e_2.g(c, density, androidx.compose.ui.node.a_2.d)
        androidx.compose.runtime.e_2.g(c, layoutDirection, androidx.compose.ui.node.a_2.f)
        t5.a_2.s(
            (layoutChanged shr 3) and 0x70,
            materialized,
            t5.a_2.e(c, viewConfiguration, androidx.compose.ui.node.a_2.g, c),
            c,
            2058660585
        )
        c.S(-2137368960)
        // Since layoutChanged is 6, (6 shr 9) and 0xa is 0, the test never equals 2, and the
        // content call below always runs.
        if (((layoutChanged shr 9) and 0xa) == 2 && c.z()) {
            c.N()
        } else {
            // Passes dirty and 0xe on, which is the slot computed for content above.
            com.bumptech.glide.d_2.k(content, null, c, dirty and 0xe, 2)
        }
        t5.a_2.v(c, false, false, true, false)
        c.r(false)
    }

    val scope: c1_2? = c.t()
    if (scope != null) {
        scope.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a.e(
            content, actualModifier, changed, defaults
        )
    }
}

/**
 * Runs the fixed error script through the bridge; a null bridge makes this a no-op.
 */
fun fireInternalError(bridge: z_2?) {
    if (bridge != null) {
        bridge.a("nativeStorage.fireErrorEvent('internal error');")
    }
}

/**
 * Returns true, meaning the call must stop, when the bridge is null, bridge.h is true, its context
 * is null, or any value is null or empty. The error event is fired first in each of these cases.
 */
fun rejectInvalidCall(bridge: z_2?, vararg values: String?): Boolean {
    // With no values at all, a usable bridge returns false at once.
    if (bridge != null && !bridge.h && bridge.getContext() != null) {
        for (value in values) {
            if (TextUtils.isEmpty(value)) {
                fireInternalError(bridge)
                return true
            }
        }
        return false
    }
    // With a null bridge this calls fireInternalError, which does nothing, so the caller only sees
    // the true result.
    fireInternalError(bridge)
    return true
}

/**
 * Builds event parameters from the exception as a flat key-value array. Entries come in this
 * order: name, message, stack trace through t5.a_2.y when it is non-empty, and the error code when
 * error is present.
 */
fun errorEventParams(
    exception: Exception,
    error: com.digitalturbine.ignite.authenticator.events.c_2?,
): Array<Any?> {
    val list = ArrayList<Pair<String, Any?>>(3)
    list.add(Pair("exception_name", exception.javaClass.simpleName))
    // Exception.message may be null, so the description value in the result can be null.
    list.add(Pair("description", exception.message))
    val writer = StringWriter()
    exception.printStackTrace(PrintWriter(writer))
    val stackTrace = writer.buffer.toString()
    // The stack trace is passed to t5.a_2.y together with the list, not added directly.
    if (!TextUtils.isEmpty(stackTrace)) {
        t5.a_2.y("stack_trace", stackTrace, list)
    }
    if (error != null) {
        list.add(Pair("error_code", error.b))
    }
    // Flattened as key, value, key, value...
    val result = arrayOfNulls<Any>(list.size * 2)
    // Keys land at even indexes and values at odd ones. For example, three pairs fill six slots:
    // key0, value0, key1, value1, key2, value2.
    var valueIndex = 1
    var keyIndex = 0
    for (i in 0 until list.size) {
        val pair = list[i]
        result[keyIndex] = pair.first
        result[valueIndex] = pair.second
        keyIndex += 2
        valueIndex += 2
    }
    return result
}

/**
 * Adds every name from parameters to this builder through c. Names are passed to
 * io.ktor.http.a_2.f with false and each value with true, so names and values go through that call
 * with different flags.
 */
fun lk.u_2.appendAllEncoded(parameters: lk.t_2) {
    for (name in parameters.names()) {
        // A name whose lookup returns null is still passed to c, with an empty value list, so it
        // is not dropped.
        val values = parameters.a(name) ?: emptyList()
        val encodedName = io.ktor.http.a_2.f(name, false)
        c(encodedName, values.map { io.ktor.http.a_2.f(it, true) })
    }
}

/**
 * Reads a link object. A null object gives null, and a missing "url" throws JSONException.
 */
@Throws(JSONException::class)
fun parseLink(json: JSONObject?): k_2? {
    if (json == null) return null
    val url = json.getString("url")
    // "fallback" is read only to fail early on a value getString rejects; the result is discarded
    // and not stored on the link.
    if (json.has("fallback")) json.getString("fallback")
    // A missing "clicktrackers" array gives an empty list; otherwise each element in array order
    // becomes one string.
    val clickTrackers = json.optJSONArray("clicktrackers")?.let { 0.until(it.length()).map { i -> it.getString(i) } } ?: emptyList()
    return k_2(url, clickTrackers)
}

/**
 * A null array yields an empty list. Each element must be an object with integer "event" and
 * "method" fields, or JSONException ends the whole parse.
 */
@Throws(JSONException::class)
fun parseTrackingEvents(array: JSONArray?): List<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.j_2> {
    if (array == null) return emptyList()
    val result = ArrayList<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.j_2>()
    for (i in 0 until array.length()) {
        val obj = array.getJSONObject(i)
        val event = obj.getInt("event")
        val method = obj.getInt("method")
        // A missing "url" gives null, and every event gets an empty map as its last argument.
        val url = if (obj.has("url")) obj.getString("url") else null

        result.add(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.j_2(url, event, method, emptyMap<Any?, Any?>())
        )
    }
    return result
}

/**
 * Draws the web view in a filled box with a background, an optional close-button countdown and a
 * privacy button. Defaults bits 0x20, 0x40 and 0x80 swap in the empty modifier, the x0.p_2.b
 * background and a built-in close button.
 */
fun AdWebViewComposeContent(
    webView: WebView?,
    closeDelay: Int,
    shouldDelayScrim: s0_2?,
    onButtonRendered: Function1<*, *>?,
    onClose: Function0<*>?,
    modifier: s0.h_2?,
    backgroundColor: Long,
    closeButton: lm.t_2?,
    renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s_2?,
    composer: g0.h_2?,
    changed: Int,
    defaults: Int,
) {
    val c = composer as androidx.compose.runtime.d_2
    c.T(-1434423309)
    val emptyModifier = s0.g_2.b
    val actualModifier: s0.h_2? = if ((defaults and 0x20) != 0) emptyModifier else modifier
    var actualBackground = backgroundColor
    if ((defaults and 0x40) != 0) {
        actualBackground = x0.p_2.b
    }
    val actualCloseButton: lm.t_2?
    val dirty: Int
    if ((defaults and 0x80) != 0) {
        actualCloseButton = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.f(
            null, null, 0L, 0L, 0L, null, c, 0, 255
        )
        // The mask 0xfe3fffff clears bits 22 to 24 of changed once the built-in close button
        // replaces the argument, so the caller's bits for that slot are not passed on.
        dirty = changed and 0xfe3fffff.toInt()
    } else {
        actualCloseButton = closeButton
        dirty = changed
    }

    val boxModifier = com.moloco.sdk.internal.publisher.nativead.e_2.v(o_2.c(actualModifier), actualBackground, x0.z_2.a)
    c.S(733328855)
    val measurePolicy = androidx.compose.foundation.layout.d_2.c(s0.a_2.b, false, c)
    c.S(-1323940314)
    val density = c.l(androidx.compose.ui.platform.j_2.e) as g2.b_2
    val layoutDirection = c.l(androidx.compose.ui.platform.j_2.k) as LayoutDirection
    val viewConfiguration = c.l(androidx.compose.ui.platform.j_2.o) as h1_2
    val constructor = androidx.compose.ui.node.a_2.b
    val materialized = androidx.compose.ui.layout.c_2.b(boxModifier)
    if (c.a !is g0.d_2) {
        com.bumptech.glide.d_2.j0()
        throw NullPointerException()
    }
    c.U()
    if (c.O) {
        c.m(constructor)
    } else {
        c.d0()
    }
    c.x = false
    androidx.compose.runtime.e_2.g(c, measurePolicy, androidx.compose.ui.node.a_2.e)
    androidx.compose.runtime.e_2.g(c, density, androidx.compose.ui.node.a_2.d)
    androidx.compose.runtime.e_2.g(c, layoutDirection, androidx.compose.ui.node.a_2.f)
    t5.a_2.s(0, materialized, t5.a_2.e(c, viewConfiguration, androidx.compose.ui.node.a_2.g, c), c, 2058660585)
    c.S(-2137368960)
    val boxScope = z.j_2.a
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.k(
        webView, o_2.c(emptyModifier), renderer, c, ((dirty shr 18) and 0x380) or 0x38, 0
    )
    c.S(-461540571)
    // The countdown, the scrim state and the close button are set up only when a close button
    // exists, so with a null button shouldDelayScrim is never read.
    if (actualCloseButton != null) {
        val key: Any = closeDelay
        c.S(1157296644)
        val keyChanged = c.g(key)
        var timer = c.I()
        val empty = g0.g_2.b
        if (keyChanged || timer === empty) {
            // Negative delays are clamped to 0 before conversion: closeDelay -3 builds the timer
            // from zl.k_2(0), while closeDelay 5 uses zl.k_2(5).
            val seconds = if (closeDelay < 0) 0 else closeDelay
            timer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.t_2(zl.k_2(seconds))
            c.a0(timer)
        }
        c.r(false)
        val countdownTimer = timer as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.t_2
        // Reached only with a close button, and then a null shouldDelayScrim throws
        // NullPointerException at the !!.
        val scrimDelayed = shouldDelayScrim!!.value as Boolean
        c.S(1157296644)
        val stateChanged = c.g(shouldDelayScrim)
        var onCountdownFinished = c.I()
        // The finish callback is rebuilt only when c.g reports a change in the shouldDelayScrim
        // object, so the same callback survives recompositions with the same state.
        if (stateChanged || onCountdownFinished === empty) {
            onCountdownFinished = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.a(shouldDelayScrim)
            c.a0(onCountdownFinished)
        }
        c.r(false)
        com.bumptech.glide.d_2.m(
            boxScope,
            countdownTimer,
            true,
            scrimDelayed,
            onCountdownFinished as Function0<*>,
            onClose,
            onButtonRendered,
            actualCloseButton,
            c,
            ((dirty shl 3) and 0x70000) or 0x186 or ((dirty shl 9) and 0x380000)
        )
    }
    c.r(false)

    // The privacy button is placed through boxScope.a with s0.a_2.i, and the result is passed to
    // wc.q_2.Y with 12.
    val privacyModifier = wc.q_2.Y(boxScope.a(emptyModifier, s0.a_2.i), 12)
    c.S(210063909)
    // The opener from the service locator and the fixed privacy-policy address are combined into
    // the click handler; the same address is also passed to the button content.
    val urlOpener = com.moloco.sdk.service_locator.g_2.a()
    val onPrivacyClick = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a.g(
        urlOpener, "https://www.moloco.com/privacy-policy"
    )
    val privacyButton = o0.a_2.b(
        c,
        1426546556,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a.h(
            privacyModifier, "https://www.moloco.com/privacy-policy", onPrivacyClick
        )
    )
    c.r(false)
    // Only bits 3 to 5 of dirty, shifted down by 6, reach the privacy button; they are combined
    // with 6.
    privacyButton.invoke(boxScope, onButtonRendered, c, ((dirty shr 6) and 0x70) or 6)
    t5.a_2.v(c, false, false, true, false)
    c.r(false)

    // The stored lambda receives the resolved modifier, background and close button, along with
    // the original changed and defaults values.
    val scope: c1_2? = c.t()
    if (scope != null) {
        scope.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.b.b(
            webView, closeDelay, shouldDelayScrim, onButtonRendered, onClose, actualModifier,
            actualBackground, actualCloseButton, renderer, changed, defaults
        )
    }
}

/**
 * Copies destination.remaining() bytes of this buffer, starting at absolute index offset, into
 * destination. For example, 4 bytes remaining and offset 10 copy indexes 10 to 13. This buffer's
 * position never changes.
 */
fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
    val size = destination.remaining()
    // The array path is taken only when both buffers are array-backed and writable. It copies with
    // System.arraycopy, which throws IndexOutOfBoundsException if the range runs past either
    // array.
    if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val position = destination.position()
        System.arraycopy(array(), arrayOffset() + offset, destination.array(), destination.arrayOffset() + position, size)
        // arraycopy bypasses the buffer, so the destination position has to be advanced by hand to
        // match what put would have done.
        destination.position(position + size)
        return
    }
    // Limit is set before position on the duplicate, so offset may exceed the current limit;
    // offset + size must still fit within the capacity.
    val source = duplicate()
    source.limit(size + offset)
    source.position(offset)
    destination.put(source)
}

/**
 * Builds a fresh parameter set from parameters through wc.q_2.c. Names go through
 * io.ktor.http.a_2.e with false and 15, values with true and 11, and the result is wrapped in
 * lk.w_2.
 */
fun decodeParameters(parameters: lk.u_2): lk.t_2 {
    val builder = wc.q_2.c()
    for (name in parameters.names()) {
        // A name whose lookup returns null is kept, with an empty value list.
        val values = parameters.a(name) ?: emptyList()
        val decodedName = io.ktor.http.a_2.e(name, 0, 0, false, 15)
        builder.c(decodedName, values.map { io.ktor.http.a_2.e(it, 0, 0, true, 11) })
    }
    return lk.w_2(builder.b)
}

/**
 * Encodes [text] from [from] until [to] as UTF-8 into this buffer between [dstOffset] and [dstLimit].
 * Returns the consumed character count in the upper 16 bits and the written byte count in the lower 16 bits.
 */
fun ByteBuffer.encodeUTF8(text: CharSequence, from: Int, to: Int, dstOffset: Int, dstLimit: Int): Int {
    // Both counts are capped at 65535 so each fits into the 16 bits of the packed result. Note
    // that the byte cap applies to the absolute index dstLimit, not to the distance from
    // dstOffset.
    val lastCharIndex = Math.min(to, from + 65535)
    val resultLimit = if (dstLimit > 65535) 65535 else dstLimit
    var index = from
    var resultPosition = dstOffset
    // This outer loop repeats only for ASCII characters. On the first non-ASCII character the code
    // below runs once and then returns, so it never comes back here.
    while (resultPosition < resultLimit && index < lastCharIndex) {
        val character = text[index]
        // A mask of 0xff80 leaves zero only for codes below 128, which map to a single equal byte.
        if ((character.code and 0xff80) == 0) {
            put(resultPosition, (character.code and 0xffff).toByte())
            resultPosition++
            index++
            continue
        }

        // Encode the rest while at least four bytes are free
        val safeLimit = resultLimit - 3
        // Each step can write up to 4 bytes, so the loop runs only while more than 3 bytes remain
        // before resultLimit and never needs a per-character size check.
        while (safeLimit - resultPosition > 0 && index < lastCharIndex) {
            val next = index + 1
            var codePoint = text[index].code
            // A high surrogate followed by a low one is combined into one code point. For example,
            // 0xD83D and 0xDE00 give ((55357 - 55232) shl 10) or 512 = 128000 or 512 = 0x1F600.
            if (Character.isHighSurrogate(codePoint.toChar())) {
                if (next != lastCharIndex && Character.isLowSurrogate(text[next])) {
                    index += 2
                    codePoint = ((codePoint - 55232) shl 10) or (text[next].code - 56320)
                } else {
                    index = next
                    // A high surrogate with no low surrogate after it is written as 63, a question
                    // mark, and only one char is consumed.
                    codePoint = 63
                }
            } else {
                index = next
            }
            val size: Int
            // Range checks decide the UTF-8 length. For example, 0xE9 uses 2 bytes, 0xC3 0xA9, and
            // 0x20AC uses 3 bytes, 0xE2 0x82 0xAC.
            if (codePoint >= 0 && codePoint < 128) {
                put(resultPosition, codePoint.toByte())
                size = 1
            } else if (128 <= codePoint && codePoint < 2048) {
                put(resultPosition, (((codePoint shr 6) and 0x1f) or 0xc0).toByte())
                put(resultPosition + 1, ((codePoint and 0x3f) or 0x80).toByte())
                size = 2
            } else if (2048 <= codePoint && codePoint < 65536) {
                put(resultPosition, (((codePoint shr 12) and 0xf) or 0xe0).toByte())
                put(resultPosition + 1, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                put(resultPosition + 2, ((codePoint and 0x3f) or 0x80).toByte())
                size = 3
            } else {
                // Values from 65536 below 1114112 need 4 bytes; anything outside that range throws
                // through malformedCodePoint.
                if (65536 > codePoint || codePoint >= 1114112) {
                    malformedCodePoint(codePoint)
                }
                put(resultPosition, (((codePoint shr 18) and 7) or 0xf0).toByte())
                put(resultPosition + 1, (((codePoint shr 12) and 0x3f) or 0x80).toByte())
                put(resultPosition + 2, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                put(resultPosition + 3, ((codePoint and 0x3f) or 0x80).toByte())
                size = 4
            }
            resultPosition += size
        }

        // The checked tail loop runs only when the fast loop stopped exactly at safeLimit. If the
        // last fast write overshot it, the function returns with whatever space is left unused.
        if (resultPosition == safeLimit) {
            // Near the end: check each encoded size before writing it
            while (true) {
                // Here each character's encoded size is worked out before writing, because fewer
                // than 4 bytes may be left.
                val remaining = resultLimit - resultPosition
                if (remaining <= 0 || index >= lastCharIndex) {
                    break
                }
                val next = index + 1
                var codePoint = text[index].code
                if (!Character.isHighSurrogate(codePoint.toChar())) {
                    index = next
                } else if (next != lastCharIndex && Character.isLowSurrogate(text[next])) {
                    index += 2
                    codePoint = ((codePoint - 55232) shl 10) or (text[next].code - 56320)
                } else {
                    index = next
                    codePoint = 63
                }
                // The needed byte count follows the same ranges as the writes below, so a
                // character is written only when all of its bytes fit.
                var required = 1
                if (1 > codePoint || codePoint >= 128) {
                    if (128 <= codePoint && codePoint < 2048) {
                        required = 2
                    } else if (2048 <= codePoint && codePoint < 65536) {
                        required = 3
                    } else {
                        if (65536 > codePoint || codePoint >= 1114112) {
                            malformedCodePoint(codePoint)
                        }
                        required = 4
                    }
                }
                // When the next character does not fit, index is stepped back by one and the loop
                // ends, leaving the rest for a later call.
                if (required > remaining) {
                    index--
                    break
                }
                val size: Int
                if (codePoint >= 0 && codePoint < 128) {
                    put(resultPosition, codePoint.toByte())
                    size = 1
                } else if (128 <= codePoint && codePoint < 2048) {
                    put(resultPosition, (((codePoint shr 6) and 0x1f) or 0xc0).toByte())
                    put(resultPosition + 1, ((codePoint and 0x3f) or 0x80).toByte())
                    size = 2
                } else if (2048 <= codePoint && codePoint < 65536) {
                    put(resultPosition, (((codePoint shr 12) and 0xf) or 0xe0).toByte())
                    put(resultPosition + 1, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                    put(resultPosition + 2, ((codePoint and 0x3f) or 0x80).toByte())
                    size = 3
                } else {
                    if (65536 > codePoint || codePoint >= 1114112) {
                        malformedCodePoint(codePoint)
                    }
                    put(resultPosition, (((codePoint shr 18) and 7) or 0xf0).toByte())
                    put(resultPosition + 1, (((codePoint shr 12) and 0x3f) or 0x80).toByte())
                    put(resultPosition + 2, (((codePoint shr 6) and 0x3f) or 0x80).toByte())
                    put(resultPosition + 3, ((codePoint and 0x3f) or 0x80).toByte())
                    size = 4
                }
                resultPosition += size
            }
        }
        // Packs the char count into the upper 16 bits and the byte count into the lower 16. For
        // example, 3 chars and 5 bytes give (3 shl 16) or 5 = 196613.
        return (((index - from) and 0xffff) shl 16) or ((resultPosition - dstOffset) and 0xffff)
    }
    // Reached when the input runs out or the byte limit is hit while still in the ASCII loop.
    return (((index - from) and 0xffff) shl 16) or ((resultPosition - dstOffset) and 0xffff)
}

/**
 * Builds a path string starting with "$" from the first stackSize entries; other stack codes add
 * nothing. For example, stack [3, 1], names ["items", null] and indices [0, 2] give "$.items[2]".
 */
fun jsonPath(stackSize: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): String {
    val builder = StringBuilder("\$")
    for (i in 0 until stackSize) {
        when (stack[i]) {
            1, 2 -> {
                builder.append('[')
                builder.append(pathIndices[i])
                builder.append(']')
            }
            // A null name still adds the dot, so such a level shows as a bare ".".
            3, 4, 5 -> {
                builder.append('.')
                val name = pathNames[i]
                if (name != null) {
                    builder.append(name)
                }
            }
        }
    }
    return builder.toString()
}

/**
 * An index outside the array throws ArrayIndexOutOfBoundsException instead of returning false.
 */
fun hasNodeAt(nodes: Array<n1.m_2?>, index: Int): Boolean {
    return nodes[index] != null
}

/**
 * Sets the layout manager before the adapter and marks the view as fixed size.
 */
fun RecyclerView.setupGrid(yourAdapter: e6.y_2, manager: GridLayoutManager?) {
    layoutManager = manager
    adapter = yourAdapter
    setHasFixedSize(true)
}

/**
 * Orientation, fixed size and flag come from bits 2, 4 and 0x10 of defaults. Bit 0x20 cancels
 * disableAnimator, so with 0x22 the list is vertical, since LinearLayoutManager.VERTICAL is 1, and
 * the item animator is kept.
 */
fun RecyclerView.setupLinear(listAdapter: e6.y_2?, postFlag: Boolean, disableAnimator: Boolean, defaults: Int) {
    // Orientation comes only from bit 2; with the bit clear it is 0, which is
    // LinearLayoutManager.HORIZONTAL.
    val orientation = if ((defaults and 2) != 0) 1 else 0
    val hasFixedSize = (defaults and 4) != 0
    var flag = postFlag
    if ((defaults and 0x10) != 0) {
        flag = true
    }
    if (if ((defaults and 0x20) != 0) false else disableAnimator) {
        itemAnimator = null
    }
    layoutManager = LinearLayoutManager(context, orientation, false)
    adapter = listAdapter
    setHasFixedSize(hasFixedSize)
    // View.post queues a p4.p_2 built with 7, the view and the resolved flag to run later on the
    // view's UI thread, after this setup has returned.
    post(p4.p_2(7, this, flag))
}
