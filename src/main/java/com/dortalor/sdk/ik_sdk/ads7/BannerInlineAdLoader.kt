/*
 * Chooses the banner size for inline banner ads and caches the last size chosen. The size comes
 * from a production widget config entry fetched from RemoteConfigRepository, whose adType selects
 * an adaptive size, a fixed size, or a size built from the configured width and height. When the
 * config is missing, incomplete or unrecognised, or when it throws, the code falls back to the
 * size from CurrentOrientationBannerSize with a width of 0, computed on the default dispatcher.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerInlineAdLoader : BannerAdLoader() {

    override val adType: String
        get() = "banner_inline"

    @JvmField
    var adSize: AdSize? = null

    // The cached size is only reused when no specific ad unit is requested
    override suspend fun loadAdSize(context: Context, adUnitId: String?): AdSize {
        if (adSize != null && adUnitId.isNullOrBlank()) {
            return adSize ?: decideAdSize(adUnitId, context)
        }
        // Any call that reaches here replaces the cache, so a size decided for one unit id is what
        // a later blank-id call gets.
        val size = decideAdSize(adUnitId, context)
        adSize = size
        return size
    }

    /**
     * Both size helpers switch to Dispatchers.Default, so size computation stays off the caller's
     * thread; lastAdWidth is passed through as given.
     */
    suspend fun loadAdSizeInBackground(context: Context, lastAdWidth: Int): AdSize = withContext(Dispatchers.Default) {
        CurrentOrientationBannerSize(this@BannerInlineAdLoader, context, lastAdWidth).getSize()
    }

    suspend fun loadFixedAdSizeInBackground(context: Context, lastAdWidth: Int): AdSize = withContext(Dispatchers.Default) {
        InlineBannerSize(this@BannerInlineAdLoader, context, lastAdWidth).getSize()
    }

    suspend fun fetchProdWidgetAdSize(adUnitId: String?): IKAdSizeDto? {
        // With a unit id, the size comes only from that unit's detail and the widget list is not
        // searched, so a missing detail yields null.
        if (adUnitId != null) return RemoteConfigRepository.fetchProdWidgetDetail(adUnitId)?.adSize

        val prodWidget = RemoteConfigRepository.fetchProdWidget() ?: return null

        // Without a unit id, the first widget entry that is an inline banner and has a size wins;
        // the result is null when none matches.
        return prodWidget.data?.firstOrNull { it.adFormat == IKAdFormat.BANNER_INLINE.value && it.adSize != null }?.adSize
    }

    suspend fun BannerInlineAdLoader.decideAdSize(adUnitId: String?, context: Context): AdSize {
        // A null config size means no setting applies, so the default size is used.
        val ikAdSizeDto: IKAdSizeDto = fetchProdWidgetAdSize(adUnitId) ?: return loadAdSizeInBackground(context, 0)

        try {
            when (ikAdSizeDto.adType) {
                "adaptive"      -> return loadAdSizeInBackground(context, 0)
                "manual"        -> {
                    val adWidth = ikAdSizeDto.width ?: 0
                    val adHeight = ikAdSizeDto.height ?: 0
                    // Both dimensions must be non-zero; a missing width or height counts as 0 and
                    // falls back to the default size.
                    return if (adWidth != 0 && adHeight != 0) {
                        AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)
                    } else {
                        loadAdSizeInBackground(context, 0)
                    }
                }
                "normal"        -> return loadFixedAdSizeInBackground(context, 0)
                "manual_width"  -> {
                    val adWidth = ikAdSizeDto.width ?: 0
                    if (adWidth == 0) return loadAdSizeInBackground(context, 0)
                    val adSize = runCatching {
                        val (screenWidthPx, density) = AdSizeUtils.getScreenMetrics(context)
                        // Zero density would make the division below invalid, so a medium
                        // rectangle is returned instead.
                        if (density == 0f) {
                            AdSize.MEDIUM_RECTANGLE
                        } else {
                            // Widths of 10 or less fall back to the screen width
                            val recheckWidth = if (adWidth <= 10) screenWidthPx else adWidth
                            // The width is divided by density and truncated, e.g. 1080 at density
                            // 2.75 gives 392.
                            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, (recheckWidth / density).toInt())
                        }
                    }.getOrNull()
                    // runCatching turns any failure from the metrics or size call into null, which
                    // falls back to the default size.
                    return adSize ?: loadAdSizeInBackground(context, 0)
                }
                "manual_height" -> {
                    val adHeight = ikAdSizeDto.height ?: 0
                    if (adHeight == 0) return loadAdSizeInBackground(context, 0)
                    val adSize = runCatching {
                        val (screenWidthPx, density) = AdSizeUtils.getScreenMetrics(context)
                        if (density == 0f) {
                            AdSize.MEDIUM_RECTANGLE
                        } else {
                            // Only the height is configured, and the width is the screen width
                            // divided by density, e.g. 720 px at density 2.0 gives 360.
                            AdSize.getInlineAdaptiveBannerAdSize((screenWidthPx / density).toInt(), adHeight)
                        }
                    }.getOrNull()
                    return adSize ?: loadAdSizeInBackground(context, 0)
                }
            }
        } catch (_: Exception) {
            return loadAdSizeInBackground(context, 0)
        }
        // An unrecognised adType skips every branch and ends here with the default size.
        return loadAdSizeInBackground(context, 0)
    }
}
