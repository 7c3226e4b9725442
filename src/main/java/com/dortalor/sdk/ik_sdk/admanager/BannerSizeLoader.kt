package com.dortalor.sdk.ik_sdk.admanager

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

internal class BannerSizeLoader : AdManagerLoader() {

    override val adType: String get() = "banner_inline"

    private var cachedSize: AdSize? = null

    /**
     * Resolves the correct [AdSize] based on the per-widget Remote Config.
     *
     * Behaviour per adType:
     *  - `manual`         → inline adaptive size with explicit width + height from config.
     *  - `manual_width`   → current-orientation inline adaptive size, width from config
     *                       (screen width when the configured width is 10 or less).
     *  - `manual_height`  → inline adaptive size, height from config (width = screen).
     *  - `adaptive`       → adaptive inline size for the screen width (default).
     *  - `normal`         → adaptive inline size capped at the standard banner width.
     *
     * The result is cached and reused when no ad unit id is given.
     */
    override suspend fun resolveSize(
        context: Context,
        adUnitId: String?,
    ): AdSize {
        // The cache is only served when no ad unit id is given. Any non-blank id re-resolves and
        // overwrites it, so the next id-less call returns the size last resolved for that id.
        if (cachedSize != null && adUnitId.isNullOrBlank()) {
            return cachedSize ?: resolveSizeForType(adUnitId, context)
        }
        return resolveSizeForType(adUnitId, context).also { cachedSize = it }
    }

    private suspend fun resolveSizeForType(adUnitId: String?, context: Context): AdSize {
        val widget = fetchWidgetSize(adUnitId) ?: return loadAdaptiveSize(context)
        // Any exception while building a size falls back to the adaptive size. An unknown adType
        // yields null and gets the same fallback below.
        val size = try {
            when (widget.adType) {
                "manual" -> {
                    val w = widget.width ?: 0
                    val h = widget.height ?: 0
                    // A missing or zero width or height falls back to the screen-width adaptive
                    // size rather than requesting a zero-sized banner.
                    if (w == 0 || h == 0) loadAdaptiveSize(context)
                    else AdSize.getInlineAdaptiveBannerAdSize(w, h)
                }

                "manual_width" -> {
                    val w = widget.width ?: 0
                    if (w == 0) {
                        loadAdaptiveSize(context)
                    } else {
                        val screenSize = runCatching {
                            val (screenWidthPx, density) = AdSizeUtils.getScreenMetrics(context)
                            // A zero density would make the dp width meaningless, so the fixed
                            // standard banner is returned instead.
                            if (density == 0f) AdSize.BANNER
                            else {
                                // A configured width of 10 or less counts as unset and is replaced
                                // by the screen width. Either value is divided by density, so
                                // config width is in pixels: 1080 px at density 2.75 gives 392 dp.
                                val actualWidth = if (w > 10) w else screenWidthPx
                                val widthDp = (actualWidth / density).toInt()
                                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                                    context,
                                    widthDp
                                )
                            }
                        }.getOrNull()
                        if (screenSize == null) {
                            loadAdaptiveSize(context)
                        } else {
                            screenSize
                        }
                    }
                }

                "manual_height" -> {
                    val h = widget.height ?: 0
                    if (h == 0) {
                        loadAdaptiveSize(context)
                    } else {
                        val screenSize = runCatching {
                            val (screenWidthPx, density) = AdSizeUtils.getScreenMetrics(context)
                            if (density == 0f) AdSize.BANNER
                            else {
                                // Width always follows the screen. Only the height comes from
                                // config, and it is passed through without density conversion.
                                val widthDp = (screenWidthPx / density).toInt()
                                AdSize.getInlineAdaptiveBannerAdSize(widthDp, h)
                            }
                        }.getOrNull()
                        if (screenSize == null) {
                            loadAdaptiveSize(context)
                        } else {
                            screenSize
                        }
                    }
                }

                // "normal" → adaptive size capped at the standard IAB width
                "normal" -> loadNormalSize(context)

                // "adaptive" → fully adaptive based on actual screen width
                "adaptive" -> loadAdaptiveSize(context)

                else -> null
            }
        } catch (e: Exception) {
            loadAdaptiveSize(context)
        }
        // null or unknown adType → fully adaptive based on actual screen width
        return size ?: loadAdaptiveSize(context)
    }

    /**
     * Returns the adaptive inline banner [AdSize] for the current screen width.
     */
    private suspend fun loadAdaptiveSize(
        context: Context,
        maxWidthDp: Int = 0,
    ): AdSize = run {
        withContext(Dispatchers.Default) {

            // Step 1: Get screen width in DP and convert to integers for AdSize
            val screenSize = runCatching {
                val (widthPx, density) = AdSizeUtils.getScreenMetrics(context)
                if (density == 0f) AdSize.BANNER
                else {
                    val widthDpValue = (widthPx / density).toInt()

                    // This leaves withContext directly with the screen-width size. AUTO_HEIGHT
                    // lets the ads SDK choose the height.
                    return@withContext AdSize.getInlineAdaptiveBannerAdSize(
                        widthDpValue,
                        AdSize.AUTO_HEIGHT
                    )
                }

            }.getOrNull()

            val size = kotlin.runCatching {
                // 2. Convert current screen width to integer DP
                val (screenWidthPx, density) = AdSizeUtils.getScreenMetrics(context)

                // 3. Convert width pixels to density independent pixels
                val screenWidthDp = (screenWidthPx / density).toInt()

                // 4. Get the maximum ad width
                val adWidthDp =
                    if (maxWidthDp < 10) screenWidthDp else minOf(screenWidthDp, maxWidthDp)

                // The width is raised to at least 320 dp, so narrow screens still request a banner
                // at the standard width.
                AdSize.getInlineAdaptiveBannerAdSize(
                    Math.max(adWidthDp, 320),
                    AdSize.AUTO_HEIGHT
                )
            }.getOrElse {
                AdSize.BANNER
            }
            return@withContext size
        }
    }

    private suspend fun loadNormalSize(
        context: Context,
        maxWidthDp: Int = 0,
    ): AdSize = withContext(
        Dispatchers.Default
    ) {

        val size = kotlin.runCatching {
            // 2. Convert current screen width to integer DP
            val (screenWidthPx, density) = AdSizeUtils.getScreenMetrics(context)

            // 3. Convert width pixels to density independent pixels
            val screenWidthDp = (screenWidthPx / density).toInt()

            // 4. Get the maximum ad width
            val adWidthDp =
                if (maxWidthDp < 10) screenWidthDp else minOf(screenWidthDp, maxWidthDp)

            // The width is capped at AdSize.BANNER.width, so wide screens get a banner no wider
            // than the standard one.
            AdSize.getInlineAdaptiveBannerAdSize(
                min(adWidthDp, AdSize.BANNER.width),
                AdSize.AUTO_HEIGHT
            )
        }.getOrElse {
            // Any failure reading metrics or creating the size returns the fixed standard banner.
            AdSize.BANNER
        }

        return@withContext size
    }

    private suspend fun fetchWidgetSize(adUnitId: String?): IKAdSizeDto? {
        return if (adUnitId != null) {
            // With an id, only that widget's own config is used. A missing widget or size gives
            // null, and the caller falls back to adaptive.
            RemoteConfigRepository.fetchProdWidgetDetail(adUnitId)?.adSize
        } else {
            val widgetList = RemoteConfigRepository.fetchProdWidget()
            val widgetData = widgetList?.data ?: return null
            // Without an id, the first banner-inline widget that has a size is used, so list order
            // decides which config applies.
            widgetData.firstOrNull {
                it.adFormat == IKAdFormat.BANNER_INLINE.value && it.adSize != null
            }?.adSize
        }
    }
}
