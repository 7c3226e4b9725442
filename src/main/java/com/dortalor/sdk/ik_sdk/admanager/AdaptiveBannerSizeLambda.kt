/*
 * Computes an inline adaptive banner size and ignores the coroutine scope it is given. It scales
 * screen or capped width to density units, with a minimum of 300 and a fixed height of 250.
 */
package com.dortalor.sdk.ik_sdk.admanager

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils
import kotlinx.coroutines.CoroutineScope

internal class AdaptiveBannerSizeLambda(
    private val adManager: BannerSizeLoader,
    private val context: Context,
    private val maxWidth: Int
) : suspend (CoroutineScope) -> AdSize {

    override suspend fun invoke(p1: CoroutineScope): AdSize {
        return try {
            val (width, density) = AdSizeUtils.getScreenMetrics(context)
            // Without a usable density the size falls back to a medium rectangle.
            if (density == 0f) AdSize.MEDIUM_RECTANGLE else {
                // A maxWidth of 10 or less means no cap, so the screen width is used; 1080 px at
                // density 3 gives 360.
                var mW = (if (maxWidth > 10) maxWidth else width).div(density).toInt()
                if (mW < 300) mW = 300
                val newHeight = 250
                AdSize.getInlineAdaptiveBannerAdSize(mW, newHeight)
            }

        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }
}
