/*
 * Picks an AdMob adaptive banner size for the current orientation from a width in dp, falling back
 * to MEDIUM_RECTANGLE when density is zero or any exception is thrown.
 */
package com.dortalor.sdk.ik_sdk.ads7

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.dortalor.sdk.ik_sdk.banner.AdSizeUtils

internal class CurrentOrientationBannerSize(
    private val manager: BannerInlineAdLoader,
    private val context: Context,
    private val minWidth: Int,
) {
    suspend fun getSize(): AdSize {
        return try {
            val (displayWidth, density) = AdSizeUtils.getScreenMetrics(context)

            if (density == 0f) {
                return AdSize.MEDIUM_RECTANGLE
            }

            // A minWidth above 10 overrides the screen width; e.g. minWidth 0, width 1080 at
            // density 2.75 gives 392 dp.
            val adWidthPixel = if (minWidth > 10) {
                minWidth.toFloat()
            } else {
                displayWidth.toFloat()
            }

            val adWidth = (adWidthPixel / density).toInt()

            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth)
        } catch (e: Exception) {
            AdSize.MEDIUM_RECTANGLE
        }
    }

}
