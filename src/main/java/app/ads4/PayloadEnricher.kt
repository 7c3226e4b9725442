/*
 * Builds an ordered map of string fields for an event payload. App fields come from the cached
 * MetaDTO, connection fields from the network monitor, and ad, type, event and click fields only
 * when given. LinkedHashMap keeps insertion order, so base keys come first and later puts
 * overwrite same-named keys in place.
 */
package app.ads4

import android.content.Context
import io.tormera.sdk.AdType
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.ConnectionStatus

internal data class PayloadEnricher(
    val monitor: NetworkMonitor2,
    val metaCache: ConfigHolder,
) {
    fun buildPayload(
        context: Context,
        adType: AdType?,
        ad: Advertising?,
        eventId: String?,
        connectionStatus: ConnectionStatus?,
        clickSource: CtaStyle?,
        timestamp: String?,
    ): LinkedHashMap<String, String?> {
        // Without cached meta every app field is an empty string and is_test_mode is "false".
        val meta = metaCache.get() as MetaDTO?
        val isTestMode = meta?.testModeEnabled ?: false
        // An explicit status wins; with null and hasShow true the source is "online".
        val source = connectionStatus
            ?: if (monitor.state.hasShow) ConnectionStatus.ONLINE else ConnectionStatus.OFFLINE

        val result = linkedMapOf<String, String?>(
            "timestamp" to timestamp,
            "has_connection" to monitor.state.hasShow.toString(),
            "source" to source.name.lowercase(),
            "is_test_mode" to isTestMode.toString(),
            "country" to (meta?.region ?: ""),
            "app_id" to (meta?.appId ?: ""),
            "bundle_id" to (meta?.bundleId ?: ""),
            "app_name" to (meta?.title ?: ""),
            "user_agent" to (meta?.userAgent ?: ""),
            "publisher_id" to (meta?.publisherId ?: "")
        )

        // These entries come after the base keys and can overwrite any same-named one.
        result.putAll(com.bumptech.glide.d_2.g(context))

        result.putAll(mapOf("sdk_version" to "3.0.1"))

        if (ad != null) {
            // Only type 1 gives "video"; any other type gives an empty string.
            val format = when (ad.type) {
                1 -> "video"
                else -> ""
            }
            result.putAll(
                mapOf(
                    "ad_id" to ad.id,
                    "ad_format" to format,
                    "campaign_id" to (ad.campaignId ?: "")
                )
            )
        }

        // Each optional key is added only when its argument is non-null, so a missing argument
        // leaves the key out instead of empty.
        adType?.let {
            result["ad_type"] = it.name.lowercase()
        }
        eventId?.let {
            result["event_object_id"] = it
        }
        clickSource?.let {
            result["ui_click_source"] = it.name.lowercase()
        }

        return result
    }
}
