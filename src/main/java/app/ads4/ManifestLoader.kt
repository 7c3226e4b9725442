/*
 * Fetches the ad manifest from the server and parses it into ManifestDTO. The query carries the
 * app's package name, the cookie id, how many stored events are impressions, and the
 * comma-separated video and audio formats that FormatSupport lists. The apiKey is sent as a
 * header.
 */
package app.ads4

import android.content.Context
import com.google.gson.JsonSyntaxException
import core.SdkConfig
import io.tormera.sdk.AdFormat
import io.tormera.sdk.BaseSdkException
import io.tormera.sdk.SerializationError
import io.tormera.sdk.TrackingEvent
import media.FormatSupport
import network.HttpRequest

internal class ManifestLoader(
    private val apiKey: String,
    private val config: CommonParams,
    private val repository: CompositeTracker,
    private val client: HttpClient2,
    private val logger: LogConfig
) {
    private val formatSupport = FormatSupport(10)

    suspend fun loadManifest(context: Context): ManifestDTO {
        val impressionCount = repository.event.loadStorables().filter {
            it.eventType == TrackingEvent.IMPRESSION
        }
        val parameters = mapOf(
            "bundle_id" to context.packageName,
            "cookie_id" to config.cookieId,
            "impressions_count" to impressionCount.size.toString(),
            "video_formats" to formatSupport.supportedFormats(AdFormat.VIDEO).joinToString(","),
            "audio_formats" to formatSupport.supportedFormats(AdFormat.AUDIO).joinToString(",")
        )
        val headers = mapOf("apiKey" to apiKey)
        val request = HttpRequest(
            SdkConfig.serverUrl + "api/v1/manifest/",
            parameters + com.bumptech.glide.d_2.g(context) + mapOf("sdk_version" to "3.0.1"),
            headers,
            null
        ).build()
        try {
            val data = client.fetchString(request)
            return GsonHolder.gson.fromJson(data, ManifestDTO::class.java)
        } catch (e: JsonSyntaxException) {
            throw BaseSdkException.EnumReasonException(SerializationError.DATA_SERIALIZATION_FAILED, e.message)
        }
    }
}
